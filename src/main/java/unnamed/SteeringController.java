/*
 * Controls the ship's spin and speed each frame. While boosting, spin grows toward the input
 * direction; without input it decays toward zero. In slow motion, spin is set straight to the full
 * steering force in the input direction. Linear speed is capped at the engine force, and the cap
 * is lowered when a meteorite belt lies near the ship.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class SteeringController extends GameComponent implements Updatable {
  boolean inMeteoriteBelt;

  public SteeringController(GameWorld game) {
    super(game);
  }

  public void create() {}

  public void show() {}

  public void hide() {}

  @Override
  public void update(float delta) {
    Body body = game.ship.getBody();
    float u = body.getPosition().x;
    float v = body.getPosition().y;

    float angularVelocity = body.getAngularVelocity();
    float direction;
    // direction is the sign of the current spin: 1, −1 or 0.
    if (angularVelocity != 0) direction = Math.abs(angularVelocity) / angularVelocity;
    else direction = 0;

    int dir = game.input.getDirection();
    float angular = 0;
    // With input, spin grows by steeringAcceleration*delta toward dir, capped at ±steeringForce.
    // Otherwise it decays by gravityStrength*delta toward zero without crossing it.
    if (game.fuel.boosting && dir != 0) {
      float val = ShipConfig.steeringAcceleration * delta;
      if (dir == 1) angular = Math.min(val * dir + angularVelocity,
          ShipConfig.steeringForce);
      else angular = Math.max(val * dir + angularVelocity,
          -ShipConfig.steeringForce);
    } else {
      float val = ShipConfig.gravityStrength * delta;
      // Example with a decay of 0.5 per frame: a spin of −2 becomes −1.5, and −0.3 becomes
      // min(0.2, 0) = 0.
      if (direction == -1) angular = Math.min(angularVelocity - direction * val,
          0);
      else angular = Math.max(angularVelocity - direction * val, 0);
    }
    body.setAngularVelocity(game.isSlowMotion() ? dir * ShipConfig.steeringForce
        : angular);

    Vector2 velocity = game.ship.getBody().getLinearVelocity();
    float maxEngineForce = ShipConfig.engineForce;

    // Cleared before each query; PlanetQueryCallback sets it again when a belt is found.
    inMeteoriteBelt = false;
    // A 1.5 unit box around the ship. A meteorite belt in it lowers the speed cap, for example 6
    // to 4.
    world.queryAABB(new PlanetQueryCallback(this), u - 0.75f,
        v - 0.75f, u + 0.75f, v + 0.75f);
    if (inMeteoriteBelt) maxEngineForce /= 1.5f;

    // Scales the whole vector, so the direction of travel is kept.
    if (velocity.len() > maxEngineForce) velocity.nor().scl(maxEngineForce);
    game.ship.getBody().setLinearVelocity(velocity);
  }

  @Override
  public void dispose() {}
}
