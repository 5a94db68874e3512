/*
 * Waits for an actor's animation signal to finish, then posts an ActorRemovalTask to the activity
 * handler instead of removing the actor inside the callback.
 */
package unnamed;

class ActorRemovalListener implements SignalListener<Actor>{
	final GameWorld game;
	final Actor actor;
	
	ActorRemovalListener(GameWorld game,Actor actor){
		this.game = game;
		this.actor = actor;
	}

	@Override
	public void onStarted(Signal<Actor> source, Actor obj) {
		
	}

	@Override
	public void onFinished(Signal<Actor> source, Actor obj) {
		ActivityHolder.instance.handler.post(new ActorRemovalTask(this));
	}
}
