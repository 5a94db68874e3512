/*
 * Per-frame updater that drifts the background stars with the camera for a parallax effect. It
 * wraps them so they stay within half a camera extent of the camera centre.
 */
package unnamed;

import com.misania.gravityrun.scenes.ChildScene;

class StarParallaxUpdater implements Updatable {
	final GravityRunGame game;
	private float lastCameraX;
	private float lastCameraY;

	StarParallaxUpdater(GravityRunGame game) {
		this.game = game;
		lastCameraX = game.camera.getCenterX();
		lastCameraY = game.camera.getCenterY();
	}

	@Override
	public void update(float elapsed) {
		float cameraX = game.camera.getCenterX();
		float cameraY = game.camera.getCenterY();
		float cameraWidth = game.camera.getWidth();
		float cameraHeight = game.camera.getHeight();
		for (SpriteActor starActor : game.stars) {
			float starX = starActor.getX();
			float starY = starActor.getY();
			// Depths of 3 to 10 give a factor of 7.5 to 25; dividing by 1/factor multiplies the
			// camera movement by it.
			float depthFactor = 2.5f * ((Integer) starActor.getUserData()).intValue();
			// Horizontal speed is at least 5 per second. For example, a camera move of 2 units at
			// depth 4 gives factor 10 and speed max(5, 20) = 20, times elapsed.
			float newStarX = starX
					+ Math.max(
							5f,
							Math.abs(lastCameraX - cameraX)
									/ (1.0f / depthFactor))
					* elapsed;
			// also compensate the game motion in menu
			if (game.sceneType.equals(ChildScene.Scenes.MENU_SCENE) || game.sceneType.equals(ChildScene.Scenes.LAUNCHER_SCENE))
				newStarX += 3;
			starActor.setX(newStarX);
			float newStarY = starY + Math.max(0f, Math.abs(lastCameraY - cameraY) / (1.0f / depthFactor)) * elapsed;
			starActor.setY(newStarY);
			// wrap stars around the visible area
			if (newStarX - cameraX > cameraWidth / 2) {
				starActor.setX(newStarX - cameraWidth);
			} else if (newStarX - cameraX < -cameraWidth / 2) {
				starActor.setX(newStarX + cameraWidth);
			}
			if (newStarY - cameraY > cameraHeight / 2) {
				starActor.setY(newStarY - cameraHeight);
			} else if (newStarY - cameraY < -cameraHeight / 2) {
				starActor.setY(newStarY + cameraHeight);
			}
		}
		lastCameraX = cameraX;
		lastCameraY = cameraY;
	}

	@Override
	public void dispose() {
	}

}
