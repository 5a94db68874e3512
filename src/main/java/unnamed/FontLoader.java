/*
 * Builds outlined fonts from typeface files in the assets, resolving each path against one base
 * path shared by every call.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/** Loads fonts from the assets. */
public class FontLoader {
	private static String assetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		FontLoader.assetBasePath = assetBasePath;
	}

	public static OutlinedFont createFromAsset(FontManager fontManager, BitmapTextureAtlas atlas, AssetManager assets,
			String assetPath, float size, boolean antiAlias, int color, float outlineWidth, int outlineColor) {
		// The base path is joined to the asset path as is, so it needs its own trailing separator.
		Typeface typeface = Typeface.createFromAsset(assets, assetBasePath + assetPath);
		return new OutlinedFont(fontManager, typeface, size, antiAlias, color, outlineWidth, outlineColor);
	}
}
