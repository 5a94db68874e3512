package unnamed;

/**
 * A touch area of a stage: it says whether a point in scene coordinates is inside it, turns that
 * point into its own coordinates, and takes the touch; returning true consumes it.
 */
public interface TouchListener {
	boolean contains(float x, float y);

	float[] convertSceneToLocalCoordinates(float x, float y);

	boolean onTouch(InputEvent event, float x, float y);
}
