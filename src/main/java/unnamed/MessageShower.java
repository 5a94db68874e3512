/*
 * Adds a centred label 8 px below the lowest message shown, or below the camera top when there are
 * none. It grows in over 0.5 s, holds for 2 s, then shrinks to scale 0, when MessageManager.update
 * removes it.
 */
package unnamed;

class MessageShower implements Runnable {
  final MessageManager manager;
  final String text;

  MessageShower(MessageManager manager, String text) {
    this.manager = manager;
    this.text = text;
  }

  @Override
  public void run() {
    float lowestY = manager.camera.getHeight();
    for (TextLabel l : manager.messages)
      lowestY = l.getY() < lowestY ? l.getY() : lowestY;

    TextLabel message = new TextLabel(0, 0, manager.assets.headerFont,
        text, ActivityHolder.instance.skin);
    message.setPosition(manager.camera.getWidth() / 2
        - message.getWidth() / 2, lowestY - message.getHeight() - 8);
    message.setOrigin(message.getWidth() / 2, message.getHeight() / 2);
    message.addAction(new SequenceAction(new ScaleAction(0.5f, 0, 1),
        new DelayAction(2f), new ScaleAction(0.5f, 1, 0)));
    manager.hud.addActor(message);
    manager.messages.add(message);
  }
}
