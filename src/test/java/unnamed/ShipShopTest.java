/*
 * Drives the ship shop page by taps. `shopWith` sets the stars, refreshes the menu so its pages
 * show them, taps the ship dock button and checks that the camera has panned to the shop. The
 * tests then buy, fall short, or abort an offer, and check the saved stars and ships through
 * `reloaded()`.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.misania.gravityrun.descriptors.ShipNames;
import com.misania.gravityrun.playerdata.PlayerData;

import org.junit.Test;

public class ShipShopTest extends MenuPageTest {
	/**
	 * Indexes into `shipStatusLabels` for these two ships.
	 */
	static final int NEMESIS = 1, SPECTRE = 2;

	/** Opens the ship shop with this many stars. */
	ShipShopScene shopWith(int stars) throws Exception {
		startInMenu();
		PlayerData.getInstance().setStars(stars);
		game.menuScene.refresh();
		tap(((MainMenuScene) page("mainMenu")).shipDockButton);
		assertLooksAt(-400, -240);
		return page("shipShopScene");
	}

	/** Buying SPECTRE (20000) with exactly 20000 stars, then making it the current ship. */
	@Test
	public void buyingAShipWithEnoughStarsThenSelectingIt() throws Exception {
		ShipShopScene shop = shopWith(20000);
		tap(shop.shipStatusLabels[SPECTRE]);
		// The confirm dialog's buy button hangs on the camera's HUD, not on the scene.
		assertEquals(ActivityHolder.instance.camera.getHud(), shop.confirmBuyButton.getParent());
		assertTrue(shop.confirmDialogText.getText().startsWith("Do you want to buy this ship for 20000 stars?"));
		tap(shop.confirmBuyButton);
		// 20000 minus a price of 20000 leaves 0, so exactly enough stars is allowed.
		assertEquals(0, reloaded().getStars());
		assertTrue(reloaded().hasThisShip(ShipNames.SPECTRE));
		// The label's name moves from price to "ownedLabel", and a second tap on an owned ship
		// selects it.
		assertEquals("ownedLabel", shop.shipStatusLabels[SPECTRE].getName());
		tap(shop.shipStatusLabels[SPECTRE]);
		assertEquals(ShipNames.SPECTRE, reloaded().getCurrentShip());
		assertEquals("selectedLabel", shop.shipStatusLabels[SPECTRE].getName());
	}

	/** Too few stars only tell the shortfall. */
	@Test
	public void tooFewStarsOnlyTellTheShortfall() throws Exception {
		ShipShopScene shop = shopWith(20000);
		tap(shop.shipStatusLabels[NEMESIS]);
		// A shortfall of 60000 with 20000 stars means NEMESIS costs 80000.
		assertEquals("You can't afford this ship.\nYou need 60000 stars more", shop.confirmDialogText.getText());
		// No buy button is made when the player cannot pay.
		assertNull(shop.confirmBuyButton);
		// A tap at 10,10, away from the dialog, closes it.
		tap(10, 10);
		assertFalse(shop.confirmDialogText.isAttached());
	}

	/** An aborted offer leaves no live buy button under a later shortfall message. */
	@Test
	public void abortedOfferDoesNotLetAShortfallBuy() throws Exception {
		// 20001 stars is enough for SPECTRE but not for NEMESIS.
		ShipShopScene shop = shopWith(20001);
		tap(shop.shipStatusLabels[SPECTRE]);
		SpriteActor buy = shop.confirmBuyButton;
		tap(10, 10);
		tap(shop.shipStatusLabels[NEMESIS]);
		// Taps the middle of the old button's bounds; neither the stars nor the owned ships may
		// change.
		tap(buy.getX() + buy.getWidth() / 2, buy.getY() + buy.getHeight() / 2);
		assertEquals(20001, reloaded().getStars());
		assertFalse(reloaded().hasThisShip(ShipNames.NEMESIS));
	}
}
