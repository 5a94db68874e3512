package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.misania.gravityrun.descriptors.ShipNames;
import com.misania.gravityrun.game.galaxies.Galaxies;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.Settings;
import com.misania.gravityrun.scenes.ChildScene.Scenes;

import java.util.ArrayList;

import org.junit.Test;

public class PlayTest extends GameTest {
	private GameWorld world;

	/** Taps the play button in the middle of the main menu. */
	private void play() {
		world = tapPlay();
	}

	/** Ends the game from the pause overlay and goes back to the main menu. */
	private void finishToMenu() {
		key(KeyEvent.KEYCODE_BACK);
		tap(world.pauseScreen.resumeButton);
		waitSeconds(2.6f);
		tap(world.gameOver.menuButton);
		waitSeconds(0.5f);
	}

	/** The play button starts the current galaxy's planets with the current ship, counting distance from where it starts. */
	@Test
	public void playStartsTheCurrentGalaxyWithTheCurrentShip() {
		startInMenu();
		play();
		assertEquals(Scenes.GAME_SCENE, game.getSceneType());
		assertTrue(world.galaxySpawner.galaxy instanceof ObstacleSpawner);
		assertTrue(world.ship instanceof TorusShip);
		assertTrue(world.ship.getSprite().isAttached());
		assertTrue(world.trailTracker.getDistance() < 1);
		finishToMenu();
		PlayerData data = PlayerData.getInstance();
		data.setStars(100000);
		data.onBuyShip(ShipNames.NEMESIS);
		data.setCurrentShip(ShipNames.NEMESIS);
		data.setCurrentGalaxy(Galaxies.CANES);
		play();
		assertTrue(world.galaxySpawner.galaxy instanceof CrystalSpawner);
		assertTrue(world.ship instanceof NemesisShip);
		finishToMenu();
		data.setCurrentGalaxy(Galaxies.VIRGO);
		play();
		assertTrue(world.galaxySpawner.galaxy instanceof ObjectSpawner);
	}

	/** Planets spawn ahead as the ship moves on and are removed once far behind. */
	@Test
	public void planetsSpawnAheadAndAreRemovedFarBehind() {
		startInMenu();
		play();
		ArrayList<CelestialBody> planets = world.galaxySpawner.galaxy.getObstacles();
		CelestialBody first = planets.get(0);
		int spawned = world.galaxySpawner.galaxy.getSpawnCount();
		for (int i = 0; i < 8; i++) {
			Vector2 last = planets.get(planets.size() - 1).getPosition();
			world.ship.getBody().setTransform(last.x / 32, last.y / 32 + 5, 0);
			waitSeconds(0.1f);
		}
		assertTrue(world.galaxySpawner.galaxy.getSpawnCount() >= spawned + 6);
		assertFalse(planets.contains(first));
		assertFalse("its sprite left on the stage", first.getSprites().get(0).isAttached());
		assertTrue(planets.size() <= 6);
	}

	/** D or the right half spins the ship one way, A or the left half the other; inverting swaps them. */
	@Test
	public void keysAndScreenHalvesSpinTheShip() {
		startInMenu();
		play();
		assertEquals(4, spin(KeyEvent.KEYCODE_D, 0), 1e-3);
		assertEquals(-4, spin(KeyEvent.KEYCODE_A, 0), 1e-3);
		assertEquals(4, spin(0, 600), 1e-3);
		assertEquals(-4, spin(0, 200), 1e-3);
		PlayerData.getInstance().setSetting(Settings.INVERT_STEERING, true);
		assertEquals(-4, spin(KeyEvent.KEYCODE_D, 0), 1e-3);
		assertEquals(4, spin(0, 200), 1e-3);
	}

	/** Holds a key (or a finger at x) for 0.3 s, returns the ship's spin, then lets go and waits. */
	private float spin(int key, float x) {
		press(key, x, MotionEvent.ACTION_DOWN);
		waitSeconds(0.3f);
		float spin = world.ship.getBody().getAngularVelocity();
		press(key, x, MotionEvent.ACTION_UP);
		waitSeconds(1);
		return spin;
	}

	/** Key and motion events share the codes for down (0) and up (1). */
	private void press(int key, float x, int action) {
		if (key != 0) activity.dispatchKeyEvent(new KeyEvent(action, key));
		else touch(action, x, 240);
	}

	/** The control tutorial shows on the first game only and lets the screen sleep once faded. */
	@Test
	public void tutorialShowsOnTheFirstGameOnly() {
		startInMenu();
		play();
		waitSeconds(1);
		assertTrue(world.tutorial.leftSteerHint.isAttached());
		assertFalse(reloaded().getSetting(Settings.SHOW_CONTROL_TUTORIAL));
		waitSeconds(7.5f);
		assertFalse(world.tutorial.leftSteerHint.isAttached());
		assertFalse(keepScreenOn());
		finishToMenu();
		play();
		waitSeconds(1);
		assertFalse(world.tutorial.leftSteerHint.isAttached());
		assertFalse(keepScreenOn());
	}

}
