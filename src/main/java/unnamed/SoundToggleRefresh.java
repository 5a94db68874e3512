package unnamed;

/**
 * Runs on the update thread: removes the old button and attaches the one refreshSoundButton just
 * built.
 */
class SoundToggleRefresh implements Runnable {
    final MenuScene menu;
    final SpriteActor soundButton;

    SoundToggleRefresh(MenuScene menu, SpriteActor oldButton)
    {
        this.menu = menu;
        soundButton = oldButton;
    }

    @Override
    public void run()
    {
        menu.parent.removeActor(soundButton);
        menu.parent.addActor((Actor) menu.soundButton);
    }
}
