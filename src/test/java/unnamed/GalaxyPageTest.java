/*
 * Drives the galaxy page of the menu. It seeds star totals and a best score, refreshes the menu
 * and pans to the page, then reads the page's private labels and icons to check their text, the
 * selection and the alpha.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.misania.gravityrun.game.galaxies.Galaxies;
import com.misania.gravityrun.playerdata.PlayerData;

import org.junit.Test;

public class GalaxyPageTest extends MenuPageTest {
	/**
	 * Labels tell stars and best score or the requirement; CANES opens at exactly 8000 ORION
	 * stars, VIRGO stays shut at 14999 CANES stars; tapping selects only unlocked galaxies.
	 */
	@Test
	public void galaxiesShowSelectAndUnlockAtTheThreshold() throws Exception {
		startInMenu();
		PlayerData data = PlayerData.getInstance();
		data.addTotalStars(Galaxies.ORION, 8000);
		data.addTotalStars(Galaxies.CANES, 14999);
		data.setBestScore(Galaxies.CANES, 321);
		// The totals were set after the menu was built, so without a refresh the labels would not
		// show 8000 and 14999.
		game.menuScene.refresh();
		tap(((MainMenuScene) page("mainMenu")).panetariumButton);
		assertLooksAt(1200, -240);
		GalaxySelectScene galaxies = page("galaxyScene");
		TextLabel[] labels = field(galaxies, "galaxyLabels");
		// Index 1 is CANES, open because ORION holds 8000; index 2 is VIRGO, still shut because
		// 14999 is one short of 15000.
		assertEquals("You have collected\n14999 stars here\nBest score: 321", labels[1].getText());
		assertEquals("You need to collect\n15000 stars in\nprevious galaxies", labels[2].getText());
		// Tapping the locked icon must leave ORION current.
		tap(galaxies.galaxyIcons[2]);
		assertEquals(Galaxies.ORION, data.getCurrentGalaxy());
		tap(galaxies.galaxyIcons[1]);
		assertEquals(Galaxies.CANES, data.getCurrentGalaxy());
		labels = field(galaxies, "galaxyLabels");
		assertEquals(1, labels[1].getAlpha(), 0);
		assertEquals(1, galaxies.galaxyIcons[1].getAlpha(), 0);
		// After CANES is chosen, the ORION icon at index 0 dims to half alpha.
		assertEquals(0.5f, galaxies.galaxyIcons[0].getAlpha(), 0);
		tap(galaxies.backButton);
		assertLooksAt(400, 240);
	}
}
