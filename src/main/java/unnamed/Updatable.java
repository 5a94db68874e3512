package unnamed;

/** Something updated once a frame with the seconds since the last frame. */
public interface Updatable {
	void update(float delta);

	void dispose();
}
