package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.physics.box2d.Body;

import com.misania.gravityrun.playerdata.PlayerData;

import org.junit.Test;

public class GameRulesTest extends GameTest {
	private GameWorld world;

	/** Starts a game from the main menu; the ship is taken out of the physics, so nothing random touches it. */
	private void play() {
		startInMenu();
		world = tapPlay();
		world.ship.getBody().setActive(false);
	}

	private void holdD() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D));
	}

	/** Fuel, or solar energy, as the gauge's bars show it. */
	private float gauge(boolean solar) {
		float width = 0;
		for (Actor actor : ActivityHolder.instance.camera.getHud().getChildren())
			if (actor instanceof ColorRect && actor.getY() == 10 && actor.getX() > 150 == solar) width += actor.getWidth();
		return solar ? width / 48 * ShipConfig.solarCapacity : width / 80 * ShipConfig.fuelCapacity;
	}

	private int labels(String text) {
		int count = 0;
		for (Actor actor : ActivityHolder.instance.camera.getHud().getChildren())
			if (actor instanceof TextLabel && ((TextLabel) actor).getText().equals(text)) count++;
		return count;
	}

	/** Rule: spinning drains solar energy first, then fuel; a refuel fills fuel at 10 a second up to capacity, and low fuel warns again after it. */
	@Test
	public void spinningDrainsSolarThenFuelAndRefuelFillsUp() {
		play();
		float capacity = ShipConfig.fuelCapacity;
		assertEquals(capacity, gauge(false), 1e-3);
		assertEquals(ShipConfig.solarCapacity, gauge(true), 1e-3);
		holdD();
		waitSeconds(1);
		assertEquals(capacity, gauge(false), 1e-3);
		assertTrue(gauge(true) < ShipConfig.solarCapacity - 0.5f);
		waitSeconds(6);
		assertEquals(0, gauge(true), 0.01f);
		assertTrue(gauge(false) < capacity - 2);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_D));
		waitSeconds(1);
		float fuel = gauge(false);
		world.fuel.refuel();
		waitSeconds(0.2f);
		assertEquals(fuel + 2, gauge(false), 0.1f);
		waitSeconds(1.2f);
		assertEquals(capacity, gauge(false), 1e-3);
		holdD();
		while (gauge(false) >= capacity * 0.33f) waitSeconds(0.05f);
		waitSeconds(0.1f);
		assertEquals(1, labels("Warning! Low fuel"));
	}

	/** Rule: over a meteorite belt the ship's speed is capped at two thirds, whatever other bodies lie there. */
	@Test
	public void meteoriteBeltLowersTheSpeedCap() {
		startInMenu();
		world = tapPlay();
		PlanetWithMeteorites planet = new PlanetWithMeteorites(0, 3200, 64, world.world, world.stage);
		Body ship = world.ship.getBody();
		ship.setTransform(world.findEntityByKey(planet.getSprites().get(1)).getBody().getPosition(), 0);
		ship.setLinearVelocity(20, 0);
		waitSeconds(0.01f);
		assertEquals(ShipConfig.engineForce / 1.5f, ship.getLinearVelocity().len(), 0.01f);
	}

	/** Rule: out of fuel with little solar energy for more than 4 s, the results show, once. */
	@Test
	public void resultsShowAfterFourSecondsWithoutFuel() {
		play();
		holdD();
		while (gauge(false) > 0) waitSeconds(0.05f);
		waitSeconds(3.8f);
		assertFalse(world.gameOver.isFinished());
		waitSeconds(0.3f);
		assertTrue(world.gameOver.isFinished());
		waitSeconds(1);
		assertEquals(1, labels("Out of fuel!"));
	}

	/** Rule: points tick in; hits within 0.5 s raise the combo; a bonus gives 25; a crash drops 2% (at least 2) once per 2 s. */
	@Test
	public void scoreCombosAndCrashPenalty() {
		play();
		ScoreDisplay score = world.stars;
		score.addHit(0, 0);
		waitSeconds(0.2f);
		score.addHit(0, 0);
		waitSeconds(0.2f);
		assertTrue(score.getScore() < 3);
		waitSeconds(1);
		assertEquals(3, score.getScore());
		score.addHit(0, 0);
		waitSeconds(0.5f);
		assertEquals(4, score.getScore());
		score.addBonus(0, 0);
		waitSeconds(3);
		assertEquals(29, score.getScore());
		world.checkCrash();
		assertEquals(27, score.getScore());
		waitSeconds(1.9f);
		world.checkCrash();
		assertEquals(27, score.getScore());
		score.addPending(973);
		waitSeconds(7);
		assertEquals(1000, score.getScore());
		world.checkCrash();
		assertEquals(980, score.getScore());
		assertEquals(2, world.getCrashCount());
		idle();
		assertEquals(1, labels("Crash! You have dropped 20 stars"));
	}

	/** Rule: each ship stat lies between its base and max by upgrade level over max level. */
	@Test
	public void boughtUpgradesRaiseTheNextGamesStats() {
		startInMenu();
		PlayerData data = PlayerData.getInstance();
		data.setStars(10000);
		data.onBuyUpgrade(0);
		data.onBuyUpgrade(0);
		data.onBuyUpgrade(2);
		tap(400, 240);
		waitSeconds(0.1f);
		assertEquals(8.3f + 0.3f * 3 / 8, ShipConfig.engineForce, 1e-4);
		assertEquals(10 + 3f / 8, ShipConfig.steeringLimit, 1e-4);
		assertEquals(2 * (10 + 3f / 8), ShipConfig.steeringAcceleration, 1e-4);
		assertEquals(11 + 2f * 2 / 8, ShipConfig.fuelCapacity, 1e-4);
		assertEquals((11 + 2f * 2 / 8) / 4, ShipConfig.solarCapacity, 1e-4);
		assertEquals(0.2f + 0.1f / 8, ShipConfig.solarPanelRate, 1e-4);
	}
}
