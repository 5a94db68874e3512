/*
 * Lists the galaxies, each with its icon resource, the total star count it requires (0 for ORION)
 * and a leaderboard id; PlayerData keys its per-galaxy star totals and best scores by these
 * constants.
 */
package com.misania.gravityrun.game.galaxies;

import com.misania.gravityrun.ResNames;

public enum Galaxies {
	ORION (ResNames.ORION_GALAXY_ICON, 0, 9001),
	CANES (ResNames.CANES_GALAXY_ICON, 8000, 10548),
	VIRGO (ResNames.VIRGO_GALAXY_ICON, 15000, 10550);
	
	public int requiredTotalStars;
	public ResNames iconResourceName;
	public int swarmLeaderboardId;
	
	private Galaxies(ResNames iconResourceName, int requiredTotalStars, int swarmLeaderboardId) {
		this.iconResourceName = iconResourceName;
		this.requiredTotalStars = requiredTotalStars;
		this.swarmLeaderboardId = swarmLeaderboardId;
	}
	
}
