/*
 * Records in a set which atlases count as loaded; loading twice or unloading an atlas that isn't
 * loaded changes nothing.
 */
package unnamed;

import java.util.HashSet;

/** Keeps the texture atlases that are loaded. */
public class TextureManager {
	private final HashSet<BitmapTextureAtlas> loaded = new HashSet<BitmapTextureAtlas>();

	public void loadTexture(BitmapTextureAtlas atlas) {
		loaded.add(atlas);
	}

	public void unloadTexture(BitmapTextureAtlas atlas) {
		loaded.remove(atlas);
	}

	public boolean isLoaded(BitmapTextureAtlas atlas) {
		return loaded.contains(atlas);
	}
}
