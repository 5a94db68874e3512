/*
 * Keeps a trail of planets just ahead of the player and removes those left behind. Each update
 * measures the player's distance to spawnPosition. Within 25 units it places one planet and moves
 * the spawn point forward along spawnDirection. That direction turns a little at random on every
 * spawn but is pulled back once its angle goes past 45 either way. The same call then removes
 * planets more than 50 units away along with their ring, stars and sprites. spawnSuperStar and
 * spawnFuel each put a pickup two radii from a body, bound to a static physics body tagged by its
 * user data.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.misania.gravityrun.ResNames;

public class ObjectSpawner extends Spawner {

    /**
     * Spawn point in world units, scaled by PIXELS_PER_METER only when a planet is built; it keeps
     * its value between update calls.
     */
    private Vector2 spawnPosition = new Vector2(0F, 0F);
    private Vector2 spawnDirection = new Vector2(15F, 0F);

    public ObjectSpawner(GameWorld world) {
        super(world);
    }

    @Override
    public void detachSprites(Stage stage) {
        super.detachSprites(stage);
    }

    @Override
    public void update(float x, float y) {

        float distance = new Vector2().set(spawnPosition).sub(x, y).len();
        Stage scene = game.stage;

        // Spawn the next planet once the player gets close to the spawn point
        if (distance < 25) {
            spawnCount++;

            // Radius is 64 to 95, from nextInt(32) giving 0 to 31.
            float radius = random.nextInt(32) + 64;

            ResNames[] names = new ResNames[] {
                    ResNames.PURPLE_PLANET_1,
                    ResNames.PURPLE_PLANET_2,
                    ResNames.PURPLE_PLANET_3
            };

            // Normalising, then scaling, keeps each step 6 long however far the direction has
            // turned; the starting (15, 0) becomes (6, 0).
            spawnDirection.nor().scl(6f);

            // The point moves twice per spawn, so from (0, 0) the planet sits at (6, 0) and the
            // next trigger point is (12, 0).
            spawnPosition.add(spawnDirection);
            TexturedPlanet planet = new TexturedPlanet(spawnPosition.x * BodyFactory.PIXELS_PER_METER,
                    spawnPosition.y * BodyFactory.PIXELS_PER_METER, radius, GeometryUtil.pick(names), world, scene);

            spawnPosition.add(spawnDirection);

            obstacles.add(planet);

            // Steer the path back towards the horizontal when it turns too far
            float angle = GeometryUtil.angleOf(spawnDirection);
            if (angle < -45) {
                // Turns by 0 to 14 degrees.
                spawnDirection.rotate(random.nextInt(15));
            } else if (angle > 45){
                spawnDirection.rotate(-random.nextInt(15));
            } else {
                // Inside the band the turn is -15 to 14 degrees.
                spawnDirection.rotate(random.nextInt(30) - 15);
            }
        }

        // Remove planets that are far away from the player
        for (int i=0; i < obstacles.size(); i++) {
            CelestialBody planet = obstacles.get(i);

            // Planet positions are in pixels, so they are divided back to world units before
            // comparing with the player.
            float distanceToPlayer = new Vector2().set(planet.getPosition()).scl(1f / BodyFactory.PIXELS_PER_METER).sub(x, y).len();
            if (distanceToPlayer > 50f) {
                if (planet.getRing() != null) {
                    game.stage.removeActor(planet.getRing());
                }
                for (SpriteActor starSprite : planet.getStars()) {
                    SpriteCache.releaseSprite(ResNames.STAR, starSprite);
                    game.scheduleRemoval(world.getBindings().findBinding(starSprite));
                }
                for (SpriteActor sprite : planet.getSprites()) {
                    game.removeEntity(world.getBindings().findBinding(sprite));
                }
                obstacles.remove(i);
                // Removing shifts the next planet into index i, so i is stepped back to avoid
                // skipping it.
                i--;
            }
        }
    }

    @Override
    public void spawnSuperStar(CelestialBody body) {
        Vector2 bodyPos = body.getPosition();
        // Offset of length twice the radius, turned by 0 to 359 degrees.
        Vector2 pos = new Vector2().set(body.getRadius() * 2f, 0).rotate(random.nextInt(360));
        SpriteActor superStar = SpriteCache.obtainSprite(ResNames.SUPER_STAR);
        superStar.setPosition(bodyPos.x + pos.x, bodyPos.y + pos.y);
        superStar.addAction(new ScaleAction(1f, 0f, 1f));

        Body starBody = BodyFactory.createBody(world, superStar, BodyType.StaticBody,
                BodyFactory.createMaterial(0.1f, 0.1f, 10f));
        world.addBinding(new BodyBinding(superStar, starBody, false, false));
        // The string tag is the only thing here that marks this body as a super star.
        starBody.setUserData("superStar");

        superStars.add(superStar);
        game.stage.addActor(superStar);
    }

    @Override
    public void spawnFuel(CelestialBody body) {
        Vector2 bodyPos = body.getPosition();
        Vector2 pos = new Vector2().set(body.getRadius() * 2f, 0).rotate(random.nextInt(360));
        SpriteActor fuelCan = SpriteCache.obtainSprite(ResNames.FUEL);
        fuelCan.setPosition(bodyPos.x + pos.x, bodyPos.y + pos.y);

        Body fuelBody = BodyFactory.createBody(world, fuelCan, BodyType.StaticBody,
                BodyFactory.createMaterial(0.1f, 0.1f, 10f));
        world.addBinding(new BodyBinding(fuelCan, fuelBody, false, false));
        fuelBody.setUserData("fuel");

        fuelCans.add(fuelCan);
        game.stage.addActor(fuelCan);
    }
}
