/*
 * Configures one Paint with the typeface, size and anti-aliasing and measures text width and line
 * height with it, while the colours and outline width are only stored for whatever draws the text.
 * load hands the whole font to the FontManager.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

/** A typeface at a size with its text colour and outline, which measures text as drawn. */
public class OutlinedFont {
	private final FontManager fontManager;
	private final Paint paint = new Paint();
	public final int color, outlineColor;
	public final float outlineWidth;

	public OutlinedFont(FontManager fontManager, Typeface typeface, float size, boolean antiAlias, int color,
			float outlineWidth, int outlineColor) {
		this.fontManager = fontManager;
		this.color = color;
		this.outlineWidth = outlineWidth;
		this.outlineColor = outlineColor;
		paint.setTypeface(typeface);
		paint.setTextSize(size);
		paint.setAntiAlias(antiAlias);
	}

	public void load() {
		fontManager.loadFont(this);
	}

	public float getTextWidth(String text) {
		return paint.measureText(text);
	}

	public float getLineHeight() {
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// Ascent is negative above the baseline, so descent minus ascent is the full line height;
		// for example, ascent -12 and descent 4 give 16.
		return metrics.descent - metrics.ascent;
	}
}
