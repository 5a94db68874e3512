package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import java.util.List;

/**
 * Makes bodies for actors: boxes and circles from an actor's scaled bounds, and convex polygons
 * from a hull, each placed at the actor's centre and turned as the actor is.
 */
public class BodyFactory {
	public static final float PIXELS_PER_METER = 32;
	/** The most vertices Box2D takes in one polygon. */
	private static final int MAX_POLYGON_VERTICES = 8;

	public static FixtureDef createMaterial(float density, float elasticity, float friction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = density;
		fixtureDef.restitution = elasticity;
		fixtureDef.friction = friction;
		return fixtureDef;
	}

	public static Body createBody(PhysicsWorld world, Actor actor, BodyType type, FixtureDef fixtureDef) {
		PolygonShape box = new PolygonShape();
		box.setAsBox(actor.getWidth() * actor.getScaleX() / 2 / PIXELS_PER_METER,
				actor.getHeight() * actor.getScaleY() / 2 / PIXELS_PER_METER);
		return createBody(world, actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2,
				actor.getRotation(), type, fixtureDef, box);
	}

	public static Body createCircleBody(PhysicsWorld world, Actor actor, BodyType type, FixtureDef fixtureDef) {
		CircleShape circle = new CircleShape();
		circle.setRadius(actor.getWidth() * actor.getScaleX() / 2 / PIXELS_PER_METER);
		return createBody(world, actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2,
				actor.getRotation(), type, fixtureDef, circle);
	}

	/**
	 * A body from a convex hull given in metres about the actor's centre. A hull of more vertices
	 * than Box2D takes is cut into fans that share its first vertex.
	 */
	public static Body createBody(PhysicsWorld world, Actor actor, List<Vector2> hull, BodyType type,
			FixtureDef fixtureDef) {
		Body body = createBody(world, actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2,
				actor.getRotation(), type, null, null);
		for (int start = 1; start < hull.size() - 1; start += MAX_POLYGON_VERTICES - 2) {
			int end = Math.min(hull.size(), start + MAX_POLYGON_VERTICES - 1);
			Vector2[] fan = new Vector2[end - start + 1];
			fan[0] = hull.get(0);
			for (int i = start; i < end; i++) {
				fan[i - start + 1] = hull.get(i);
			}
			PolygonShape polygon = new PolygonShape();
			polygon.set(fan);
			addFixture(body, fixtureDef, polygon);
		}
		return body;
	}

	/** A body at a point in pixels, turned by degrees, with one fixture of the shape if given. */
	static Body createBody(PhysicsWorld world, float x, float y, float rotation, BodyType type,
			FixtureDef fixtureDef, Shape shape) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = type;
		bodyDef.position.set(x / PIXELS_PER_METER, y / PIXELS_PER_METER);
		bodyDef.angle = (float) Math.toRadians(rotation);
		Body body = world.createBody(bodyDef);
		if (shape != null) {
			addFixture(body, fixtureDef, shape);
		}
		return body;
	}

	static void addFixture(Body body, FixtureDef fixtureDef, Shape shape) {
		fixtureDef.shape = shape;
		body.createFixture(fixtureDef);
		shape.dispose();
		fixtureDef.shape = null;
	}
}
