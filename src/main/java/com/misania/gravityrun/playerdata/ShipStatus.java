/*
 * Records the player's progress with one owned ship and is serialized as part of PlayerData's
 * ownedShips list.
 */
package com.misania.gravityrun.playerdata;

import com.misania.gravityrun.descriptors.ShipNames;

import java.io.Serializable;

public class ShipStatus implements Serializable {
	public ShipNames shipName;
	/**
	 * Current level per upgrade index, starting at 1; calculateUpgradeCostForCurrentShip reads it
	 * and onBuyUpgrade increments it.
	 */
	public int[] shipUpgrades;
	public float totalDistanceTravelled;
	/**
	 * Adds up the costs paid in onBuyUpgrade; a ship bought through onBuyShip starts at 0.
	 */
	public int totalCoinsSpendOnUpgrades;
	
	public ShipStatus setShipName(ShipNames shipName) {
		this.shipName = shipName;
		return this;
	}
	
	public ShipStatus setShipUpgrades(int[] shipUpgrades) {
		this.shipUpgrades = shipUpgrades;
		return this;
	}
	
	public ShipStatus setTotalDistanceTravelled(float totalDistanceTravelled) {
		this.totalDistanceTravelled = totalDistanceTravelled;
		return this;
	}
	
	public ShipStatus setTotalCoinsSpendOnUpgrades(int totalCoinsSpendOnUpgrades) {
		this.totalCoinsSpendOnUpgrades = totalCoinsSpendOnUpgrades;
		return this;
	}	
}
