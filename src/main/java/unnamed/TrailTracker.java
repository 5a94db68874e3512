/*
 * Follows the ship each frame. It pushes the ship when it falls more than 50 units behind its
 * furthest x or strays more than 16 units from the nearest obstacle. It also adds up the distance
 * travelled, drops a trail mark every 32 px while keeping the last 7, and counts full turns from
 * the body angle. reset clears only the turn counts.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

public class TrailTracker extends GameComponent implements Updatable {
  private float distance;
  private float lastTrailX, lastTrailY;
  private float prevX, prevY;
  /** Whether prevX and prevY hold the ship's position of an earlier frame. */
  private boolean tracking;
  private float prevAngle;
  /**
   * Furthest x reached so far, truncated to an int.
   */
  private int furthestX;
  private int clockwiseTurns, counterClockwiseTurns;
  private ArrayList<ColorRect> trails = new ArrayList<ColorRect>();

  public TrailTracker(GameWorld game) {
    super(game);
  }

  public void reset() {
    clockwiseTurns = 0;
    counterClockwiseTurns = 0;
  }

  public void hide() {}

  public void clearTrails() {
    for (int i = 0; i < trails.size(); i++)
      stage.removeActor(trails.get(i));
  }

  @Override
  public void update(float delta) {
    float x = game.ship.getSprite().getX();
    float y = game.ship.getSprite().getY();
    Body body = game.ship.getBody();
    float u = body.getPosition().x;
    float v = body.getPosition().y;

    if (furthestX < u) furthestX = (int) u;
    // A force of 500 along +x is applied every frame for as long as the gap stays above 50.
    if (furthestX - u > 50) {
      body.applyForceToCenter(new Vector2(500, 0), true);
    }

    // Adjust ship position if too far away from any planet
    Vector2 dir = game.galaxySpawner.getOffsetToNearest(u, v);
    // dir is in meters; beyond 16 units, a force of 500 pulls the ship toward the nearest
    // obstacle.
    if (dir != null && dir.len() > 16) {
      body.applyForceToCenter(dir.nor().scl(500), true);
    }

    // Sprite pixels are converted to meters. The first frame only records where the ship starts.
    if (tracking) distance += GeometryUtil.distance(x, y, prevX, prevY) / pixelsPerMeter;
    tracking = true;
    prevX = x;
    prevY = y;

    // Trail spacing is measured in sprite pixels from the last mark.
    if (Math.sqrt(Math.pow(lastTrailX - x, 2) + Math.pow(lastTrailY - y, 2)) > 32) {
      // Draw track
      ColorRect track = SpriteCache.frameFactory.obtain();
      track.setPosition(game.ship.getSprite().getWidth() / 2
          + x, game.ship.getSprite().getHeight() / 2 + y);
      track.setColor(Color.TRACK);
      track.setName("track");
      stage.addActor(track);
      trails.add(track);
      // Past 7 marks, the oldest fades and is recycled, so at most 7 stay.
      if (trails.size() > 7) {
        ColorRect remove = trails.get(0);
        SpriteCache.queueFadeRecycle(SpriteCache.frameFactory, remove);
        trails.remove(0);
      }

      lastTrailX = x;
      lastTrailY = y;
    }

    int check = getTurnDirection();
    if (check == 1) clockwiseTurns++;
    else if (check == -1) counterClockwiseTurns++;
  }

  /**
   * Counts a turn when the angle moves more than 0.95 of a turn from prevAngle, and it changes
   * prevAngle. Example: from 0, an angle of 6.0 returns 1 and moves the reference to 6.283, so the
   * next 1 comes past about 12.25.
   */
  public int getTurnDirection() {
    float currentAngle = game.ship.getBody().getAngle();
    if (prevAngle - currentAngle > ((2 * Math.PI) * 0.95f)) {
      prevAngle = currentAngle - (float) ((2 * Math.PI) - Math.abs(prevAngle
          - currentAngle));
      return -1;
    } else if (prevAngle - currentAngle < -((2 * Math.PI) * 0.95f)) {
      prevAngle = currentAngle + (float) ((2 * Math.PI) - Math.abs(prevAngle
          - currentAngle));
      return 1;
    }
    return 0;
  }

  public float getDistance() {
    return distance;
  }

  @Override
  public void dispose() {}

  public int getTurnCount() {
    return counterClockwiseTurns + clockwiseTurns;
  }
}
