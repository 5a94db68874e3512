package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.misania.gravityrun.ResNames;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.Settings;

import org.junit.Test;

public class ResourceTest extends GameTest {
	/** Every named image loads as a region of the size its name gives. */
	@Test
	public void everyImageLoadsAtItsSize() {
		start();
		ResourceManager resources = new ResourceManager();
		for (ResNames name : ResNames.values()) {
			Texture region = resources.getRegion(name);
			assertEquals(name.name(), name.width, region.getWidth(), 0);
			assertEquals(name.name(), name.height, region.getHeight(), 0);
		}
	}

	/** The sound button shows one 64x64 half of its sheet, the other half once toggled. */
	@Test
	public void soundButtonShowsHalfOfItsSheet() {
		start();
		MenuScene launcher = (MenuScene) game.getCurrentScene();
		assertEquals(64, launcher.soundButton.getTextureRegion().getX(), 0);
		assertEquals(64, launcher.soundButton.getWidth(), 0);
		assertEquals(64, launcher.soundButton.getHeight(), 0);
		tap(launcher.soundButton);
		assertTrue(PlayerData.getInstance().getSetting(Settings.SOUNDS));
		assertEquals(0, launcher.soundButton.getTextureRegion().getX(), 0);
		assertEquals(64, launcher.soundButton.getWidth(), 0);
		assertEquals(64, launcher.soundButton.getHeight(), 0);
	}

	/** Labels measure with the real font: lines high, widest line wide, or wrapped by words at a maximum. */
	@Test
	public void labelsMeasureTheirLines() {
		start();
		OutlinedFont font = ActivityHolder.instance.resources.mediumFont;
		float line = font.getLineHeight();
		assertTrue(line > 20);
		TextLabel label = new TextLabel(0, 0, font, "Go\nGravity Run", null);
		assertEquals(2 * line, label.getHeight(), 1e-3f);
		assertEquals(font.getTextWidth("Gravity Run"), label.getWidth(), 1e-3f);
		label.setText("Gravity Run Gravity Run");
		assertTrue(label.getWidth() > font.getTextWidth("Gravity Run") + 50);

		String text = "one two three four five six seven eight";
		float maximum = font.getTextWidth("one two three");
		label.setText(text);
		label.setMaximumWidth(maximum);
		assertTrue(label.getLines().size() >= 3);
		for (String each : label.getLines()) {
			assertTrue(each, font.getTextWidth(each) <= maximum);
		}
		assertEquals(text, String.join(" ", label.getLines()));
		assertEquals(maximum, label.getWidth(), 0);
		assertEquals(label.getLines().size() * line, label.getHeight(), 1e-3f);
	}
}
