package unnamed;

/** An area of texture memory of a size, that images are put on; the texture manager loads it. */
public class BitmapTextureAtlas {
	private final TextureManager textureManager;
	public final int width, height;
	public final TextureOptions textureOptions;

	public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions textureOptions) {
		this.textureManager = textureManager;
		this.width = width;
		this.height = height;
		this.textureOptions = textureOptions;
	}

	public void load() {
		textureManager.loadTexture(this);
	}

	public void unload() {
		textureManager.unloadTexture(this);
	}
}
