package unnamed;

/** Tweens an actor's alpha. */
public class ColorAction extends ValueAction {
	public ColorAction(float duration, float fromAlpha, float toAlpha) {
		this(duration, fromAlpha, toAlpha, LinearEasing.getInstance());
	}

	public ColorAction(float duration, float fromAlpha, float toAlpha, Easing easing) {
		super(duration, fromAlpha, toAlpha, easing);
	}

	/** A fresh copy that runs from its start. */
	public ColorAction createAction() {
		return new ColorAction(getDuration(), from, to, easing);
	}

	@Override
	protected void apply(Actor actor, float alpha) {
		actor.setAlpha(alpha);
	}
}
