/*
 * Builds the pause overlay: a full-screen dim layer, a band behind the label, a resume button and
 * a label, all starting at alpha 0. togglePause fades them in or out over 0.1 s and flips the
 * paused flag, but not after game over. show and hide add and remove the actors from the HUD, and
 * the button takes touches only while it is shown. create must run before show or togglePause.
 */
package unnamed;

import android.opengl.GLES20;

import com.misania.gravityrun.ResNames;

public class PauseScreen extends GameComponent implements Updatable {
  private TextLabel pauseLabel;
  private ColorRect dimBackground, dimOverlay;
  SpriteActor resumeButton;
  private boolean paused;

  public PauseScreen(GameWorld game) {
    super(game);
  }

  public void create() {
    dimBackground = new ColorRect(0, 0, camera.getWidth(), camera.getHeight(),
        skin);
    dimBackground.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    dimBackground.setColor(Color.DIM);
    dimBackground.setAlpha(0);
    dimOverlay = new ColorRect(0, 0, camera.getWidth(), camera.getHeight(),
        skin);
    dimOverlay.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    dimOverlay.setColor(Color.DIM);
    dimOverlay.setAlpha(0);

    resumeButton = new ResumeButton(this, 0, 0, assets.getRegion(ResNames.FINISH_GAME_BUTTON), skin);
    resumeButton.setAlpha(0);
    // Centred horizontally, 8 px from the edge at camera.getHeight().
    resumeButton.setPosition(camera.getWidth() / 2 - resumeButton.getWidth() / 2,
        camera.getHeight() - resumeButton.getHeight() - 8);

    pauseLabel = new TextLabel(0, 0, assets.headerFont,
        "Game paused. Press back key again to resume.", skin);
    pauseLabel.setPosition(camera.getWidth() / 2 - pauseLabel.getWidth() / 2,
        camera.getHeight() / 2 - pauseLabel.getHeight() / 2);
    pauseLabel.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    pauseLabel.setAlpha(0);
    // The band is three label heights tall and centred vertically on the label.
    dimOverlay.setHeight(pauseLabel.getHeight() * 3);
    dimOverlay.setY(camera.getHeight() / 2 - dimOverlay.getHeight() / 2);
  }

  public void togglePause() {
    // Once the game is over, the pause state stays as it is.
    if (game.gameOver.isFinished()) return;

    if (!paused) {
      // Fades in to 0.5 for the background, 0.25 for the band and full opacity for the label and
      // button; the else branch fades each back to 0.
      dimBackground.addAction(new ColorAction(0.1f, 0, 0.5f));
      dimOverlay.addAction(new ColorAction(0.1f, 0, 0.25f));
      pauseLabel.addAction(new ColorAction(0.1f, 0, 1));
      resumeButton.addAction(new ColorAction(0.1f, 0, 1));
    } else {
      dimBackground.addAction(new ColorAction(0.1f, 0.5f, 0));
      dimOverlay.addAction(new ColorAction(0.1f, 0.25f, 0));
      pauseLabel.addAction(new ColorAction(0.1f, 1, 0));
      resumeButton.addAction(new ColorAction(0.1f, 1, 0));
    }
    // The flag flips only after the fades are chosen, because the branch reads its old value.
    paused = !paused;
    game.setKeepScreenOn(paused);
  }

  public void show() {
    hud.addActor(dimBackground);
    hud.addActor(dimOverlay);

    hud.addActor(resumeButton);
    hud.registerTouchArea(resumeButton);

    hud.addActor(pauseLabel);
  }

  public void hide() {
    hud.removeActor(dimBackground);
    hud.removeActor(dimOverlay);

    hud.removeActor(resumeButton);
    hud.unregisterTouchArea(resumeButton);

    hud.removeActor(pauseLabel);
  }

  @Override
  public void update(float delta) {}

  @Override
  public void dispose() {}

  public boolean isPaused() {
    return paused;
  }
}
