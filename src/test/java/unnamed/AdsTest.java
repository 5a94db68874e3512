/*
 * Checks through the Android view tree that the banner ad loads on a plain start, and that it
 * stays unloaded once AD_FREE is saved and the activity starts again.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.ads.AdView;
import com.misania.gravityrun.R;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.Settings;

import org.junit.Test;

public class AdsTest extends GameTest {
	/** The ad loads at start unless the saved AD_FREE setting is on. */
	@Test
	public void theAdLoadsAtStartUnlessAdFree() throws Exception {
		start();
		assertTrue(((AdView) activity.findViewById(R.id.ads)).isLoaded());
		PlayerData.getInstance().setSetting(Settings.AD_FREE, true);
		// Dropping the singleton makes the second start build player data anew, so it must pick up
		// the saved AD_FREE.
		forgetPlayerData();
		start();
		assertFalse(((AdView) activity.findViewById(R.id.ads)).isLoaded());
	}
}
