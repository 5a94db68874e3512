package unnamed;

/** Waits for its duration and changes nothing. */
public class DelayAction extends Signal<Actor> {
	public DelayAction(float duration) {
		super(duration);
	}
}
