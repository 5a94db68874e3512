package unnamed;

/** An action that tweens one value of an actor from a start to an end, eased. */
public abstract class ValueAction extends Signal<Actor> {
	protected final float from, to;
	protected final Easing easing;

	protected ValueAction(float duration, float from, float to, Easing easing) {
		super(duration);
		this.from = from;
		this.to = to;
		this.easing = easing;
	}

	/** The value between start and end at the elapsed time; the end itself once done. */
	protected float valueAt(float start, float end) {
		if (isDone()) {
			return end;
		}
		return start + (end - start) * easing.ease(getElapsed(), getDuration());
	}

	@Override
	protected void apply(Actor actor) {
		apply(actor, valueAt(from, to));
	}

	protected abstract void apply(Actor actor, float value);
}
