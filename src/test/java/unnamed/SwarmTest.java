package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SwarmTest extends GameTest {
	private MainMenuScene menu() throws Exception {
		return page("mainMenu");
	}

	private boolean loggedInButtonShows() throws Exception {
		return GameTest.<Actor>field(menu(), "swarmLoggedInButton").isAttached();
	}

	/** With SWARM_AUTO_LOGIN saved on, the start logs in and the menu shows the logged-in button. */
	@Test
	public void autoLoginLogsInAtStart() throws Exception {
		start();
		PlayerData.getInstance().setSetting(Settings.SWARM_AUTO_LOGIN, true);
		forgetPlayerData();
		startInMenu();
		assertTrue(SwarmManager.getInstance().isLoggedIn());
		assertTrue(loggedInButtonShows());
		assertFalse(menu().swarmButton.isAttached());
	}

	/** The swarm button logs the guest in, the menu turns to the logged-in button, and a second tap shows the leaderboards. */
	@Test
	public void swarmButtonLogsInThenShowsLeaderboards() throws Exception {
		startInMenu();
		assertFalse(SwarmManager.getInstance().isLoggedIn());
		assertFalse(loggedInButtonShows());
		tap(menu().swarmButton);
		assertTrue(SwarmManager.getInstance().isLoggedIn());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		waitSeconds(0.1f);
		assertTrue(loggedInButtonShows());
		tap(menu().swarmButton);
		assertEquals("Leaderboards", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
}
