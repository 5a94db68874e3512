package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.misania.gravityrun.scenes.ChildScene.Scenes;

import org.junit.Test;

public class LauncherTest extends GameTest {
	@Test
	public void titleFadesInAndOutThenTheMenuFollows() {
		start();
		SpriteActor title = ((MenuScene) game.getCurrentScene()).soundButton;
		assertEquals(Scenes.LAUNCHER_SCENE, game.getSceneType());
		waitSeconds(1.2f);
		assertEquals(Scenes.LAUNCHER_SCENE, game.getSceneType());
		waitSeconds(2);
		assertEquals(Scenes.MENU_SCENE, game.getSceneType());
		assertTrue(ActivityHolder.instance.resources.backgroundMusic.isPlaying());
	}
}
