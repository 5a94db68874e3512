/*
 * Checks that player data is saved in the "data" preferences under "playerData" with a "version"
 * number, and that each start reads it back. `startWith` writes a saved state by hand and then
 * starts the game, so each test can feed the loader an older or broken format. Loading must turn
 * version 1 setting pairs, unversioned plain JSON and permuted version 2 JSON into the same data,
 * and anything unreadable into a reset that shows a toast and is saved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.misania.gravityrun.descriptors.ShipNames;
import com.misania.gravityrun.descriptors.Ships;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.Settings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PlayerDataTest extends GameTest {
	private static final int KEY = 267637;

	/**
	 * Opens the same preferences file the game saves to, in private mode (0).
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
	}

	/** Stores player data as an earlier version of the game did, then starts afresh. */
	private void startWith(String playerData, Integer version) throws Exception {
		forgetPlayerData();
		// `clear()` drops every other key, so a null version leaves no "version" entry at all;
		// that is how an unversioned save is built.
		SharedPreferences.Editor editor = prefs().edit().clear().putString("playerData", playerData);
		if (version != null) {
			editor.putInt("version", version);
		}
		// `commit()` writes at once, so the data is stored before `start()` reads it.
		editor.commit();
		start();
	}

	/** A game saves permuted JSON as version 2 and the next start reads stars, ships and settings back. */
	@Test
	public void aSavedGameIsReadBackByTheNextStart() throws Exception {
		start();
		PlayerData data = PlayerData.getInstance();
		data.setStars(9000);
		data.onBuyShip(ShipNames.SPECTRE);
		data.setSetting(Settings.INVERT_STEERING, true);
		// Read straight after the setters, so each of those calls has already saved.
		String stored = prefs().getString("playerData", "");
		assertEquals(2, prefs().getInt("version", 0));
		// The stored text is permuted: it does not start as JSON, but unpermuting it with the same
		// key does.
		assertFalse(stored.startsWith("{"));
		assertTrue(CharPermutation.unpermute(stored, KEY).startsWith("{"));

		forgetPlayerData();
		start();
		data = PlayerData.getInstance();
		// Buying takes the ship's price from the 9000 stars, and TORUS stays owned without being
		// bought.
		assertEquals(9000 - Ships.findShip(ShipNames.SPECTRE).price, data.getStars());
		assertTrue(data.hasThisShip(ShipNames.SPECTRE));
		assertTrue(data.hasThisShip(ShipNames.TORUS));
		assertTrue(data.getSetting(Settings.INVERT_STEERING));
	}

	/** Version 1 settings pairs and unversioned plain JSON load; unreadable data resets with a toast. */
	@Test
	public void olderFormatsLoadAndUnreadableDataResets() throws Exception {
		// The version 1 layout keeps settings as a list of first/second pairs with string values,
		// permuted with the same key.
		startWith(CharPermutation.permute("{\"stars\":300,\"settings\":[{\"first\":\"SOUNDS\",\"second\":\"true\"},"
				+ "{\"first\":\"INVERT_STEERING\",\"second\":\"true\"}]}", KEY), 1);
		assertEquals(300, PlayerData.getInstance().getStars());
		assertTrue(PlayerData.getInstance().getSetting(Settings.SOUNDS));
		assertTrue(PlayerData.getInstance().getSetting(Settings.INVERT_STEERING));
		// SOUNDS read as true sets the music's master volume to 1 while loading.
		assertEquals(1f, ActivityHolder.instance.engine.getMusicManager().getMasterVolume(), 0);

		// With no version, plain JSON with settings as an object of booleans still loads.
		startWith("{\"stars\":400,\"settings\":{\"INVERT_STEERING\":true}}", null);
		assertEquals(400, PlayerData.getInstance().getStars());
		assertTrue(PlayerData.getInstance().getSetting(Settings.INVERT_STEERING));

		// Cut-off JSON cannot be parsed, so the reset sets stars to 0 and turns
		// SHOW_CONTROL_TUTORIAL back on, and `reloaded()` shows the reset was saved.
		startWith(CharPermutation.permute("{\"stars\":", KEY), 2);
		assertEquals("Cannot load player data, reseting", ShadowToast.getTextOfLatestToast());
		assertEquals(0, PlayerData.getInstance().getStars());
		assertTrue(PlayerData.getInstance().getSetting(Settings.SHOW_CONTROL_TUTORIAL));
		assertEquals(0, reloaded().getStars());
	}

	/** Unreadable version 1 data, or a setting no longer known, resets with a toast too. */
	@Test
	public void unreadableVersion1DataResets() throws Exception {
		startWith(CharPermutation.permute("{\"stars\":", KEY), 1);
		assertEquals("Cannot load player data, reseting", ShadowToast.getTextOfLatestToast());
		assertEquals(0, PlayerData.getInstance().getStars());
		// Clears the recorded toast so the next assertion cannot pass on the previous one.
		ShadowToast.reset();
		// A setting name that `Settings` does not know fails the whole load, so the 300 stars are
		// lost as well.
		startWith(CharPermutation.permute("{\"stars\":300,\"settings\":[{\"first\":\"GONE\",\"second\":\"true\"}]}", KEY), 1);
		assertEquals("Cannot load player data, reseting", ShadowToast.getTextOfLatestToast());
		assertEquals(0, PlayerData.getInstance().getStars());
	}
}
