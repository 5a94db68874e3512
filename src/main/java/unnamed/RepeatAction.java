/*
 * Restarts its one action each time it finishes, as often as a frame's delta allows, with an
 * infinite duration and never finishing.
 */
package unnamed;

/** Runs its action again each time it finishes, forever. */
public class RepeatAction extends Signal<Actor> {
	private final Signal<Actor> action;

	public RepeatAction(Signal<Actor> action) {
		super(Float.POSITIVE_INFINITY);
		this.action = action;
	}

	@Override
	protected float step(float delta, Actor target) {
		float remaining = delta;
		// Resets the finished action and hands it the time left; for example, a 1 s action given
		// 2.5 finishes twice and ends half way.
		while (remaining > 0) {
			remaining -= action.update(remaining, target);
			if (!action.isFinished()) {
				break;
			}
			action.reset();
		}
		// The whole delta is always reported as used.
		return delta;
	}

	@Override
	protected boolean isDone() {
		return false;
	}

	@Override
	public void reset() {
		super.reset();
		action.reset();
	}
}
