/*
 * Runnable queued by switchScene on the engine update thread. It exits the current scene, resets
 * the camera, rebuilds the star field unless leaving the launcher, then enters the target scene
 * and records its type.
 */
package unnamed;

import com.misania.gravityrun.scenes.ChildScene;

class SceneSwitcher implements Runnable {
	final GravityRunGame game;
    final ChildScene.Scenes targetScene;

    SceneSwitcher(GravityRunGame game, ChildScene.Scenes sceneType)
    {
        this.game = game;
        targetScene = sceneType;
    }

    @Override
    public void run()
    {
        if(game.currentScene != null)
        {
            game.currentScene.exit();
        }
        game.camera.reset();
        if (!game.sceneType.equals(ChildScene.Scenes.LAUNCHER_SCENE))
        	game.generateStarField();
        // switch to intended scene
        switch (targetScene) {
		case GAME_SCENE:
			game.currentScene = game.gameScene;
			// Only the game scene is reloaded on each entry, which gives it a fresh physics world
			// every round.
			game.currentScene.load();
			game.currentScene.enter();
			break;
		case MENU_SCENE:
			game.currentScene = game.menuScene;
			game.currentScene.enter();
			game.menuScene.refresh();
			break;
		case LAUNCHER_SCENE:
			game.currentScene = game.launcherScene;
			game.currentScene.enter();
			break;
		default:
			break;
		}
        game.sceneType = targetScene;
    }
}
