/*
 * Box2D contact filter that decides collisions from the string user data on each body and also
 * performs pickups. When the ship touches a star, super star or fuel item, the item is collected,
 * a coin sound plays and score or fuel is updated, yet the pair is reported as non-colliding, so
 * the ship passes through. Meteorites pass through stars, super stars and planets. The ship
 * collides with meteorites, planets and crystals. Any other pair, or a body without user data,
 * does not collide.
 */
package unnamed;

import com.badlogic.gdx.physics.box2d.ContactFilter;
import com.badlogic.gdx.physics.box2d.Fixture;

class ShipContactFilter implements ContactFilter {
    final GameScene scene;

    ShipContactFilter(GameScene scene) {
        this.scene = scene;
    }

	// define which bodies will pass through each other and which aren't
	@Override
	public boolean shouldCollide(Fixture fixtureA, Fixture fixtureB) {
		Object body1UserData = fixtureA.getBody().getUserData();
		Object body2UserData = fixtureB.getBody().getUserData();
		boolean shouldCollide = false;
		if (body1UserData != null && body2UserData != null) {
			// The collected actor is the one on the fixture that is not the ship.
			Fixture other = body1UserData.equals("ship") ? fixtureB : fixtureA;
			if ((body1UserData.equals("ship") && body2UserData.equals("star")) || (body2UserData.equals("ship") && body1UserData.equals("star"))) { 
				// findEntity maps the star's body back to its entity so that the sprite itself can
				// be collected.
				SpriteActor star = (SpriteActor) scene.gameWorld.findEntity(other.getBody()).getActor();
				scene.gameWorld.galaxySpawner.collectStar(star);
				scene.app.resources.coinSound.play();
				// The score effect is placed at the star's origin point, which is its position
				// plus its origin offset.
				scene.gameWorld.stars.addHit(star.getX() + star.getOriginX(), star.getY() + star.getOriginY());
			} else if ((body1UserData.equals("ship") && body2UserData.equals("superStar")) || (body2UserData.equals("ship") && body1UserData.equals("superStar"))) {
				SpriteActor superStar = (SpriteActor) scene.gameWorld.findEntity(other.getBody()).getActor();
				scene.app.resources.coinSound.play();
				scene.gameWorld.galaxySpawner.collectSuperStar(superStar);
				scene.gameWorld.stars.addBonus(superStar.getX(), superStar.getY());
				// A super star also queues 5 solar energy.
				scene.gameWorld.fuel.queueSolar(5);
				// spawn connectors randomly around star
				for (int j = 0, count = scene.random.nextInt(2) + 2; j < count; j++) {
					scene.gameWorld.connectors.spawnConnector(
							superStar.getX() + scene.camera.getWidth() / 2.0f * (scene.random.nextInt(2) == 0 ? -1 : 1), 
							superStar.getY() + scene.camera.getHeight() / 2.0f * (scene.random.nextInt(2) == 0 ? -1 : 1), 
							superStar.getX(), superStar.getY());
				}
			} else if ((body1UserData.equals("ship") && body2UserData.equals("fuel")) || (body2UserData.equals("ship") && body1UserData.equals("fuel"))) {
				SpriteActor fuel = (SpriteActor) scene.gameWorld.findEntity(other.getBody()).getActor();
				scene.app.resources.coinSound.play();
				scene.gameWorld.galaxySpawner.collectFuel(fuel);
				scene.gameWorld.fuel.refuel();
			} else  if ((body1UserData.equals("meteorite") && body2UserData.equals("star")) || (body2UserData.equals("meteorite") && body1UserData.equals("star")) ||
					(body1UserData.equals("meteorite") && body2UserData.equals("superStar")) || (body2UserData.equals("meteorite") && body1UserData.equals("superStar")) ||
					(body1UserData.equals("meteorite") && body2UserData.equals("planet")) || (body2UserData.equals("meteorite") && body1UserData.equals("planet"))) { 
				shouldCollide = false;
			} else if ((body1UserData.equals("meteorite") && body2UserData.equals("ship")) || (body2UserData.equals("meteorite") && body1UserData.equals("ship"))) {
				shouldCollide = true;
			} else if ((body1UserData.equals("planet") && body2UserData.equals("ship")) || (body2UserData.equals("planet") && body1UserData.equals("ship"))) {
				shouldCollide = true;
			} else if ((body1UserData.equals("crystal") && body2UserData.equals("ship")) || (body2UserData.equals("crystal") && body1UserData.equals("ship"))) {
				shouldCollide = true;
			}
		}
		return shouldCollide;
	}
}
