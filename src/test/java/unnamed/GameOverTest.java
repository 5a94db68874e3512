package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.misania.gravityrun.game.galaxies.Galaxies;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.scenes.ChildScene.Scenes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class GameOverTest extends GameTest {
	/** Taps the play button in the middle of the main menu. */
	private GameWorld play() {
		return tapPlay();
	}

	private GameWorld world() {
		return ((GameScene) game.getCurrentScene()).gameWorld;
	}

	/** Out of fuel, the results show the score; stars, galaxy total, best score, distance and leaderboard take it. */
	@Test
	public void outOfFuelShowsTheResultsAndSavesThem() {
		startInMenu();
		PlayerData.getInstance().setStars(100);
		GameWorld world = play();
		for (int i = 0; i < 4; i++) world.stars.addBonus(0, 0);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D));
		waitSeconds(40);
		assertTrue(world.gameOver.isFinished());
		// Crashes may still take stars after the results, so the score is the one saved.
		PlayerData saved = reloaded();
		int score = saved.getTotalStars(Galaxies.ORION);
		assertTrue(score > 0);
		assertNotNull(hudLabel("+" + score + " stars"));
		assertTrue(keepScreenOn());
		assertEquals(100 + score, saved.getStars());
		assertEquals(score, saved.getBestScore(Galaxies.ORION));
		assertTrue(world.trailTracker.getDistance() > 0);
		assertEquals(world.trailTracker.getDistance(), saved.getCurrentShipStatus().totalDistanceTravelled, 0.1f);
		tap(world.gameOver.menuButton);
		waitSeconds(0.5f);
		tap(712, 239);
		waitSeconds(0.5f);
		tap(712, 239);
		String boards = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		Matcher orion = Pattern.compile("Leaderboard 9001: (\\d+)").matcher(boards);
		assertTrue(orion.find() && Integer.parseInt(orion.group(1)) >= score);
	}

	/** Once faded in, play again starts a new game and main menu returns to the menu; a lower score keeps the best. */
	@Test
	public void resultButtonsWorkOnceFadedIn() {
		startInMenu();
		PlayerData.getInstance().setBestScore(Galaxies.ORION, 1000);
		GameWorld world = play();
		key(KeyEvent.KEYCODE_BACK);
		tap(world.pauseScreen.resumeButton);
		tap(world.gameOver.playButton);
		waitSeconds(2);
		tap(world.gameOver.menuButton);
		waitSeconds(0.1f);
		assertEquals(Scenes.GAME_SCENE, game.getSceneType());
		assertSame(world, world());
		assertEquals(1000, reloaded().getBestScore(Galaxies.ORION));
		waitSeconds(0.3f);
		tap(world.gameOver.playButton);
		waitSeconds(0.1f);
		GameWorld next = world();
		assertTrue(next != world && !next.gameOver.isFinished());
		key(KeyEvent.KEYCODE_BACK);
		tap(next.pauseScreen.resumeButton);
		waitSeconds(2.6f);
		tap(next.gameOver.menuButton);
		waitSeconds(0.1f);
		assertEquals(Scenes.MENU_SCENE, game.getSceneType());
	}
}
