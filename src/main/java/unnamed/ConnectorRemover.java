/*
 * Deactivates and destroys a connector's body, then removes its binding from the physics world and
 * its sprite from the stage.
 */
package unnamed;

class ConnectorRemover implements Runnable{
	final ConnectorDespawnTask task;
	final BodyBinding entity;
	final SpriteActor sprite;

	ConnectorRemover(ConnectorDespawnTask task,BodyBinding entity,SpriteActor sprite){
		this.task = task;
		this.entity = entity;
		this.sprite = sprite;
	}
	
	@Override
	public void run() {
		task.connector.body.setActive(false);
		task.spawner.world.destroyBody(task.connector.body);
		// entity comes from findEntity and is null when no binding matched the body.
		task.spawner.world.removeBinding(entity);
		task.spawner.stage.removeActor(sprite);
		System.out.println("Removing");
	}
}
