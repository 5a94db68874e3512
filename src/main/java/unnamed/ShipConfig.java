package unnamed;

import com.misania.gravityrun.descriptors.ShipDescriptor;
import com.misania.gravityrun.descriptors.Ships;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.ShipStatus;

public class ShipConfig {
	// thrusting constants
    public static float engineForce = 6;
    public static float steeringForce = 4;
    public static float steeringAcceleration = 50;
    // artificial gravity
    public static float gravityStrength = 10;
    public static float steeringLimit = 100;
    /**
     * Initial values only: steeringAcceleration 50 gives fuel capacity 25 and solar capacity
     * 6.25; applyShipUpgrades overwrites all of them.
     */
    public static float fuelCapacity = steeringAcceleration / 2;
    public static float solarCapacity = fuelCapacity / 4;
    public static float solarPanelRate = 0.3f;
    // messages
    public static final String[] comboMessages = {"Good start!", "Smooth flight!", "Unbelievable clear flight!", "Incredibly control!", "Control skills over 9000!"};
    // progress
    public static final int[] scoreThresholds = {100, 300, 750, 1200, 2000, 3000};
    // upgrades
    public static final String[] upgradeNames = {"Engine", "Steering", "Fuel reserve", "Solar panels"};
    public static final String[] upgradeKeys = {"engine", "steering", "fuel reserve", "solar panels"};
    
    /**
     * Recomputes the static stats from the current ship's upgrade levels, e.g. base 4, max 10,
     * level 2 of 4 gives 4 + 6 * 0.5 = 7.
     */
    public static void applyShipUpgrades() {
    	ShipStatus status = PlayerData.getInstance().getCurrentShipStatus();
    	ShipDescriptor current = Ships.findShip(PlayerData.getInstance().getCurrentShip());
    	int[] upgrades = status.shipUpgrades;
    	float[] stats = new float[4];
    	// interpolate each stat between its base and max value by the upgrade level
    	for (int i = 0; i < stats.length; i++) {
    		// Float division keeps partial levels; a zero max level gives NaN or infinity rather
    		// than an exception.
    		float ratio = (float)upgrades[i] / current.maxUpgradeLevels[i];
    		float range = current.maxStats[i] - current.baseStats[i];
    		stats[i] = current.baseStats[i] + (range * ratio); 
    	}
    	engineForce = stats[0];
    	// Stat 1 feeds both steeringAcceleration (doubled) and steeringLimit.
    	steeringAcceleration = stats[1] * 2;
    	steeringLimit = stats[1];
    	fuelCapacity = stats[2];
    	solarCapacity = stats[2] / 4;
    	solarPanelRate = stats[3];
    }
}
