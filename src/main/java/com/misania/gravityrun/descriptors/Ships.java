/*
 * Keeps the static table of ship descriptors and finds one by name. PlayerData uses findShip to
 * get a ship's price when it is bought, and its cost base and multipliers when an upgrade is
 * priced.
 */
package com.misania.gravityrun.descriptors;

import com.misania.gravityrun.ResNames;

public class Ships {
	/**
	 * Ordered from the most to the least expensive. Every entry has four-element arrays, one slot
	 * per upgrade index. TORUS, which the PlayerData constructor gives every new player, costs 0.
	 */
	public static final ShipDescriptor[] ALL_SHIPS = new ShipDescriptor[] {
		new ShipDescriptor().setShipName(ShipNames.WRAITH).setIconResourceName(ResNames.WRAITH_ICON)
			.setPrice(250000).setMaxUpgradeLevels(new int[] { 18, 18, 18, 18 })
			.setUpgradeCostBase(1000).setUpgradeCostMultipliers(new float[] { 1.1f, 1.3f, 1.8f, 1.6f })
			.setBaseStats(new float[] { 9.0f, 17.0f, 15.0f, 0.35f })
			.setMaxStats(new float[] { 9.6f, 20.0f, 18.0f, 0.45f }),
			
		new ShipDescriptor().setShipName(ShipNames.NEMESIS).setIconResourceName(ResNames.NEMESIS_ICON)
			.setPrice(80000).setMaxUpgradeLevels(new int[] { 14, 14, 14, 14 })
			.setUpgradeCostBase(650).setUpgradeCostMultipliers(new float[] { 1.1f, 1.3f, 1.8f, 1.6f })
			.setBaseStats(new float[] { 8.7f, 14.0f, 13.0f, 0.3f })
			.setMaxStats(new float[] { 9.2f, 18.0f, 16.0f, 0.4f }),
			
		new ShipDescriptor().setShipName(ShipNames.SPECTRE).setIconResourceName(ResNames.SPECTRE_ICON)
			.setPrice(20000).setMaxUpgradeLevels(new int[] { 10, 10, 10, 10 })
			.setUpgradeCostBase(450).setUpgradeCostMultipliers(new float[] { 1.1f, 1.3f, 1.6f, 1.5f })
			.setBaseStats(new float[] { 8.4f, 12.0f, 12.0f, 0.25f })
			.setMaxStats(new float[] { 8.8f, 15.0f, 14.0f, 0.35f }),
			
		new ShipDescriptor().setShipName(ShipNames.TORUS).setIconResourceName(ResNames.TORUS_ICON)
			.setPrice(0).setMaxUpgradeLevels(new int[] { 8, 8, 8, 8 })
			.setUpgradeCostBase(200).setUpgradeCostMultipliers(new float[] { 1.0f, 1.2f, 1.5f, 1.4f })
			.setBaseStats(new float[] { 8.3f, 10.0f, 11.0f, 0.2f })
			.setMaxStats(new float[] { 8.6f, 13.0f, 13.0f, 0.3f }),
			
			
	};
	
	
	/**
	 * Scans the table in order and returns the first entry whose name matches. It returns null
	 * when none matches, including for a null argument, since equals(null) is false.
	 */
	public static ShipDescriptor findShip(ShipNames shipName) {
		ShipDescriptor ret = null;
		
		for (ShipDescriptor x : ALL_SHIPS) {
			if (x.shipName.equals(shipName)) {
				ret = x;
				break;
			}
		}
		
		return ret;
	}
}
