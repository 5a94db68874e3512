package unnamed;

class ResumeButton extends SpriteActor {
  final PauseScreen screen;

  ResumeButton(PauseScreen screen, float x, float y, ImageRegion region,
      ResourceContext skin) {
    super(x, y, region, skin);
    this.screen = screen;
  }

  @Override
  public boolean onTouch(TouchEvent event, float x, float y) {
    // Ignored while the button is faded out. Returning false leaves the event unconsumed.
    if (event.isTouchUp() && screen.resumeButton.getAlpha() != 0) {
      screen.toggleHighlight();
      screen.game.gameOver.resume();
    }
    return false;
  }
}
