/*
 * Keeps the player's persistent progress in a lazily created singleton: star balance, owned ships
 * with their upgrade levels, per-galaxy star totals and best scores, and boolean settings.
 * getInstance builds one object with defaults, then load overwrites its fields from JSON held in
 * shared preferences, and most mutators call save to write the whole object back. Both load and
 * save reach the preferences through ActivityHolder.instance.activity, so that must be set before
 * first use.
 */
package com.misania.gravityrun.playerdata;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misania.gravityrun.descriptors.ShipDescriptor;
import com.misania.gravityrun.descriptors.ShipNames;
import com.misania.gravityrun.descriptors.Ships;
import com.misania.gravityrun.game.galaxies.Galaxies;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActivityHolder;
import unnamed.CharPermutation;
import unnamed.LoadFailureToast;

public class PlayerData implements Serializable {
	/**
	 * Name of the shared-preferences file; the serialized object is stored under the key
	 * playerData and its format number under the key version.
	 */
	private final String dataFile = "data";
	private static volatile PlayerData instance;
	private int stars;
	
	private ShipNames currentShip = ShipNames.TORUS;
	private Galaxies currentGalaxy = Galaxies.ORION;
	
	private ArrayList<ShipStatus> ownedShips = new ArrayList<ShipStatus>();
	private HashMap<Galaxies, Integer> totalStarsCollected = new HashMap<Galaxies, Integer>(); 
	private HashMap<Settings, Boolean> settings = new HashMap<Settings, Boolean>();
	private HashMap<Galaxies, Integer> bestScores = new HashMap<Galaxies, Integer>();
	
	/**
	 * Sets zero totals and scores for every galaxy, gives every setting its SettingsDescriptor
	 * default, and gives the player a TORUS at level 1 in all four upgrades; load later overwrites
	 * these from stored data.
	 */
	public PlayerData() {
		// init default values
		for (int i = 0; i < Galaxies.values().length; ++i) {
			totalStarsCollected.put(Galaxies.values()[i], 0);
		}
		for (int i = 0; i < Galaxies.values().length; ++i) {
			bestScores.put(Galaxies.values()[i], 0);
		}
		for (int i = 0; i < SettingsDescriptor.ALL_SETTINGS.length; ++i) {
			settings.put(SettingsDescriptor.ALL_SETTINGS[i].key, SettingsDescriptor.ALL_SETTINGS[i].defaultValue);
		}
		if (!hasThisShip(currentShip)) {
			ownedShips.add(new ShipStatus()
				.setShipName(ShipNames.TORUS)
				.setTotalDistanceTravelled(0.0f)
				.setTotalCoinsSpendOnUpgrades(0)
				.setShipUpgrades(new int[] { 1, 1, 1, 1 }));
		}
	}
	
	public void load() {
		SharedPreferences prefs = ActivityHolder.instance.activity.getSharedPreferences(dataFile, 0);
		String strPD = prefs.getString("playerData", null);
		// A missing key gives -1, so data with no version is parsed as stored, without
		// unpermuting.
		int ver = prefs.getInt("version", -1);
		
		Gson gson = new GsonBuilder().create();
		
		if (strPD != null) {
			if (ver >= 1) {
				// Data of version 1 and up was written through CharPermutation.permute with this
				// same number, as save does.
				strPD = CharPermutation.unpermute(strPD, 267637);
			}
			
			try {
				if (ver == 1) {
					// version 1 stored settings as an array of first/second pairs
					JsonObject obj = (JsonObject)new JsonParser().parse(strPD);
					JsonArray arr = obj.getAsJsonArray("settings");
					HashMap<Settings, Boolean> storedSettings = new HashMap<Settings, Boolean>();
					for (int i=0; i<arr.size(); i++) {
						String k = arr.get(i).getAsJsonObject().get("first").getAsString();
						String v = arr.get(i).getAsJsonObject().get("second").getAsString();
						storedSettings.put(Settings.valueOf(k), Boolean.parseBoolean(v));
					}
					// Taken only once all are read, so unreadable data leaves the defaults.
					settings = storedSettings;
					// Replacing the array with an empty object makes Gson produce an empty map,
					// which mergeThisWith ignores, so the pairs read above are kept.
					obj.remove("settings");
					obj.add("settings", new JsonObject());
					strPD = obj.toString();
				}
				
				mergeThisWith(gson.fromJson(strPD, PlayerData.class));
			} catch (Exception e) {
				// On any parse or conversion error the current field values stay in place and a
				// toast is shown on the UI thread.
				ActivityHolder.instance.activity.runOnUiThread(new LoadFailureToast(this));
			}
		}
	}
	
	public void save() {
		SharedPreferences prefs = ActivityHolder.instance.activity.getSharedPreferences(dataFile, 0);
		SharedPreferences.Editor prefsWriter = prefs.edit();
		Gson gson = new Gson();
		
		String strPD = gson.toJson(this);
		
		prefsWriter.putString("playerData", CharPermutation.permute(strPD, 267637));
		// Writing version 2 means the next load unpermutes and parses directly, skipping the
		// version-1 settings conversion.
		prefsWriter.putInt("version", 2);
		
		prefsWriter.commit();
	}
	
	public void addTotalStars(Galaxies g, int sum) {
		// A galaxy missing from the map counts as 0; for example, 120 stored plus a sum of 30
		// stores 150.
		int currentTotal = totalStarsCollected.containsKey(g) ? totalStarsCollected.get(g) : 0;   
		totalStarsCollected.remove(g);
		totalStarsCollected.put(g, currentTotal + sum);
		save();
	}
	
	public void setBestScore(Galaxies g, int sum) {
		// Stores sum whether or not it exceeds the previous value.
		if (bestScores.containsKey(g))
			bestScores.remove(g);
		bestScores.put(g, sum);
		save();
	}
	
	public int getTotalStars(Galaxies g) {
		return totalStarsCollected.containsKey(g) ? totalStarsCollected.get(g) : 0;
	}
	
	public int getBestScore(Galaxies g) {
		return bestScores.containsKey(g) ? bestScores.get(g) : 0;
	}

	public HashMap<Galaxies, Integer> getBestScores() {
		return bestScores;
	}


	public void setBestScores(HashMap<Galaxies, Integer> bestScores) {
		this.bestScores = bestScores;
	}

	public HashMap<Galaxies, Integer> getTotalStarsCollected() {
		return totalStarsCollected;
	}

	public void setTotalStarsCollected(
			HashMap<Galaxies, Integer> totalStarsCollected) {
		this.totalStarsCollected = totalStarsCollected;
	}

	/**
	 * Ships, best scores and settings are taken only when the stored list or map is non-empty, so
	 * an empty stored collection keeps the current values. Current ship, stars, current galaxy and
	 * star totals are always copied.
	 */
	private void mergeThisWith(PlayerData playerData) {
		if (!playerData.getOwnedShips().isEmpty()) {
			this.ownedShips = playerData.getOwnedShips();
		}
		if (!playerData.getBestScores().isEmpty()) {
			this.bestScores = playerData.getBestScores();
		}
		if (!playerData.getSettings().isEmpty()) {
			this.settings = playerData.getSettings();
		}
		this.currentShip = playerData.getCurrentShip();
		this.stars = playerData.getStars();
		this.currentGalaxy = playerData.getCurrentGalaxy();
		this.totalStarsCollected = playerData.getTotalStarsCollected();
	}

	/**
	 * Returns false when the key has no entry.
	 */
	public boolean getSetting(Settings key) {
		for (Settings x : settings.keySet()) {
			if (x.equals(key)) {
				return settings.get(x);
			}
		}
		return false;
	}
	
	public void setSetting(Settings key, boolean value) {
		if (settings.containsKey(key))
			settings.remove(key);
		settings.put(key, value);
		save();
	}
	
	public ShipStatus getShipStatus(ShipNames shipName) {
		ShipStatus ret = null;
		
		for (ShipStatus x : ownedShips) {
			if (x.shipName.equals(shipName)) {
				ret = x;
				break;
			}
		}
		
		return ret;
	}

	public boolean hasThisShip(ShipNames shipName) {
		return getShipStatus(shipName) != null;
	}

	public int getStars() {
		return stars;
	}
	
	public Galaxies getCurrentGalaxy() {
		return currentGalaxy;
	}
	
	public void setStars(int stars) {
		this.stars = stars;
		save();
	}

	public ShipNames getCurrentShip() {
		return currentShip;
	}

	public ShipStatus getCurrentShipStatus() {
		return getShipStatus(currentShip);
	}

	public ArrayList<ShipStatus> getOwnedShips() {
		return ownedShips;
	}
	
	/**
	 * This and setCurrentGalaxy do not call save, so the change is written only by the next save
	 * call.
	 */
	public void setCurrentShip(ShipNames ship) {
		this.currentShip = ship;
	}
	
	public void setCurrentGalaxy(Galaxies galaxy) {
		this.currentGalaxy = galaxy;
	}
	
	public static PlayerData getInstance() {
		// Double-checked locking: the volatile field makes the loaded object visible to other
		// threads, and the inner check stops a thread that waited on the lock from loading a
		// second time.
		if (instance == null) {
			synchronized (PlayerData.class) {
				if (instance == null) {
					// Published only once loaded, so no caller sees the defaults alone.
					PlayerData data = new PlayerData();
					data.load();
					instance = data;
				}
			}
				
		}
		
		return instance;
	}

	public void onBuyShip(ShipNames shipName) {
		// The new ship starts at level 1 in all four upgrades, and its catalogue price is then
		// subtracted from stars.
		ownedShips.add(new ShipStatus()
			.setShipName(shipName)
			.setTotalDistanceTravelled(0.0f)
			.setShipUpgrades(new int[] { 1, 1, 1, 1 }));
		
		ShipDescriptor sd = Ships.findShip(shipName);
		stars -= sd.price;
		
		save();
	}
	
	/**
	 * Multiplies the ship's cost base by the current level of that upgrade, then by that upgrade's
	 * multiplier, truncates the result to int and rounds it down. For TORUS at level 1, index 1:
	 * 200 * 1 = 200, times 1.2 gives 240, which is below 1000, so 240 / 50 * 50 = 200.
	 */
	public int calculateUpgradeCostForCurrentShip(int upgradeIndex) {
		PlayerData pd = PlayerData.getInstance();
		ShipStatus ss = pd.getCurrentShipStatus();
		ShipDescriptor sd = Ships.findShip(pd.getCurrentShip());
		
		int baseCost = sd.upgradeCostBase;
		float ucost = baseCost*ss.shipUpgrades[upgradeIndex];
		ucost *= sd.upgradeCostMultipliers[upgradeIndex];
		int cost = (int)ucost;
		
		// round down to a multiple of 50 below 1000, of 100 above
		if (cost < 1000) {
			cost /= 50;
			cost *= 50;
		} else {
			cost /= 100;
			cost *= 100;
		}
		
		return cost;
	}
	
	public void onBuyUpgrade(int upgradeIndex) {
		// The cost is computed before the level is raised, so the player pays the price for the
		// current level.
		int cost = calculateUpgradeCostForCurrentShip(upgradeIndex);
		stars -= cost;
		getCurrentShipStatus().shipUpgrades[upgradeIndex]++;
		ShipStatus ss = getCurrentShipStatus();
		ss.totalCoinsSpendOnUpgrades += cost;
		save();
	}

	public HashMap<Settings, Boolean> getSettings() {
		return settings;
	}

	public void setSettings(HashMap<Settings, Boolean> settings) {
		this.settings = settings;
	}
}
