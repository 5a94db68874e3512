package unnamed;

/** A touch on the screen: down 0, up 1 and move 2, as in MotionEvent. */
public class InputEvent {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;

	private final int action;

	public InputEvent(int action) {
		this.action = action;
	}

	public int getAction() {
		return action;
	}

	public boolean isActionDown() {
		return action == ACTION_DOWN;
	}

	public boolean isActionUp() {
		return action == ACTION_UP;
	}
}
