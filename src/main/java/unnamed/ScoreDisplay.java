/*
 * Shows the score beside a star icon and counts it up gradually. addHit and addBonus show a popup
 * and add to pendingPoints, and update moves pending points into the score faster when the backlog
 * is larger. Hits less than 0.5 s apart build a combo. update also shrinks the label back from its
 * 1.2 pulse and posts the removal of any popup that has shrunk to 0.
 */
package unnamed;

import com.misania.gravityrun.ResNames;

import java.util.ArrayList;

public class ScoreDisplay extends GameComponent implements Updatable {
  private TextLabel scoreLabel;
  private SpriteActor starIcon;

  // Used to track smooth increment of score upon collecting points
  private int score, pendingPoints;
  private float tickTimer;

  // Tracks combo streaks
  private float comboTimer;
  private int combo, hits;

  private ArrayList<TextLabel> popups = new ArrayList<TextLabel>();

  public ScoreDisplay(GameWorld game) {
    super(game);
  }

  public void create() {
    starIcon = new SpriteActor(8, 40, assets.getRegion(ResNames.STAR_ICON),
        skin);
    starIcon.setInteractive(true);
    // Laid out with a wide digit string first so the vertical centring uses a full-height line,
    // and only then set to "0".
    scoreLabel = new TextLabel(0, 0, assets.headerFont, "01234567890", skin);
    scoreLabel.setPosition(starIcon.getX() + starIcon.getWidth() + 8,
        starIcon.getY() + starIcon.getHeight() / 2 - scoreLabel.getHeight() / 2);
    scoreLabel.setOriginY(scoreLabel.getHeight() / 2);
    scoreLabel.setText("0");
  }

  public void show() {
    hud.addActor(starIcon);
    hud.addActor(scoreLabel);
  }

  public void hide() {
    hud.removeActor(starIcon);
    hud.removeActor(scoreLabel);
    for (TextLabel p : popups)
      stage.removeActor(p);
  }

  @Override
  public void update(float delta) {
    comboTimer += delta;

    // Shrinks at 0.5 per second back to 1, so a 1.2 pulse lasts 0.4 s.
    scoreLabel.setScale(Math.max(1, scoreLabel.getScale() - delta / 2));

    if (pendingPoints > 0) tickTimer += delta;
    // Points move in at max(5, pending) per second. Example: with 20 pending, tickInc is 0.05; a
    // timer of 0.12 moves 2 points and carries 0.02 over.
    float tickInc = 1f / Math.max(5, pendingPoints);
    float pointsToAdd = Math.min((int) (tickTimer / tickInc), pendingPoints);
    if (pointsToAdd != 0) {
      pendingPoints -= pointsToAdd;
      score += pointsToAdd;
      scoreLabel.setText("" + score);
      tickTimer -= tickInc * pointsToAdd;
    }

    for (int i = 0; i < popups.size(); i++) {
      TextLabel popup = popups.get(i);
      if (popup.getScale() == 0) {
        popups.remove(i);
        i--;
        app.handler.post(new PopupRemover(this, popup));
      }
    }
  }

  public void addHit(float x, float y) {
    hits++;

    if (comboTimer < 0.5f) combo++;
    else combo = (hits / 25) + 1;
    comboTimer = 0;

    // Draw popup with points
    TextLabel popup = SpriteCache.textFactory.obtain();
    popup.setPosition(x, y);
    popup.setText("+" + combo);
    popup.addAction(new SequenceAction(new ScaleAction(0.33f, 0.1f, 1), new DelayAction(
        0.33f), new ScaleAction(0.33f, 1, 0)));
    stage.addActor(popup);
    popups.add(popup);

    // Add points to pending score
    addPending(combo);
  }

  public void addBonus(float x, float y) {
    // Draw popup with points
    TextLabel popup = SpriteCache.textFactory.obtain();
    popup.setPosition(x, y);
    popup.setText("+25");
    popup.addAction(new SequenceAction(new ScaleAction(0.33f, 0.1f, 1), new DelayAction(
        0.33f), new ScaleAction(0.33f, 1, 0)));
    stage.addActor(popup);
    popups.add(popup);

    addPending(25);
  }

  public void addPending(int pending) {
    scoreLabel.setScale(1.2f);
    pendingPoints += pending;
  }

  /**
   * Clamped at 0, and pending points are left unchanged.
   */
  public void subtractScore(int points) {
    score = Math.max(0, score - points);
  }

  public int getScore() {
    return score;
  }

  @Override
  public void dispose() {}
}
