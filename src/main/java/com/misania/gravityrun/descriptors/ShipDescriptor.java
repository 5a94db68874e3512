/*
 * Holds the fixed catalogue data for one ship type: its name, icon, price and per-upgrade arrays,
 * each set through a chained setter that returns the same object. Ships.ALL_SHIPS builds its
 * entries this way, and PlayerData reads price, upgradeCostBase and upgradeCostMultipliers from
 * the entry that Ships.findShip returns.
 */
package com.misania.gravityrun.descriptors;

import com.misania.gravityrun.ResNames;

public class ShipDescriptor {
	public ShipNames shipName;
	public ResNames iconResourceName;
	public int price;
	
	/**
	 * Indexed by upgrade index, like upgradeCostMultipliers and ShipStatus.shipUpgrades; the
	 * setters store the arrays they are given by reference.
	 */
	public int[] maxUpgradeLevels;
	public int upgradeCostBase;
	public float[] upgradeCostMultipliers;
	
	public float[] baseStats;
	public float[] maxStats;
	public ShipDescriptor setPrice(int price) {
		this.price = price;
		return this;
	}
	public ShipDescriptor setUpgradeCostBase(int upgradeCostBase) {
		this.upgradeCostBase = upgradeCostBase;
		return this;
	}
	public ShipDescriptor setMaxUpgradeLevels(int[] maxUpgradeLevels) {
		this.maxUpgradeLevels = maxUpgradeLevels;
		return this;
	}
	public ShipDescriptor setBaseStats(float[] baseStats) {
		this.baseStats = baseStats;
		return this;
	}
	public ShipDescriptor setMaxStats(float[] maxStats) {
		this.maxStats = maxStats;
		return this;
	}
	public ShipDescriptor setUpgradeCostMultipliers(float[] upgradeCostMultipliers) {
		this.upgradeCostMultipliers = upgradeCostMultipliers;
		return this;
	}
	public ShipDescriptor setShipName(ShipNames shipName) {
		this.shipName = shipName;
		return this;
	}
	public ShipDescriptor setIconResourceName(ResNames iconResourceName) {
		this.iconResourceName = iconResourceName;
		return this;
	}
}
