package unnamed;

class ScreenLockTask implements Runnable{
	/**Reference to the listener.*/
	final ScreenLockListener listener;
	
	/**Constructs a task that hides the tutorial hints.
	 * 
	 * @param listener listener that posted the task
	 */
	ScreenLockTask(ScreenLockListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		// Runs on the handler's thread after the listener posts it at the end of the animation.
		listener.host.screen.hideHints();
	}
}
