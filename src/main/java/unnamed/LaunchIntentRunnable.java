/*
 * Wraps one intent so a touch handler can post it with runOnUiThread. run starts the intent
 * through the activity held by ActivityHolder.
 */
package unnamed;

import android.content.Intent;

class LaunchIntentRunnable implements Runnable {
    final Intent i;
    final MainMenuTouchListener menuTouchListener;

    LaunchIntentRunnable(MainMenuTouchListener listener, Intent i) {
        this.menuTouchListener = listener;
        this.i = i;
    }
    
    @Override
    public void run() {
        ActivityHolder.instance.activity.startActivity(i);
    }
}
