/*
 * Stores the steering direction coming from touch input and turns it into boost control and a
 * steering vector. setDirection must run for boosting to start or stop.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.Settings;

public class InputController extends GameComponent implements Updatable {
  private int direction;
  private TouchListener touchListener;

  public InputController(GameWorld game) {
    super(game);
  }

  public void create() {
    touchListener = new TouchSteerListener(this);
  }

  /**
   * Boost starts or stops with the raw input. Inversion flips only the stored sign.
   */
  public void setDirection(int direction) {
    if (direction == 0) game.fuel.stopBoost();
    else game.fuel.startBoost();
    this.direction = direction;
    if (PlayerData.getInstance().getSetting(Settings.INVERT_STEERING)) this.direction =
        -this.direction;
  }

  public void show() {
    hud.registerTouchArea(touchListener);
  }

  public void hide() {
    hud.unregisterTouchArea(touchListener);
  }

  @Override
  public void update(float delta) {}

  public int getDirection() {
    return direction;
  }

  private Vector2 tmpSteer = new Vector2();

  public Vector2 getSteering() {
    // diff is the gap between heading and travel angle, folded into 0 to 180.
    float angle = (float) Math.toDegrees(game.ship.getBody().getAngle()) % 360;
    float diff = Math.abs(angle - GeometryUtil.angleOf(game.ship.getBody().getLinearVelocity())) % 360;
    diff = diff > 180 ? 360 - diff : diff;

    // The vector is 1 or 5 long and is scaled by at least steeringLimit / 5. Example: a 180 degree
    // gap uses the full steeringLimit.
    tmpSteer = GeometryUtil.polarVector(angle, game.isSlowMotion() ? 1 : 5);
    tmpSteer.scl(Math.max(ShipConfig.steeringLimit / 5, (Math.abs(
        diff) / 180) * ShipConfig.steeringLimit));

    return tmpSteer;
  }

  @Override
  public void dispose() {}
}
