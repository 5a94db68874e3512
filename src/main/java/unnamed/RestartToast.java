/*
 * Shows a long "restart" toast on the purchasing activity; AdFreeRewardTask posts it to the UI
 * thread.
 */
package unnamed;

import android.widget.Toast;

class RestartToast implements Runnable {

    final AdFreeRewardTask parentTask;

    RestartToast(AdFreeRewardTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        Toast.makeText(parentTask.activity, "Please restart game!", Toast.LENGTH_LONG).show();
    }

}
