/*
 * Update-thread task that swaps one radio sprite for another on the options panel's parent,
 * reached through the listener's scene field. It removes the old actor before adding the new one.
 * The sprites are final, so each toggle posts its own instance.
 */
package unnamed;

class SwapRadioButtonRunnable implements Runnable {
    final OptionsTouchListener menuTouchListener;
    final SpriteActor oldButton;
    final SpriteActor newButton;

    SwapRadioButtonRunnable(OptionsTouchListener listener, SpriteActor oldButton, SpriteActor newButton) {
        this.menuTouchListener = listener;
        this.oldButton = oldButton;
        this.newButton = newButton;
    }
    
    @Override
    public void run() {
        menuTouchListener.scene.parent.removeActor(oldButton);
        menuTouchListener.scene.parent.addActor(newButton);
    }
}
