package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

/** Stand-in for the game engine's screen orientations, each with the activity's own. */
public enum ScreenOrientation {
	LANDSCAPE_SENSOR(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

	public final int activityOrientation;

	ScreenOrientation(int activityOrientation) {
		this.activityOrientation = activityOrientation;
	}
}
