/*
 * Initialises the Box2D native code and wraps one World, forwarding body creation and destruction,
 * gravity, contact callbacks and area queries to it. update steps the simulation by the frame's
 * delta and then updates every BodyBinding in the list, so bound actors follow the positions that
 * step produced. Bindings live in their own list, separate from the bodies, and are added and
 * removed only through addBinding and removeBinding or the list returned by getBindings.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactFilter;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;

/**
 * A Box2D world and the actors bound to its bodies. Each frame it steps the world by the frame's
 * time and moves every bound actor to its body.
 */
public class PhysicsWorld implements Updatable {
	private final World world;
	private final BindingList bindings = new BindingList();

	public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
		// Box2D.init loads the native library, which has to happen before a World can be created.
		Box2D.init();
		world = new World(gravity, allowSleep);
	}

	@Override
	public void update(float delta) {
		// The two 8s are the velocity and position iteration counts; the bindings run after the
		// step so each actor gets this frame's body position.
		world.step(delta, 8, 8);
		for (BodyBinding binding : bindings) {
			binding.update();
		}
	}

	@Override
	public void dispose() {
		world.dispose();
	}

	public Body createBody(BodyDef bodyDef) {
		return world.createBody(bodyDef);
	}

	/**
	 * Removing a body leaves any binding to it in the list until removeBinding is called.
	 */
	public void destroyBody(Body body) {
		world.destroyBody(body);
	}

	public void setGravity(Vector2 gravity) {
		world.setGravity(gravity);
	}

	public void setContactListener(ContactListener listener) {
		world.setContactListener(listener);
	}

	public void setContactFilter(ContactFilter filter) {
		world.setContactFilter(filter);
	}

	/**
	 * Box2D calls the callback for each fixture whose bounding box overlaps the rectangle, in
	 * world units.
	 */
	public void queryAABB(QueryCallback callback, float lowerX, float lowerY, float upperX, float upperY) {
		world.QueryAABB(callback, lowerX, lowerY, upperX, upperY);
	}

	/**
	 * Returns the live list, so additions or removals made through it take effect on the next
	 * update.
	 */
	public BindingList getBindings() {
		return bindings;
	}

	public void addBinding(BodyBinding binding) {
		bindings.add(binding);
	}

	public void removeBinding(BodyBinding binding) {
		bindings.remove(binding);
	}
}
