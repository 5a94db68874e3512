/*
 * Touch listener for the launcher's sound button. It flips the sounds setting in player data, sets
 * the music and sound master volumes to 1 or 0 to match, and asks the menu to rebuild and swap the
 * button sprite.
 */
package unnamed;

import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.Settings;

class SoundToggleListener implements TouchListener {
    final MenuScene menu;

    SoundToggleListener(MenuScene menu)
    {
        this.menu = menu;
    }

    /**
     * Accepts every point unchanged; the real hit test against the button is in onTouch.
     */
    @Override
    public boolean contains(float x, float y)
    {
        return true;
    }

    /**
     * Scene coordinates are passed through as they are, so onTouch receives them unchanged.
     */
    @Override
    public float[] convertSceneToLocalCoordinates(float x, float y)
    {
        return (new float[] {x, y});
    }

    @Override
    public boolean onTouch(InputEvent event, float x, float y)
    {
        // Only a press inside the current sound button counts; anything else is left unhandled.
        if (!event.isActionDown() || !menu.soundButton.contains(x, y)) {
            return false;
        }
        // reverse sound setting
        PlayerData data = PlayerData.getInstance();
        boolean soundsOn = !data.getSetting(Settings.SOUNDS);
        data.setSetting(Settings.SOUNDS, soundsOn);
        ActivityHolder.instance.engine.getMusicManager().setMasterVolume(soundsOn ? 1 : 0);
        ActivityHolder.instance.engine.getSoundManager().setMasterVolume(soundsOn ? 1 : 0);

        // refresh sprite
        menu.refreshSoundButton(true);
        return true;
    }
}
