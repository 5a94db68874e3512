/*
 * Sets an actor's rotation each frame to the linear value ValueAction computes between the two
 * angles, ending exactly on toRotation.
 */
package unnamed;

/** Tweens an actor's rotation, in degrees. */
public class RotateAction extends ValueAction {
	public RotateAction(float duration, float fromRotation, float toRotation) {
		super(duration, fromRotation, toRotation, LinearEasing.getInstance());
	}

	@Override
	protected void apply(Actor actor, float rotation) {
		actor.setRotation(rotation);
	}
}
