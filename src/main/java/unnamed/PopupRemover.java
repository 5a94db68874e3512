/*
 * Runnable that takes a finished score popup off the stage and queues the label for recycling.
 */
package unnamed;

class PopupRemover implements Runnable {
  final ScoreDisplay display;
  final TextLabel popup;

  PopupRemover(ScoreDisplay display, TextLabel popup) {
    this.display = display;
    this.popup = popup;
  }

  @Override
  public void run() {
    display.stage.removeActor(popup);
    SpriteCache.queueRecycle(SpriteCache.textFactory, popup);
  }
}
