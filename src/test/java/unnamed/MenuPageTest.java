package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.misania.gravityrun.playerdata.Settings;

/** Menu tests: reads the menu's private parts and checks what the player sees. */
abstract class MenuPageTest extends GameTest {
	/** Waits for a pan to end and checks the camera's centre. */
	void assertLooksAt(float x, float y) {
		waitSeconds(0.3f);
		Camera camera = ActivityHolder.instance.camera;
		assertEquals(x, camera.getCenterX(), 0.01f);
		assertEquals(y, camera.getCenterY(), 0.01f);
	}

	/** SOUNDS is saved, both master volumes follow it and the shown button's icon tells it. */
	static void assertSounds(boolean on, SpriteActor button) {
		Engine engine = ActivityHolder.instance.engine;
		assertEquals(on, reloaded().getSetting(Settings.SOUNDS));
		assertEquals(on ? 1 : 0, engine.getMusicManager().getMasterVolume(), 0);
		assertEquals(on ? 1 : 0, engine.getSoundManager().getMasterVolume(), 0);
		assertEquals(on ? 0 : 64, button.getTextureRegion().getX(), 0);
		assertTrue(button.isAttached());
	}
}
