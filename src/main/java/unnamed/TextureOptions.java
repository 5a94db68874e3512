package unnamed;

/** How a texture is filtered and blended; render-only, kept as values. */
public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions(false, false);
	public static final TextureOptions BILINEAR = new TextureOptions(true, false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, true);

	public final boolean bilinear, premultiplyAlpha;

	public TextureOptions(boolean bilinear, boolean premultiplyAlpha) {
		this.bilinear = bilinear;
		this.premultiplyAlpha = premultiplyAlpha;
	}
}
