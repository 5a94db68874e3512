package unnamed;

/** A colour as red, green and blue from 0 to 1, and the colours the game names. */
public class Color {
	public static final Color BLACK = new Color(0, 0, 0);
	/** The fuel that empties from the fuel gauge. */
	public static final Color EMPTY = new Color(1, 0.55f, 0.1f);
	/** The pause screen's dimming. */
	public static final Color DIM = new Color(0, 0, 0);
	/** The tutorial's backdrop. */
	public static final Color OVERLAY = new Color(0, 0, 0);
	/** The marks the ship leaves behind. */
	public static final Color TRACK = new Color(0.5f, 0.8f, 1);
	public static final int WHITE_ARGB_PACKED_INT = 0xFFFFFFFF;
	public static final int BLACK_ARGB_PACKED_INT = 0xFF000000;

	public final float red, green, blue;

	public Color(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
