/*
 * Covers the launcher scene: the title sprite's alpha over time until the menu takes over, keys
 * refused before the activity is set up, and a sound button that flips SOUNDS as soon as the
 * finger goes down.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.misania.gravityrun.GameActivity;
import com.misania.gravityrun.scenes.ChildScene.Scenes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LauncherTest extends MenuPageTest {
	/** After 1 s the title fades in, holds, fades out, then the menu shows with music. */
	@Test
	public void titleFadesInAndOutThenTheMenuFollows() throws Exception {
		start();
		Actor title = field(game.launcherScene, "titleSprite");
		// At 0.9 s the 1 s delay has not passed, so the title is still invisible.
		waitSeconds(0.9f);
		assertEquals(0, title.getAlpha(), 0);
		// At 1.15 s the fade-in is under way; by 1.75 s the title is fully shown.
		waitSeconds(0.25f);
		assertTrue(title.getAlpha() > 0 && title.getAlpha() < 1);
		waitSeconds(0.6f);
		assertEquals(1, title.getAlpha(), 0);
		// At 2.45 s the title is fading out, but the launcher is still the current scene.
		waitSeconds(0.7f);
		assertTrue(title.getAlpha() > 0 && title.getAlpha() < 1);
		assertEquals(Scenes.LAUNCHER_SCENE, game.getSceneType());
		// At 2.85 s the title is gone and the menu has taken over with its music.
		waitSeconds(0.4f);
		assertEquals(0, title.getAlpha(), 0);
		assertEquals(Scenes.MENU_SCENE, game.getSceneType());
		assertTrue(ActivityHolder.instance.resources.backgroundMusic.isPlaying());
	}

	/** Keys pressed while the game is still loading are ignored, and the launcher follows. */
	@Test
	public void keysWhileLoadingAreIgnored() {
		// Only create() has run, so the game is not ready; dispatchKeyEvent must return false for
		// both the down and the up of BACK.
		ActivityController<GameActivity> loading = Robolectric.buildActivity(GameActivity.class).create();
		assertFalse(loading.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(loading.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		// Finishing the lifecycle afterwards still reaches the launcher, so the refused keys left
		// nothing behind.
		loading.start().resume().visible();
		idle();
		assertEquals(Scenes.LAUNCHER_SCENE, loading.get().getGameScene().getSceneType());
	}

	/** The launcher's sound button flips SOUNDS as the finger goes down. */
	@Test
	public void soundButtonFlipsSoundsOnFingerDown() {
		start();
		SpriteActor old = game.launcherScene.soundButton;
		// The check runs before the lift, since the flip happens on ACTION_DOWN. The button actor
		// is replaced rather than changed, so the old one must be detached and the field read
		// again.
		touch(MotionEvent.ACTION_DOWN, 64, 416);
		waitSeconds(0.05f);
		assertSounds(true, game.launcherScene.soundButton);
		assertFalse(old.isAttached());
		touch(MotionEvent.ACTION_UP, 64, 416);
		// The earlier lift must not flip SOUNDS back; a full tap then turns it off.
		tap(game.launcherScene.soundButton);
		assertSounds(false, game.launcherScene.soundButton);
	}
}
