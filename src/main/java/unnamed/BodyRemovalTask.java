/*
 * Deactivates a binding's body, destroys it in the physics world, then drops the binding;
 * GameWorld.scheduleRemoval posts it.
 */
package unnamed;

class BodyRemovalTask implements Runnable{
	final GameWorld game;
	final BodyBinding entity;
	
	BodyRemovalTask(GameWorld game, BodyBinding entity){
		this.game = game;
		this.entity = entity;
	}

	@Override
	public void run() {
		entity.getBody().setActive(false);
		game.world.destroyBody(entity.getBody());
		game.world.removeBinding(entity);
	}
}
