package com.swarmconnect;

import java.util.TreeMap;

/** Stand-in for the sign-in service's leaderboards: each keeps its best score on this device. */
public class SwarmLeaderboard {
	static final TreeMap<Integer, Float> bestScores = new TreeMap<Integer, Float>();

	public static void submitScore(int leaderboardId, float score) {
		Float best = bestScores.get(leaderboardId);
		if (best == null || score > best) {
			bestScores.put(leaderboardId, score);
		}
	}
}
