/*
 * Tweens the x scale through ValueAction's from and to, and the y scale through its own fromY and
 * toY, with the same easing and elapsed time. The uniform constructors pass one pair for both
 * axes.
 */
package unnamed;

/** Tweens an actor's scale; the five-argument form tweens the x and y scale apart. */
public class ScaleAction extends ValueAction {
	private final float fromY, toY;

	public ScaleAction(float duration, float fromScale, float toScale) {
		this(duration, fromScale, toScale, LinearEasing.getInstance());
	}

	public ScaleAction(float duration, float fromScale, float toScale, Easing easing) {
		this(duration, fromScale, toScale, fromScale, toScale, easing);
	}

	public ScaleAction(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY) {
		this(duration, fromScaleX, toScaleX, fromScaleY, toScaleY, LinearEasing.getInstance());
	}

	private ScaleAction(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY,
			Easing easing) {
		super(duration, fromScaleX, toScaleX, easing);
		this.fromY = fromScaleY;
		this.toY = toScaleY;
	}

	@Override
	protected void apply(Actor actor, float scaleX) {
		// The inherited value is x; y comes from the same elapsed time, so ScaleAction(1, 1, 3, 2,
		// 0) at 0.5 s gives x 2 and y 1, and both land on their end values together.
		actor.setScale(scaleX, valueAt(fromY, toY));
	}
}
