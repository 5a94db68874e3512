/*
 * Builds a path of planets ahead of the player and removes the ones left behind. Each update
 * compares the player position with a cursor. Within 25 units it places one planet of a random
 * type, advances the cursor and nudges the heading. It then releases every planet farther than 50
 * units. Super stars and fuel cans are placed two radii from a given planet.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.misania.gravityrun.ResNames;

public class ObstacleSpawner extends Spawner {

    private Vector2 position = new Vector2(0,0);
    /**
     * Step vector; it is rescaled before each use, so only its heading persists.
     */
    private Vector2 direction = new Vector2(15, 0);

    public ObstacleSpawner(GameWorld game) {
        super(game);
        spawnCount = 0;
    }

    @Override
    public void update(float x, float y) {
        float distance = new Vector2().set(position).sub(x, y).len();
        Stage stage = game.stage;
        // Coming within 25 units of the cursor yields one planet, after which the cursor moves on.
        if (distance < 25) {
            spawnCount++;

            // New planet
            int nextType = random.nextInt(8);
            // Radius 64 to 95.
            float radius = 64 + random.nextInt(32);
            CelestialBody planet;
            // nextType is 0 to 7. HalvenPlanet, MoonPlanet and PlanetWithMeteorites each have one
            // chance in eight; RockyPlanet takes the other five.
            if (nextType == 0) {
                direction.nor().scl(9);
                position.add(direction);
                // Besides position and radius, it gets the heading angle plus 120 degrees.
                planet = new HalvenPlanet(position.x * BodyFactory.PIXELS_PER_METER,
                        position.y * BodyFactory.PIXELS_PER_METER, direction.angle() + 120, radius, world, stage);

            } else if (nextType == 1) {
                direction.nor().scl(9);
                position.add(direction);
                planet = new MoonPlanet(position.x * BodyFactory.PIXELS_PER_METER,
                        position.y * BodyFactory.PIXELS_PER_METER, radius, world, stage);

            } else if (nextType == 2) {
                // Meteorite and rocky planets step 7.5 rather than 9, so the next cursor is 15
                // units on instead of 18.
                direction.nor().scl(7.5f);
                position.add(direction);
                planet = new PlanetWithMeteorites(position.x * BodyFactory.PIXELS_PER_METER,
                        position.y * BodyFactory.PIXELS_PER_METER, radius, world, stage);

            } else {
                direction.nor().scl(7.5f);
                position.add(direction);
                planet = new RockyPlanet(position.x * BodyFactory.PIXELS_PER_METER,
                        position.y * BodyFactory.PIXELS_PER_METER, radius, world, stage);
            }

            position.add(direction);
            obstacles.add(planet);

            // Below -45 the turn is 0 to 14 degrees, above 45 it is 0 to -14, otherwise it is -15
            // to 14.
            float angle = GeometryUtil.angleOf(direction);
            if (angle < -45) {
                direction.rotate(random.nextInt(15));
            } else if (angle > 45) {
                direction.rotate(-random.nextInt(15));
            } else {
                direction.rotate(random.nextInt(30) - 15);
            }
        }

        for (int i = 0; i < obstacles.size(); i++) {
            CelestialBody planet = obstacles.get(i);
            float d = new Vector2().set(planet.getPosition()).scl(1f / BodyFactory.PIXELS_PER_METER).sub(x, y).len();
            // Planet positions are in pixels, so they are scaled down before this 50-unit test.
            // Star entities are only scheduled for removal, while sprite entities are removed at
            // once.
            if (d > 50) {
                // Remove previously allocated stuff
                if (planet.getRing() != null) {
                    game.stage.removeActor(planet.getRing());
                }
                for (SpriteActor star : planet.getStars()) {
                    SpriteCache.releaseSprite(ResNames.STAR, star);
                    game.scheduleRemoval(world.getBindings().findBinding(star));
                }
                for (SpriteActor sprite : planet.getSprites()) {
                    game.removeEntity(world.getBindings().findBinding(sprite));
                }
                obstacles.remove(i);
                // Recheck slot i after the removal shifted the list.
                i--;
            }
        }
    }

    @Override
    public void spawnSuperStar(CelestialBody planet) {
        Vector2 position = planet.getPosition();
        Vector2 offset = new Vector2().set(planet.getRadius()*2, 0).rotate(random.nextInt(360));
        final SpriteActor superStar = SpriteCache.obtainSprite(ResNames.SUPER_STAR);
        superStar.setPosition(position.x + offset.x, position.y + offset.y);
        superStar.addAction(new ScaleAction(1,0,1));
        Body body = BodyFactory.createBody(world, superStar, BodyDef.BodyType.StaticBody, BodyFactory.createMaterial(.1f, .1f, 10));
        world.addBinding(new BodyBinding(superStar, body, false, false));
        body.setUserData("superStar");
        superStars.add(superStar);
        game.stage.addActor(superStar);
    }

    @Override
    public void spawnFuel(CelestialBody planet) {
        Vector2 position = planet.getPosition();
        Vector2 offset = new Vector2().set(planet.getRadius()*2, 0).rotate(random.nextInt(360));
        final SpriteActor fuel = SpriteCache.obtainSprite(ResNames.FUEL);
        fuel.setPosition(position.x + offset.x, position.y + offset.y);
        Body body = BodyFactory.createBody(world, fuel, BodyDef.BodyType.StaticBody, BodyFactory.createMaterial(.1f, .1f, 10));
        world.addBinding(new BodyBinding(fuel, body, false, false));
        body.setUserData("fuel");
        fuelCans.add(fuel);
        game.stage.addActor(fuel);
    }

}
