/*
 * Exercises the main menu page: its sound button flipping SOUNDS on finger up, the camera pan each
 * button makes and BACK undoes, the exit prompt, and the view intent the page button fires.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainMenuTest extends MenuPageTest {
	/** The main menu's sound button flips SOUNDS when the finger lifts. */
	@Test
	public void soundButtonFlipsSoundsOnFingerUp() throws Exception {
		startInMenu();
		MainMenuScene menu = page("mainMenu");
		SpriteActor old = menu.soundButton;
		// Same spot as the launcher's button, but here the press alone must leave SOUNDS off.
		touch(MotionEvent.ACTION_DOWN, 64, 416);
		waitSeconds(0.1f);
		assertFalse(PlayerData.getInstance().getSetting(Settings.SOUNDS));
		// Lifting the finger flips SOUNDS on and swaps in a new button actor.
		touch(MotionEvent.ACTION_UP, 64, 416);
		waitSeconds(0.05f);
		assertSounds(true, menu.soundButton);
		assertFalse(old.isAttached());
		tap(menu.soundButton);
		waitSeconds(0.05f);
		assertSounds(false, menu.soundButton);
	}

	/** Each button pans to its page, BACK pans home, BACK at home asks to exit. */
	@Test
	public void buttonsPanToPagesAndBackLeadsHomeThenAsksToExit() throws Exception {
		startInMenu();
		MainMenuScene menu = page("mainMenu");
		tap(menu.shipDockButton);
		// Each page has its own camera centre: ship dock (-400, -240), planetarium (1200, -240),
		// settings (400, 720), home (400, 240).
		assertLooksAt(-400, -240);
		key(KeyEvent.KEYCODE_BACK);
		assertLooksAt(400, 240);
		tap(menu.panetariumButton);
		assertLooksAt(1200, -240);
		key(KeyEvent.KEYCODE_BACK);
		assertLooksAt(400, 240);
		tap(menu.settingsButton);
		assertLooksAt(400, 720);
		key(KeyEvent.KEYCODE_BACK);
		assertLooksAt(400, 240);
		// BACK from a page only pans home, so no dialog exists yet; only a second BACK at home
		// opens the exit prompt.
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		key(KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
	}

	/** The Facebook button opens the page in a viewer. */
	@Test
	public void facebookButtonViewsThePage() throws Exception {
		startInMenu();
		tap(((MainMenuScene) page("mainMenu")).facebookButton);
		// Robolectric records started activities instead of launching them, so the intent can be
		// read back.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://www.facebook.com/pages/Example-Page/100000000000000", intent.getDataString());
	}
}
