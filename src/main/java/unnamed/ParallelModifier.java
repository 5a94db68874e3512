/*
 * Updates every child on the same target with the same delta each frame. Its duration is the
 * longest child's, it reports the most time any child used, and it finishes only once every child
 * has; reset also resets each child.
 */
package unnamed;

/** Runs its actions side by side; it is done when all of them are. */
public class ParallelModifier extends Signal<Actor> {
	private final Signal<Actor>[] actions;

	@SafeVarargs
	public ParallelModifier(Signal<Actor>... actions) {
		super(longest(actions));
		this.actions = actions;
	}

	/**
	 * With no children the duration is 0, and isDone is true on the first update.
	 */
	private static float longest(Signal<Actor>[] actions) {
		float longest = 0;
		for (Signal<Actor> action : actions) {
			longest = Math.max(longest, action.getDuration());
		}
		return longest;
	}

	@Override
	protected float step(float delta, Actor target) {
		float used = 0;
		for (Signal<Actor> action : actions) {
			// Each child gets the whole delta, not what another left, and a finished child's
			// update returns 0.
			used = Math.max(used, action.update(delta, target));
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		for (Signal<Actor> action : actions) {
			if (!action.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void reset() {
		super.reset();
		for (Signal<Actor> action : actions) {
			action.reset();
		}
	}
}
