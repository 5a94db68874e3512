/*
 * Runnable that swaps the previous sound button sprite on the stage for the menu's current one,
 * removing the old sprite before adding the new one.
 */
package unnamed;

class SoundToggleRefresh implements Runnable {
    final MenuScene menu;
    final SpriteActor oldButton;

    SoundToggleRefresh(MenuScene menu, SpriteActor oldButton)
    {
        this.menu = menu;
        this.oldButton = oldButton;
    }

    @Override
    public void run()
    {
        menu.parent.removeActor(oldButton);
        menu.parent.addActor(menu.soundButton);
    }
}
