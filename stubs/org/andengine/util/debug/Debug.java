package org.andengine.util.debug;

import android.util.Log;

/** Stand-in for the game engine's log: d() debug, e() error. */
public class Debug {
	private static final String TAG = "Debug";

	public static void d(String message) {
		Log.d(TAG, message);
	}

	public static void e(Throwable throwable) {
		Log.e(TAG, "", throwable);
	}

	public static void e(String message) {
		Log.e(TAG, message);
	}
}
