/*
 * On a touch release it switches to the menu or the game scene when the matching button is hit and
 * has fully faded in.
 */
package unnamed;

import com.misania.gravityrun.scenes.ChildScene;

class GameOverTouchListener implements TouchListener{
	final GameOverScene gameOver;
	
	GameOverTouchListener(GameOverScene gameOverScene) {
		this.gameOver = gameOverScene;
	}

	@Override
	public boolean contains(float x, float y) {
		// Claims every point, so all HUD touches reach onTouch.
		return true;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(float x, float y) {
		// Coordinates pass through unchanged, so buttons are tested in HUD coordinates.
		return new float[]{x,y};
	}

	@Override
	public boolean onTouch(InputEvent ev, float localX, float localY) {
		if(ev.isActionUp()){
			if(gameOver.menuButton.contains(localX, localY) && gameOver.menuButton.getAlpha()==1){
				gameOver.scene.switchScene(ChildScene.Scenes.MENU_SCENE);
			}else if(gameOver.playButton.contains(localX, localY) && gameOver.playButton.getAlpha()==1){
				gameOver.scene.switchScene(ChildScene.Scenes.GAME_SCENE);
			}
		}
		// Always returns false, whether or not a button was hit.
		return false;
	}
}
