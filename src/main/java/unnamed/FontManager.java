/*
 * Records loaded fonts in a set, so loading one twice keeps one entry.
 */
package unnamed;

import java.util.HashSet;

/** Keeps the fonts that are loaded. */
public class FontManager {
	private final HashSet<OutlinedFont> loaded = new HashSet<OutlinedFont>();

	public void loadFont(OutlinedFont font) {
		loaded.add(font);
	}

	public boolean isLoaded(OutlinedFont font) {
		return loaded.contains(font);
	}
}
