package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

public class PauseTest extends GameTest {
	private GameWorld world;

	/** Taps the play button in the middle of the main menu and waits out the control tutorial. */
	private void play() {
		startInMenu();
		world = tapPlay();
		waitSeconds(8.4f);
	}

	/** BACK shows the pause overlay and freezes the game, BACK again resumes; the screen stays on while paused. */
	@Test
	public void backPausesAndResumes() {
		play();
		TextLabel paused = hudLabel("Game paused.");
		assertFalse(keepScreenOn());
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(1, paused.getAlpha(), 0);
		assertTrue(keepScreenOn());
		float elapsed = world.getElapsed();
		waitSeconds(1);
		assertEquals(elapsed, world.getElapsed(), 0);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(0, paused.getAlpha(), 0);
		assertFalse(keepScreenOn());
		waitSeconds(1);
		assertNotEquals(elapsed, world.getElapsed(), 0.5f);
	}

	/** The overlay's finish button ends the game and shows the results; hidden, it does nothing. */
	@Test
	public void finishButtonOnThePauseOverlayEndsTheGame() {
		play();
		tap(world.pauseScreen.resumeButton);
		waitSeconds(0.5f);
		assertFalse(world.gameOver.isFinished());
		key(KeyEvent.KEYCODE_BACK);
		tap(world.pauseScreen.resumeButton);
		assertTrue(world.gameOver.isFinished());
		waitSeconds(0.2f);
		assertEquals(0, hudLabel("Game paused.").getAlpha(), 0);
		assertNotNull(hudLabel("Out of fuel!"));
		assertTrue(keepScreenOn());
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(0, hudLabel("Game paused.").getAlpha(), 0);
	}
}
