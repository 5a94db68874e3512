/*
 * Runs on the activity handler and removes the listener's actor from its game world's stage.
 */
package unnamed;

class ActorRemovalTask implements Runnable{
	final ActorRemovalListener listener;
	
	ActorRemovalTask(ActorRemovalListener listener){
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.game.stage.removeActor(listener.actor);
	}
}
