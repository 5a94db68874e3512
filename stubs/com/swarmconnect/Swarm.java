package com.swarmconnect;

import android.app.Activity;
import android.app.AlertDialog;

import com.swarmconnect.delegates.SwarmLoginListener;

/**
 * Stand-in for the sign-in and leaderboard service. There is no server: init logs a guest in
 * through the listener when guests are allowed, and the leaderboards show the best scores
 * submitted on this device.
 */
public class Swarm {
	private static Activity activity;
	private static boolean allowGuests;

	public static void setActive(Activity active) {
		activity = active;
	}

	public static void setInactive(Activity inactive) {
		if (activity == inactive) {
			activity = null;
		}
	}

	public static void setAllowGuests(boolean allow) {
		allowGuests = allow;
	}

	public static void init(Activity context, int appId, String appKey, SwarmLoginListener listener) {
		activity = context;
		listener.loginStarted();
		if (allowGuests) {
			listener.userLoggedIn(new SwarmActiveUser("guest"));
		} else {
			listener.loginCanceled();
		}
	}

	public static void showLeaderboards() {
		StringBuilder scores = new StringBuilder();
		for (Integer leaderboardId : SwarmLeaderboard.bestScores.keySet()) {
			scores.append("Leaderboard ").append(leaderboardId).append(": ")
					.append(SwarmLeaderboard.bestScores.get(leaderboardId).intValue()).append('\n');
		}
		new AlertDialog.Builder(activity).setTitle("Leaderboards")
				.setMessage(scores.length() == 0 ? "No scores yet" : scores.toString().trim()).setPositiveButton("OK", null).show();
	}
}
