/*
 * Base for path spawners, holding the planet, super-star and fuel lists and the random source that
 * subclasses fill in from update. detachSprites pulls these sprites off a stage and returns stars
 * to SpriteCache.
 */
package unnamed;

import com.misania.gravityrun.ResNames;

import java.util.ArrayList;
import java.util.Random;

public abstract class Spawner {

    protected Random random = new Random();

    protected GameWorld game;
    protected ArrayList<CelestialBody> obstacles;
    protected ArrayList<SpriteActor> superStars;
    protected ArrayList<SpriteActor> fuelCans;

    protected PhysicsWorld world;
    protected int spawnCount;
    protected int spawnInterval;
    protected int phase;

    protected Spawner(GameWorld game) {
        this.game = game;
        obstacles = new ArrayList<CelestialBody>();
        superStars = new ArrayList<SpriteActor>();
        fuelCans = new ArrayList<SpriteActor>();
        world = game.world;

        // nextInt(3) + 10 gives an interval of 10 to 12.
        spawnInterval = random.nextInt(3) + 10;
    }

    public void detachSprites(Stage stage) {
        for (CelestialBody planet : getObstacles()) {
            for (int i = 0; i < planet.getSprites().size(); i++) {
                SpriteActor sprite = planet.getSprites().get(i);
                sprite.setVisible(false);
                stage.removeActor(sprite);
            }
            for (int i = 0; i < planet.getStars().size(); i++) {
                SpriteActor sprite = planet.getStars().get(i);
                // Stars go back to the cache instead of being only hidden.
                SpriteCache.releaseSprite(ResNames.STAR, sprite);
            }
            if (planet.getRing() != null) {
                stage.removeActor(planet.getRing());
            }
        }
        for (SpriteActor superStar : getSuperStars()) {
            superStar.setVisible(false);
            stage.removeActor(superStar);
        }
        for (SpriteActor fuelCan : getFuelCans()) {
            fuelCan.setVisible(false);
            stage.removeActor(fuelCan);
        }
    }

    public abstract void update(float x, float y);

    public abstract void spawnSuperStar(CelestialBody planet);

    public abstract void spawnFuel(CelestialBody planet);

    public int getPhase() {
        return phase;
    }

    public int getSpawnCount() {
        return spawnCount;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public int getSpawnInterval() {
        return spawnInterval;
    }

    /**
     * These getters return the live lists, so callers share changes with the spawner.
     */
    public ArrayList<SpriteActor> getFuelCans() {
        return fuelCans;
    }

    public void setSpawnInterval(int spawnInterval) {
        this.spawnInterval = spawnInterval;
    }

    public ArrayList<CelestialBody> getObstacles() {
        return obstacles;
    }

    public ArrayList<SpriteActor> getSuperStars() {
        return superStars;
    }
}
