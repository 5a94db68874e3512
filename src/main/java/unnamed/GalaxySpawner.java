/*
 * Picks a Spawner from the player's current galaxy and drives it from the ship's position. update
 * re-runs spawning once the ship has moved more than 3 units, posts a fuel task after a growing
 * number of spawns, and advances moon motion. The collect methods take stars, super stars and fuel
 * out of the spawner's lists and schedule their physics bindings for removal. Finishing a system's
 * stars either advances the phase or posts a SuperStarSpawnTask. Obstacle positions are in pixels
 * and are divided by pixelsPerMeter before being compared with body positions. init must run
 * before update, because it creates the spawner and the random source.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.misania.gravityrun.ResNames;
import com.misania.gravityrun.playerdata.PlayerData;

import java.util.Random;

public class GalaxySpawner extends GameComponent implements Updatable {
  Spawner galaxy;

  /**
   * Ship position at the last spawning pass. It starts at (15, 0), so a pass only happens once the
   * ship is more than 3 units from there.
   */
  private Vector2 lastPosition;

  Random random;

  /**
   * nextCheckpoint is the number of spawns needed before the next fuel post, and it grows by 4
   * after each post: 5, then 9, then 13.
   */
  private int lastCheckpoint, nextCheckpoint;

  public GalaxySpawner(GameWorld game) {
    super(game);
  }

  public void init() {
    random = new Random();
    lastPosition = new Vector2(15, 0);
    lastCheckpoint = 0;
    nextCheckpoint = 5;

    switch (PlayerData.getInstance().getCurrentGalaxy()) {
    case ORION:
      galaxy = new ObstacleSpawner(game);
      break;
    case CANES:
      galaxy = new CrystalSpawner(game);
      break;
    case VIRGO:
      galaxy = new ObjectSpawner(game);
      break;
    default:
      galaxy = new ObstacleSpawner(game);
    }
    
    // Runs one pass at once, so obstacles exist before the first frame whenever the ship is more
    // than 3 units from (15, 0).
    update(0);
  }

  public void show() {}

  public void removeFromStage() {
    galaxy.detachSprites(stage);
  }

  @Override
  public void update(float delta) {
    // Position-based spawning
    Body body = game.ship.getBody();
    float x = body.getPosition().x;
    float y = body.getPosition().y;

    // Spawning re-runs every 3 units moved.
    if (new Vector2().set(x, y).sub(lastPosition).len() > 3) {
      galaxy.update(x, y);
      lastPosition.set(body.getWorldCenter());
    }

    // Example: with lastCheckpoint 0 and nextCheckpoint 5, the fifth spawn posts fuel; the next
    // post then needs 9 more spawns.
    if (galaxy.getSpawnCount() - lastCheckpoint >= nextCheckpoint) {
      lastCheckpoint = galaxy.getSpawnCount();
      nextCheckpoint += 4;
      // Posted to app.handler, so the fuel spawns later rather than inside this update.
      app.handler.post(new AddSystemTask(this));
    }

    for (CelestialBody system : galaxy.getObstacles()) {
      if (system instanceof MoonPlanet) {
        MoonPlanet moonSystem = (MoonPlanet) system;
        moonSystem.updateMoon(delta);
      }
    }
  }

  /**
   * Matches by identity, and returns null when no system holds the star.
   */
  private CelestialBody findSystemOf(SpriteActor star) {
    for (CelestialBody system : galaxy.getObstacles()) {
      for (SpriteActor s : system.getStars())
        if (s == star) return system;
    }
    return null;
  }

  private CelestialBody findNearestSystem(Vector2 position) {
    float smallest = Float.MAX_VALUE;

    CelestialBody system = null;
    for (CelestialBody s : galaxy.getObstacles()) {
      // Divides by pixelsPerMeter to put the obstacle in meters, the same unit as the query point.
      float distance = new Vector2().set(s.getPosition()).scl(1f / pixelsPerMeter).sub(
          position).len();
      if (distance < smallest) {
        smallest = distance;
        system = s;
      }
    }

    return system;
  }

  private Vector2 tmpPoint = new Vector2();

  /**
   * Gives the meter offset from (x, y) to the nearest obstacle, or null when there are none. The
   * same tmpPoint vector is returned on every call.
   */
  public Vector2 getOffsetToNearest(float x, float y) {
    CelestialBody system = findNearestSystem(tmpQuery.set(x, y));
    if (system == null) return null;
    tmpPoint.set(system.getPosition());
    tmpPoint.scl(1f / pixelsPerMeter);
    tmpPoint.sub(x, y);
    return tmpPoint;
  }

  private Vector2 tmpQuery = new Vector2();

  public void collectStar(SpriteActor star) {
    // Remove collected star
    CelestialBody system = findSystemOf(star);
    if (system == null) return;

    system.getStars().remove(star);
    SpriteCache.releaseSpriteWithFade(ResNames.STAR, star);
    game.scheduleRemoval(world.getBindings().findBinding(star));

    // When one star is left, a super star spawn is posted if the phase equals the spawn interval;
    // otherwise the phase goes up by one.
    if (system.getStars().size() == 1) {
      if (galaxy.getSpawnInterval() == galaxy.getPhase()) app.handler.post(new SuperStarSpawnTask(
          this, system));
      else galaxy.setPhase(galaxy.getPhase() + 1);
    }
  }

  public int getStarCount() {
    return galaxy.getPhase();
  }

  public void collectSuperStar(SpriteActor star) {
    galaxy.setPhase(galaxy.getPhase() + 1);

    galaxy.getSuperStars().remove(star);
    SpriteCache.releaseSprite(ResNames.SUPER_STAR, star);
    game.removeWithFade(star);
    game.scheduleRemoval(world.getBindings().findBinding(star));
  }

  public void collectFuel(SpriteActor fuel) {
    galaxy.getFuelCans().remove(fuel);
    SpriteCache.releaseSpriteWithFade(ResNames.FUEL, fuel);
    game.scheduleRemoval(world.getBindings().findBinding(fuel));
  }

  /**
   * Only planets within 3 radii pull. Example: max 1, radius 32 px and distance 2 gives 3.5 × 32 /
   * 4 = 28, which is capped to 12.
   */
  public Vector2 getGravityForce(Vector2 position, float max) {
    // The result is a new vector.
    Vector2 sum = new Vector2().set(0, 0);
    Vector2 resultant = new Vector2().set(0, 0);

    for (CelestialBody planet : galaxy.getObstacles()) {
      resultant.set(planet.getPosition());
      resultant.scl(1f / pixelsPerMeter);

      resultant.sub(position);

      float distance = resultant.len();
      if (resultant.len() < 3 * planet.getRadius() / pixelsPerMeter) {
        resultant.nor();
        resultant.scl(max * 3.5f * planet.getRadius() / (distance * distance));
        if (resultant.len() > 12) resultant.nor().scl(12);
        sum.add(resultant);
      }
    }

    return sum;
  }

  @Override
  public void dispose() {}
}
