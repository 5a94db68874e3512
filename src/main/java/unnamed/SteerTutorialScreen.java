/*
 * Builds and holds the steering tutorial's dimmed overlay and its left and right hint sprites.
 * initSteerHints has to run before showTutorial, because the posted task reads these fields
 * directly.
 */
package unnamed;

import android.opengl.GLES20;

import com.misania.gravityrun.ResNames;

public class SteerTutorialScreen extends GameComponent implements Updatable {

    ColorRect background;
    SpriteActor leftSteerHint;
    SpriteActor rightSteerHint;
    boolean hintsShown = false;

    public SteerTutorialScreen(GameWorld world) {
        super(world);
    }

    public void initSteerHints() {
        background = new ColorRect(0f, 0f, camera.getWidth(), camera.getHeight(), skin);
        background.setColor(Color.OVERLAY);
        // Starts invisible so the task's colour action can fade it in.
        background.setAlpha(0f);

        Texture leftInfo = app.resources.getRegion(ResNames.LEFT_STEER_INFO);
        leftSteerHint = new SpriteActor(0, 0, leftInfo, app.skin);
        // Centred in the left quarter: with a width of 800 and a 200-wide texture, x = 200 - 100 =
        // 100.
        leftSteerHint.setPosition(camera.getWidth() / 4f - leftInfo.getWidth() / 2f, camera.getHeight() / 2f - leftInfo.getHeight() / 2f);
        leftSteerHint.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        Texture rightInfo = app.resources.getRegion(ResNames.RIGHT_STEER_INFO);
        rightSteerHint = new SpriteActor(0, 0, rightInfo, app.skin);
        // Centred at three quarters of the camera width, the mirror of the left hint.
        rightSteerHint.setPosition(camera.getWidth() / 4f * 3f - rightSteerHint.getWidth() / 2f, camera.getHeight() / 2f - rightSteerHint.getHeight() / 2f);
        rightSteerHint.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }

    public void showTutorial() {
        // Runs the task later on the app handler instead of changing the HUD directly.
        app.handler.post(new ShowTutorialTask(this));
    }

    public void onResume() {

    }

    public void hideHints() {
        // Without this guard, calls made before the hints are shown, or repeated calls, would try
        // to remove actors that are not on the HUD.
        if (hintsShown) {
            hud.removeActor(background);
            hud.removeActor(leftSteerHint);
            hud.removeActor(rightSteerHint);
            hintsShown = false;
        }
    }

    @Override
    public void update(float dx) {

    }

    @Override
    public void dispose() {

    }
}
