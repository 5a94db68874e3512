/*
 * Sets an actor's y each frame to the linear value ValueAction computes from fromY to toY.
 */
package unnamed;

/** Tweens an actor's y. */
public class MoveYModifier extends ValueAction {
	public MoveYModifier(float duration, float fromY, float toY) {
		super(duration, fromY, toY, LinearEasing.getInstance());
	}

	@Override
	protected void apply(Actor actor, float y) {
		actor.setY(y);
	}
}
