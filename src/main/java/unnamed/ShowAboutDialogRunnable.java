/*
 * Runs on the UI thread to show an AlertDialog whose content is the inflated about layout. The
 * activity serves both as the dialog context and as the source of the layout inflater.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.misania.gravityrun.R;

class ShowAboutDialogRunnable implements Runnable {
    final OptionsTouchListener menuTouchListener;
    final Activity activity;

    ShowAboutDialogRunnable(OptionsTouchListener listener, Activity activity) {
        this.menuTouchListener = listener;
        this.activity = activity;
    }
    
    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(activity.getLayoutInflater().inflate(R.layout.about, null));
        builder.create();
        builder.show();
    }
}
