package unnamed;

/** A rectangle filled with one colour. */
public class ColorRect extends Actor {
	public ColorRect(float x, float y, float width, float height, Skin skin) {
		super(x, y, width, height);
	}
}
