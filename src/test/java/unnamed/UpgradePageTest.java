package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.misania.gravityrun.descriptors.ShipNames;
import com.misania.gravityrun.playerdata.PlayerData;

import org.junit.Test;

public class UpgradePageTest extends MenuPageTest {
	/** Opens the upgrade page through the ship shop with this many stars. */
	UpgradeScene upgradesWith(int stars) throws Exception {
		startInMenu();
		PlayerData.getInstance().setStars(stars);
		game.menuScene.refresh();
		tap(((MainMenuScene) page("mainMenu")).shipDockButton);
		waitSeconds(0.3f);
		tap(((ShipShopScene) page("shipShopScene")).upgradeButton);
		assertLooksAt(-400, 240);
		return page("upgradeScene");
	}

	static int level(int slot) {
		return reloaded().getCurrentShipStatus().shipUpgrades[slot];
	}

	/** Buying TORUS engine levels until the stars run short, the last with exactly its cost; a full slot does nothing. */
	@Test
	public void upgradesAreBoughtUntilTheStarsRunShort() throws Exception {
		UpgradeScene upgrades = upgradesWith(600);
		tap(upgrades.upgradeIcons[0]);
		assertEquals(ActivityHolder.instance.camera.getHud(), upgrades.buyUpgradeButton.getParent());
		assertTrue(upgrades.confirmText.getText().contains(" for 200 stars?"));
		tap(upgrades.buyUpgradeButton);
		assertEquals(400, reloaded().getStars());
		assertEquals(2, level(0));
		tap(upgrades.upgradeIcons[0]);
		tap(upgrades.buyUpgradeButton);
		assertEquals(0, reloaded().getStars());
		assertEquals(3, level(0));
		tap(upgrades.upgradeIcons[0]);
		assertEquals("You can't afford to upgrade your ship.\nYou need 600 stars more", upgrades.confirmText.getText());
		tap(10, 10);
		PlayerData.getInstance().getCurrentShipStatus().shipUpgrades[1] = 8;
		game.menuScene.refresh();
		tap(upgrades.upgradeIcons[1]);
		assertFalse(upgrades.upgradePending);
	}

	/** The back button pans to the ship shop when the finger comes up, and stays there. */
	@Test
	public void backButtonReturnsToTheShipShop() throws Exception {
		tap(upgradesWith(0).thisWayBackButton);
		assertLooksAt(-400, -240);
	}

	/** Cost rule: rounded down to 50 below 1000 (TORUS solar 280 to 250), to 100 from 1000 (SPECTRE steering 1170 to 1100). */
	@Test
	public void costsRoundDownTo50Below1000AndTo100Above() throws Exception {
		UpgradeScene upgrades = upgradesWith(30000);
		tap(upgrades.upgradeIcons[3]);
		tap(upgrades.buyUpgradeButton);
		assertEquals(29750, reloaded().getStars());
		PlayerData data = PlayerData.getInstance();
		data.onBuyShip(ShipNames.SPECTRE);
		data.setCurrentShip(ShipNames.SPECTRE);
		data.getCurrentShipStatus().shipUpgrades[1] = 2;
		game.menuScene.refresh();
		tap(upgrades.upgradeIcons[1]);
		tap(upgrades.buyUpgradeButton);
		assertEquals(29750 - 20000 - 1100, reloaded().getStars());
	}

	/** An aborted offer leaves no live buy button under a later shortfall message. */
	@Test
	public void abortedOfferDoesNotLetAShortfallBuy() throws Exception {
		UpgradeScene upgrades = upgradesWith(250);
		tap(upgrades.upgradeIcons[0]);
		SpriteActor buy = upgrades.buyUpgradeButton;
		tap(10, 10);
		tap(upgrades.upgradeIcons[2]);
		assertTrue(upgrades.confirmText.getText().endsWith("You need 50 stars more"));
		tap(buy.getX() + buy.getWidth() / 2, buy.getY() + buy.getHeight() / 2);
		assertEquals(250, reloaded().getStars());
		assertEquals(1, level(2));
	}
}
