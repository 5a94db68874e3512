package org.andengine.util.debug;

import android.util.Log;

/** Stand-in for the game engine's log, keeping the names the game calls: a() debug, c() error. */
public class Debug {
	private static final String TAG = "Debug";

	public static void a(String message) {
		Log.d(TAG, message);
	}

	public static void a(Throwable throwable) {
		Log.e(TAG, "", throwable);
	}

	public static void c(String message) {
		Log.e(TAG, message);
	}
}
