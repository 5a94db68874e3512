/*
 * Box2D query callback that sets the controller's inMeteoriteBelt flag when a fixture's body has
 * planetMeteorites as user data. It always returns true, so the query visits every fixture.
 */
package unnamed;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;

class PlanetQueryCallback implements QueryCallback {
  final SteeringController controller;

  PlanetQueryCallback(SteeringController controller) {
    this.controller = controller;
  }

  @Override
  public boolean reportFixture(Fixture fixture) {
    if ("planetMeteorites".equals(fixture.getBody().getUserData())) {
      controller.inMeteoriteBelt = true;
      return true;
    }
    return true;
  }
}
