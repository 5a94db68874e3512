package unnamed;

import com.misania.gravityrun.scenes.ChildScene$Scenes;

class GameOverTouchListener implements TouchListener{
	final GameOverScene gameOver;
	
	GameOverTouchListener(GameOverScene gameOverScene) {
		this.gameOver = gameOverScene;
	}

	@Override
	public boolean isInside(float x, float y) {
		// Accepts touches anywhere. The buttons are hit-tested in touchUp instead.
		return true;
	}

	@Override
	public float[] localPoint(float x, float y) {
		return new float[]{x,y};
	}

	@Override
	public boolean touchUp(InputEvent ev, float localX, float localY) {
		// The buttons react only once the fade-in has reached alpha 1. Returning false leaves the
		// event to other listeners.
		if(ev.isUp()){
			if(gameOver.menuButton.hit(localX, localY) && gameOver.menuButton.getAlpha()==1){
				gameOver.scene.switchScene(ChildScene$Scenes.MENU_SCENE);
			}else if(gameOver.playButton.hit(localX, localY) && gameOver.menuButton.getAlpha()==1){
				gameOver.scene.switchScene(ChildScene$Scenes.GAME_SCENE);
			}
		}
		return false;
	}
}
