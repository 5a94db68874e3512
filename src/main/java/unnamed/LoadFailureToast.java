/*
 * Runnable that, when run, shows a long toast on the application context telling the player their
 * data could not be loaded and is being reset.
 */
package unnamed;

import android.widget.Toast;

import com.misania.gravityrun.playerdata.PlayerData;

public class LoadFailureToast implements Runnable {
    final PlayerData playerData;

    public LoadFailureToast(PlayerData data) {
        playerData = data;
    }

    @Override
    public void run() {
        Toast.makeText(ActivityHolder.instance.activity.getApplicationContext(), "Cannot load player data, reseting", Toast.LENGTH_LONG).show();
    }
}
