/*
 * Runs children in order on one target, tracking the current index. Its duration comes from
 * SequenceSums.sumValues over the children, and reset rewinds the index and every child.
 */
package unnamed;

/** Runs its actions one after another, handing each the time the one before left over. */
public class SequenceAction extends Signal<Actor> {
	private final Signal<Actor>[] actions;
	private int current;

	@SafeVarargs
	public SequenceAction(Signal<Actor>... actions) {
		super(SequenceSums.sumValues(actions));
		this.actions = actions;
	}

	@Override
	protected float step(float delta, Actor target) {
		float remaining = delta;
		// A finished child passes its unused time to the next in the same frame; a 0.5 s delay
		// given 1 s leaves 0.5 for the next child.
		while (current < actions.length) {
			remaining -= actions[current].update(remaining, target);
			if (!actions[current].isFinished()) {
				break;
			}
			current++;
		}
		// Less than delta is reported only once the last child has finished.
		return delta - remaining;
	}

	@Override
	protected boolean isDone() {
		return current == actions.length;
	}

	@Override
	public void reset() {
		super.reset();
		current = 0;
		for (Signal<Actor> action : actions) {
			action.reset();
		}
	}
}
