/*
 * Update-thread task that detaches the old sound button and attaches whatever menu.soundButton
 * holds at run time. updateSoundButton has already set that field to the new actor.
 */
package unnamed;

class ReplaceButtonRunnable implements Runnable {
    final MainMenuScene menu;
    final SpriteActor button;

    ReplaceButtonRunnable(MainMenuScene menu, SpriteActor button) {
        this.menu = menu;
        this.button = button;
    }
    
    @Override
    public void run() {
        menu.parent.removeActor(button);
        menu.parent.addActor(menu.soundButton);                           
    }
}
