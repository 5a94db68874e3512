/*
 * Checks the settings page. The invert-steering radio button flips and saves the setting whether
 * its icon or its label is tapped, and the about button opens a dialog with the about text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.misania.gravityrun.R;
import com.misania.gravityrun.ResNames;
import com.misania.gravityrun.playerdata.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class OptionsPageTest extends MenuPageTest {
	/**
	 * Position of invert steering in the page's settingButtons and settingLabels arrays.
	 */
	static final int INVERT_STEERING = 3;

	/** The radio button and its label flip and save the setting; about shows the about text. */
	@Test
	public void settingsFlipFromButtonOrLabelAndAboutShows() throws Exception {
		startInMenu();
		tap(((MainMenuScene) page("mainMenu")).settingsButton);
		assertLooksAt(400, 720);
		OptionsScene options = page("optionsScene");
		SpriteActor old = options.settingButtons[INVERT_STEERING];
		// The tap replaces the button actor, so the checks read the array again.
		tap(old);
		assertRadio(true, options.settingButtons[INVERT_STEERING]);
		assertFalse(old.isAttached());
		tap(options.settingLabels[INVERT_STEERING]);
		assertRadio(false, options.settingButtons[INVERT_STEERING]);
		tap(options.aboutButton);
		// The dialog carries a custom TextView whose text must equal the about_text string
		// resource.
		TextView about = (TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertEquals(activity.getString(R.string.about_text), about.getText().toString());
	}

	/**
	 * After a short wait, checks three things: the saved INVERT_STEERING value, that the button
	 * shows the matching checked or unchecked region from the shared resources, and that it is
	 * attached.
	 */
	void assertRadio(boolean on, SpriteActor radio) {
		waitSeconds(0.05f);
		ResNames shown = on ? ResNames.RADIO_BUTTON_CHECKED : ResNames.RADIO_BUTTON_UNCHECKED;
		assertEquals(on, reloaded().getSetting(Settings.INVERT_STEERING));
		assertEquals(ActivityHolder.instance.resources.getRegion(shown), radio.getTextureRegion());
		assertTrue(radio.isAttached());
	}
}
