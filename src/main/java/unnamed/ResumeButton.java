/*
 * Pause screen button that, when the finger lifts while it is visible (alpha not 0), unpauses and
 * shows the results. It never consumes the event.
 */
package unnamed;

class ResumeButton extends SpriteActor {
  final PauseScreen screen;

  ResumeButton(PauseScreen screen, float x, float y, Texture region,
      Skin skin) {
    super(x, y, region, skin);
    this.screen = screen;
  }

  @Override
  public boolean onTouch(InputEvent event, float x, float y) {
    if (event.isActionUp() && screen.resumeButton.getAlpha() != 0) {
      screen.togglePause();
      screen.game.gameOver.showResults();
    }
    return false;
  }
}
