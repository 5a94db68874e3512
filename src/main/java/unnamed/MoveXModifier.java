/*
 * Sets an actor's x each frame to the linear value ValueAction computes from fromX to toX.
 */
package unnamed;

/** Tweens an actor's x. */
public class MoveXModifier extends ValueAction {
	public MoveXModifier(float duration, float fromX, float toX) {
		super(duration, fromX, toX, LinearEasing.getInstance());
	}

	@Override
	protected void apply(Actor actor, float x) {
		actor.setX(x);
	}
}
