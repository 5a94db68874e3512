/*
 * Spawns a super star at the obstacle after the given system. It then resets the phase to 0, picks
 * a new spawn interval from 10 to 12 and shows a message.
 */
package unnamed;

import java.util.ArrayList;

class SuperStarSpawnTask implements Runnable {
  final GalaxySpawner spawner;
  final CelestialBody system;

  SuperStarSpawnTask(GalaxySpawner spawner, CelestialBody system) {
    this.spawner = spawner;
    this.system = system;
  }

  @Override
  public void run() {
    ArrayList<CelestialBody> obstacles = spawner.galaxy.getObstacles();
    int offset = 0;
    while (offset < obstacles.size() && system != obstacles.get(offset)) {
      offset++;
    }
    // Moves past the found system to the one after it.
    offset++;
    CelestialBody next = obstacles.get(offset);
    spawner.galaxy.spawnSuperStar(next);
    spawner.galaxy.setPhase(0);
    spawner.galaxy.setSpawnInterval(spawner.random.nextInt(3) + 10);
    spawner.game.messages.showMessage("Super star has spawned!");
  }
}
