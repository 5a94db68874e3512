package unnamed;

import android.app.Activity;

import com.google.ads.AdView;

/** Runs on the UI thread and loads the ad into its view. */
public class ShowAdRunnable implements Runnable {
	final Activity activity;
	final AdView view;

	public ShowAdRunnable(Activity activity, AdView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void run() {
		view.loadAd();
	}
}
