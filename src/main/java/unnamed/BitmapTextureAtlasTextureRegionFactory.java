/*
 * Gives each image asset its pixel size on an atlas without loading its pixels: only the image
 * header is read, and the size becomes a texture region at the given atlas position.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Puts images from the assets on atlases, as regions the size of each image. */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String assetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		BitmapTextureAtlasTextureRegionFactory.assetBasePath = assetBasePath;
	}

	public static Texture createFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath, int x, int y) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeStream returns no bitmap and fills only outWidth and
		// outHeight.
		options.inJustDecodeBounds = true;
		try {
			InputStream in = context.getAssets().open(assetBasePath + assetPath);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// A missing or unreadable asset becomes an unchecked exception naming the full
			// prefixed path.
			throw new IllegalArgumentException("Cannot load image " + assetBasePath + assetPath, e);
		}
		return new Texture(atlas, x, y, options.outWidth, options.outHeight);
	}
}
