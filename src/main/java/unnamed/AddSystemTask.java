/*
 * Runnable that spawns fuel at the newest obstacle, which is the last one in the spawner's
 * obstacle list.
 */
package unnamed;

class AddSystemTask implements Runnable {
  final GalaxySpawner spawner;

  AddSystemTask(GalaxySpawner spawner) {
    this.spawner = spawner;
  }

  @Override
  public void run() {
    spawner.galaxy.spawnFuel(spawner.galaxy.getObstacles().get(spawner.galaxy.getObstacles().size() - 1));
  }
}
