package unnamed;

/** A region of an image on an atlas, at its position and size in pixels. */
public class Texture {
	private final BitmapTextureAtlas atlas;
	private float x, y, width, height;

	public Texture(BitmapTextureAtlas atlas, float x, float y, float width, float height) {
		this.atlas = atlas;
		setRegion(x, y, width, height);
	}

	/** Makes this region show another part of its image. */
	public void setRegion(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
