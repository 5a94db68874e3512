/*
 * Shows text messages by posting a MessageShower for each one. update drops every label whose
 * scale has reached 0, which is the end of its shrink animation.
 */
package unnamed;

import java.util.ArrayList;

public class MessageManager extends GameComponent implements Updatable {
  ArrayList<TextLabel> messages = new ArrayList<TextLabel>();

  public MessageManager(GameWorld game) {
    super(game);
  }

  public void showMessage(String text) {
    app.handler.post(new MessageShower(this, text));
  }

  public void create() {}

  public void show() {}

  public void removeAll() {
    for (int i = 0; i < messages.size(); i++) {
      hud.removeActor(messages.get(i));
      messages.remove(i);
      // Steps back after removal so the element that shifted into index i is not skipped.
      i--;
    }
  }

  @Override
  public void update(float delta) {
    for (int i = 0; i < messages.size(); i++) {
      if (messages.get(i).getScale() == 0) {
        hud.removeActor(messages.get(i));
        messages.remove(i);
        i--;
      }
    }
  }

  @Override
  public void dispose() {}
}
