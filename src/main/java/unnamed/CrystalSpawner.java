/*
 * Builds a path of planets with loose crystals ahead of the player and tears down what falls
 * behind. Each update compares the player position with a cursor. Within 25 units it places one
 * planet and scatters two or three drifting crystal bodies around it. It then advances the cursor
 * and nudges the heading. The same call removes every planet farther than 50 units and at most one
 * distant crystal.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.misania.gravityrun.ResNames;

import java.util.ArrayList;

public class CrystalSpawner extends Spawner {

    /**
     * Polygon outlines for crystal bodies, one per crystal texture; keep the outer order equal to
     * crystalNames, since spawnCrystal uses one random index for both.
     */
    private float[][][] crystalShapes = new float[][][]{
            {{52,1},{41,9},{41,25},{47,34},{35,49},{16,47},{0,53},{2,67},{18,80},
                    {39,80},{48,67},{43,57},{55,41},{68,38},{82,22}},
            {{54,1},{49,7},{53,16},{30,28},{20,34},{43,51},{37,57},{38,68},{25,73},
                    {0,66},{1,80},{12,93},{27,101},{37,93},{45,75},{69,73},{73,55},{57,47},
                    {48,45},{50,35},{70,24},{72,19},{60,2}},
            {{15,0},{0,11},{25,30},{23,49},{15,70},{52,79},{54,55},{69,48},{84,53},{95,45},
                    {81,27},{45,20},{37,6}},
            {{51,1},{30,7},{27,27},{3,30},{2,39},{20,53},{14,62},{26,84},{44,87},{47,102},
                    {53,106},{57,91},{51,78},{51,65},{55,57},{70,55},{55,31},{58,25},{54,19},
                    {63,16},{63,10}}
    };

    /**
     * Spawn cursor in the same units as update's x and y; multiplied by
     * BodyFactory.PIXELS_PER_METER when placing bodies.
     */
    private Vector2 position = new Vector2(0,0);
    /**
     * Step vector; it is renormalised and rescaled before each use, so only its heading carries
     * over between spawns.
     */
    private Vector2 direction = new Vector2(15, 0);

    private Vector2 spawnPoint = new Vector2();
    private Vector2 offset = new Vector2();

    private ArrayList<SpriteActor> crystals = new ArrayList<SpriteActor>();

    private ResNames[] crystalNames;
    /**
     * Regions cached in crystalNames order, so update can map a crystal's region back to its name
     * when releasing it.
     */
    private Texture[] crystalRegions;

    public CrystalSpawner(GameWorld game) {
        super(game);

        spawnCount = 0;
        crystalNames = new ResNames[]{ResNames.CRYSTAL1, ResNames.CRYSTAL2, ResNames.CRYSTAL3, ResNames.CRYSTAL4};
        crystalRegions = new Texture[crystalNames.length];
        for (int i = 0; i < crystalNames.length; i++) {
            crystalRegions[i] = ActivityHolder.instance.resources.getRegion(crystalNames[i]);
        }
    }

    @Override
    public void detachSprites(Stage stage) {
        super.detachSprites(stage);

        for (SpriteActor crystal : crystals) {
            game.removeEntity(game.world.getBindings().findBinding(crystal));
        }
    }

    @Override
    public void update(float x, float y) {
        float distance = new Vector2().set(position).sub(x, y).len();
        Stage stage = game.stage;
        if (distance < 25) {
            spawnCount++;

            // New planet
            float radius = 96 + random.nextInt(32);
            CelestialBody planet;
            // One planet in three is a BluePlanet and the rest are CrystalPlanet; either sits 9
            // units along the heading.
            if (random.nextInt(3) == 0) {
                direction.nor().scl(9);
                position.add(direction);
                planet = new BluePlanet(position.x * BodyFactory.PIXELS_PER_METER,
                        position.y * BodyFactory.PIXELS_PER_METER, radius, world, stage);

            } else {
                direction.nor().scl(9);
                position.add(direction);
                planet = new CrystalPlanet(position.x * BodyFactory.PIXELS_PER_METER,
                        position.y * BodyFactory.PIXELS_PER_METER, radius, world, stage);
            }

            // Some crystals
            float[] angles = new float[]{-45, 0, 45, 135, 180, 225};
            // nextInt(2) + 2 gives two or three crystals.
            for (int i = 0, count = random.nextInt(2)+2; i < count; i++) {
                spawnPoint.set(position);
                // Offset is in pixels: 2.3 to 2.8 radii, e.g. radius 100 gives 230 to 280.
                offset.set(0, radius * 2.3f + random.nextFloat() * radius * .5f);
                // The offset starts along +y and turns by a base angle plus up to 15 degrees
                // either way. This covers -60..60 and 120..240, so crystals never lie within 30
                // degrees of the x axis from the planet.
                offset.rotate(angles[random.nextInt(angles.length)] + random.nextFloat() * 30 - 15);
                spawnPoint.scl(BodyFactory.PIXELS_PER_METER);
                spawnPoint.add(offset);
                spawnCrystal(spawnPoint.x, spawnPoint.y, stage);
            }

            // Second step, so the next cursor lands 18 units past the previous one.
            position.add(direction);
            obstacles.add(planet);

            // Below -45 the heading turns by 0 to 14 degrees, above 45 by 0 to -14, otherwise by
            // -15 to 14.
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
            // Planet positions are in pixels and are scaled down before this test.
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
                // Recheck slot i, which now holds the element shifted down by the removal.
                i--;
            }
        }

        for (int i = 0; i < crystals.size(); i++) {
            SpriteActor crystal = crystals.get(i);
            float d = new Vector2().set(crystal.getX(), crystal.getY()).scl(1f / BodyFactory.PIXELS_PER_METER).sub(x, y).len();
            if (d > 50) {
                ResNames name = null;
                // Matching the region recovers the ResNames the sprite must be released under.
                for (int j = 0; j < crystalRegions.length; j++) {
                    if (crystal.getTextureRegion().equals(crystalRegions[j])) {
                        name = crystalNames[j];
                        break;
                    }
                }
                crystals.remove(i);
                game.scheduleRemoval(game.findEntityByKey(crystal));

                SpriteCache.releaseSpriteWithFade(name, crystal);
                // At most one crystal is released per update; others wait for later calls.
                return;
            }
        }
    }

    private void spawnCrystal(float x, float y, Stage stage) {
        // Choose a crystal
        int crystalIndex = random.nextInt(crystalNames.length);

        SpriteActor crystal = SpriteCache.obtainSprite(crystalNames[crystalIndex]);
        crystal.setPosition(x - crystal.getWidth() / 2, y - crystal.getHeight() / 2);
        crystals.add(crystal);
        crystal.setVisible(true);
        stage.addActor(crystal);
        Body body = GeometryUtil.createPolygonBody(crystalShapes[crystalIndex], crystal, BodyDef.BodyType.DynamicBody, true, BodyFactory.createMaterial(500, .1f, 10), world);
        body.setUserData("crystal");
        // With zero gravity scale the crystal only drifts: each velocity component falls in
        // [-0.03125, 0.03125), and spin falls in [0, 0.25).
        body.setGravityScale(0f);
        body.setLinearVelocity(random.nextFloat()/16-.03125f, random.nextFloat()/16-.03125f);
        body.setAngularVelocity(random.nextFloat()/4);
    }

    @Override
    public void spawnSuperStar(CelestialBody planet) {
        Vector2 position = planet.getPosition();
        // Two radii from the planet's pixel center, at a random whole-degree angle.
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
