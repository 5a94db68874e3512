/*
 * Finishes an ad-removal purchase by consuming it through the billing service and, on success,
 * granting stars and turning on the ad-free setting. A toast is posted to the Android UI thread
 * and a menu refresh to the engine's update thread; both nested tasks read this task's fields.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.misania.gravityrun.GameActivity;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.Settings;

public class AdFreeRewardTask implements Runnable {

    final GameActivity gameActivity;
    final String purchaseToken;
    final Activity activity;
    final int starReward;

    public AdFreeRewardTask(GameActivity gameActivity, String purchaseToken, Activity activity, int starReward) {
        this.gameActivity = gameActivity;
        this.purchaseToken = purchaseToken;
        this.activity = activity;
        this.starReward = starReward;
    }

    @Override
    public void run() {
        try {
            // Only a zero response code grants anything; other codes do nothing, and a
            // RemoteException is printed with nothing granted.
            if (gameActivity.getBillingService().consumePurchase(3, gameActivity.getPackageName(), purchaseToken) == 0) {
                activity.runOnUiThread(new RestartToast(this));

                PlayerData.getInstance().setStars(PlayerData.getInstance().getStars() + starReward);
                PlayerData.getInstance().setSetting(Settings.AD_FREE, true);
                // Queued only after the stars and the setting are stored, so the refresh sees the
                // new values.
                gameActivity.getEngine().runOnUpdateThread(new SceneRefreshTask(this));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
