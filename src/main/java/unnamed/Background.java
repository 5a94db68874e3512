package unnamed;

/** The colour a stage clears to, kept as a value. */
public class Background {
	public final float red, green, blue;

	public Background(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
