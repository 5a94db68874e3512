package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;

import com.android.vending.billing.InAppBillingStore;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.Settings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class StarPacksTest extends GameTest {
	/** The stand-in store, where test code can mark a purchase as paid and not yet consumed. */
	static class PaidStore extends InAppBillingStore {
		PaidStore() {
			super(RuntimeEnvironment.getApplication());
		}

		synchronized PaidStore pay(String token, String product) {
			ownedPurchases.put(token, purchase(token, product));
			ownedProducts.put(token, product);
			return this;
		}
	}

	static String purchase(String token, String product) {
		return "{\"productId\":\"" + product + "\",\"purchaseToken\":\"" + token + "\"}";
	}

	private static PaidStore bindStore(PaidStore store) {
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", InAppBillingStore.class.getName()), store);
		return store;
	}

	/** Opens the ship shop from the main menu and taps its buy-stars button. */
	private void tapBuyStars() throws Exception {
		startInMenu();
		tap(((MainMenuScene) page("mainMenu")).shipDockButton);
		waitSeconds(0.3f);
		tap(((ShipShopScene) page("shipShopScene")).buyStarsButton);
	}

	/** Waits for AdFreeRewardTask's thread to grant AD_FREE, running the main looper meanwhile. */
	private void awaitReward() throws InterruptedException {
		for (int i = 0; i < 500 && !PlayerData.getInstance().getSetting(Settings.AD_FREE); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(PlayerData.getInstance().getSetting(Settings.AD_FREE));
		idle();
	}

	/** Without a billing service the buy-stars button asks for a restart. */
	@Test
	public void buyStarsWithoutBillingAsksForARestart() throws Exception {
		tapBuyStars();
		assertEquals("Please restart game and check for your internet connection", ShadowToast.getTextOfLatestToast());
	}

	/** The packs dialog starts the store's purchase; only a purchase the store owns adds stars and AD_FREE. */
	@Test
	public void aChosenPackIsBoughtOnlyOnceTheStoreOwnsIt() throws Exception {
		PaidStore store = bindStore(new PaidStore());
		tapBuyStars();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("Choose amount", shadowOf(dialog).getTitle());
		CharSequence[] items = shadowOf(dialog).getItems();
		assertEquals(4, items.length);
		assertTrue(items[3].toString().startsWith("gravityrun_750000_stars"));
		shadowOf(dialog).clickOnItem(1);
		assertEquals(1001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
		assertEquals("gravityrun_100000_stars", shadowOf(activity).getNextStartedActivity().getStringExtra("sku"));

		shadowOf(activity).callOnActivityResult(1001, Activity.RESULT_OK,
				new Intent().putExtra("INAPP_PURCHASE_DATA", purchase("t1", "gravityrun_100000_stars")));
		store.pay("t2", "gravityrun_25000_stars");
		shadowOf(activity).callOnActivityResult(1001, Activity.RESULT_OK,
				new Intent().putExtra("INAPP_PURCHASE_DATA", purchase("t2", "gravityrun_25000_stars")));
		awaitReward();
		assertEquals(25000, PlayerData.getInstance().getStars());
		assertEquals("Please restart game!", ShadowToast.getTextOfLatestToast());
	}

	/** A purchase the store owns at start is consumed and adds its stars and AD_FREE. */
	@Test
	public void aPurchaseOwnedAtStartIsConsumed() throws Exception {
		PaidStore store = bindStore(new PaidStore().pay("t3", "gravityrun_250000_stars"));
		start();
		awaitReward();
		assertEquals(250000, PlayerData.getInstance().getStars());
		assertTrue(store.getPurchases(3, "", "inapp", null).getStringArrayList("INAPP_PURCHASE_ITEM_LIST").isEmpty());
	}
}
