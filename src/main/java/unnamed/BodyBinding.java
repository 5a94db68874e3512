package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

/** Binds an actor to its physics body; the actor's centre and rotation follow the body where asked. */
public class BodyBinding {
	private final Actor actor;
	private final Body body;
	private final boolean updatePosition, updateRotation;

	public BodyBinding(Actor actor, Body body, boolean updatePosition, boolean updateRotation) {
		this.actor = actor;
		this.body = body;
		this.updatePosition = updatePosition;
		this.updateRotation = updateRotation;
	}

	public Actor getActor() {
		return actor;
	}

	public Body getBody() {
		return body;
	}

	/** Moves the actor to its body: its centre to the body's position, in pixels. */
	void update() {
		if (updatePosition) {
			actor.setPosition(body.getPosition().x * BodyFactory.PIXELS_PER_METER - actor.getWidth() / 2,
					body.getPosition().y * BodyFactory.PIXELS_PER_METER - actor.getHeight() / 2);
		}
		if (updateRotation) {
			actor.setRotation((float) Math.toDegrees(body.getAngle()));
		}
	}
}
