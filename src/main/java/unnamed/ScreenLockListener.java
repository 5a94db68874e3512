package unnamed;

class ScreenLockListener implements SignalListener<Actor>{
	/**Reference to the host.*/
	final ShowTutorialTask host;
	
	/**Constructs an animation listener for a tutorial step.
	 * 
	 * @param host task that owns the animation
	 */
	ScreenLockListener(ShowTutorialTask host){
		this.host = host;
	}
	
	@Override
	public void onStarted(Signal<Actor> source, Actor obj) {
	}

	@Override
	public void onFinished(Signal<Actor> source, Actor obj) {
		// When the animation finishes, keep-screen-on is released and hiding the hints is posted
		// to the handler instead of done in this callback.
		host.screen.game.setKeepScreenOn(false);
		host.screen.app.handler.post(new ScreenLockTask(this));
	}
}
