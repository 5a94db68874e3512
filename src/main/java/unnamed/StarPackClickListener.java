/*
 * Starts the purchase of the star pack chosen in the dialog. The clicked row index picks the
 * product ID, billing returns a pending intent, and the activity launches it with request code
 * 1001. Any exception is printed.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

class StarPackClickListener implements DialogInterface.OnClickListener {

	final String[] skus;
	final ShowStarPacksRunnable dialog;

	StarPackClickListener(ShowStarPacksRunnable shopDialog, String[] skus) {
		this.dialog = shopDialog;
		this.skus = skus;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		try {
			Bundle buyIntentBundle = dialog.shop.scene.app.billingService.getBuyIntent(3, dialog.shop.scene.app.activity.getPackageName(),
			skus[which], "inapp", null);
			// BUY_INTENT holds the PendingIntent whose sender launches the purchase screen.
			PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
			dialog.shop.scene.app.activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
					1001, new Intent(), 0, 0, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
