/*
 * Splits the text into lines at newlines and, when the maximum width is positive, wraps words
 * greedily to fit it. Every text or width change reruns layout, which sets the actor's width and
 * height. The width is the maximum width when wrapping and the widest line otherwise; the height
 * is the line count times the font's line height. The alignment is only stored.
 */
package unnamed;

import org.andengine.util.HorizontalAlign;

import java.util.ArrayList;

/**
 * Text in a font, sized from it: as wide as its widest line, or as its maximum width when it wraps
 * words at one, and as high as its lines.
 */
public class TextLabel extends Actor {
	private final OutlinedFont font;
	private String text;
	private float maximumWidth;
	private HorizontalAlign horizontalAlign = HorizontalAlign.LEFT;
	private final ArrayList<String> lines = new ArrayList<String>();

	public TextLabel(float x, float y, OutlinedFont font, String text, Skin skin) {
		super(x, y, 0, 0);
		this.font = font;
		setText(text);
		// The origin is set once from the first layout, so later text changes keep the first
		// centre.
		setOrigin(getWidth() / 2, getHeight() / 2);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		layout();
	}

	public void setMaximumWidth(float maximumWidth) {
		this.maximumWidth = maximumWidth;
		layout();
	}

	public void setHorizontalAlign(HorizontalAlign horizontalAlign) {
		this.horizontalAlign = horizontalAlign;
	}

	public ArrayList<String> getLines() {
		return lines;
	}

	private void layout() {
		lines.clear();
		float widest = 0;
		// The -1 limit keeps trailing empty strings, so a trailing newline adds an empty line and
		// empty text still gives one empty line.
		for (String paragraph : text.split("\n", -1)) {
			String line = null;
			for (String word : paragraph.split(" ", -1)) {
				String longer = line == null ? word : line + " " + word;
				// The first word of a line is always placed, so a word wider than the limit gets a
				// line to itself; with a limit of 100, where "ab" measures 60 and "ab cd" 110, the
				// lines are "ab" and "cd".
				if (line != null && maximumWidth > 0 && font.getTextWidth(longer) > maximumWidth) {
					lines.add(line);
					line = word;
				} else {
					line = longer;
				}
			}
			lines.add(line);
		}
		for (String line : lines) {
			widest = Math.max(widest, font.getTextWidth(line));
		}
		width = maximumWidth > 0 ? maximumWidth : widest;
		height = lines.size() * font.getLineHeight();
	}
}
