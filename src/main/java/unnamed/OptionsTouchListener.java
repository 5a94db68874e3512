/*
 * Handles release taps on the settings panel. Back slides root to the main panel centre, about
 * posts a dialog to the UI thread, and a tap on a setting's sprite or label flips that setting.
 * The new value comes from the texture the current sprite shows. A replacement sprite is built at
 * the same spot and stored in the scene's array at once, and the detach and attach are posted to
 * the update thread. contains is always true, so every touch reaches onTouch.
 */
package unnamed;

import android.app.Activity;

import com.misania.gravityrun.ResNames;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.SettingsDescriptor;

class OptionsTouchListener implements TouchListener {
    final OptionsScene scene;

    OptionsTouchListener(OptionsScene scene) {
        this.scene = scene;
    }

    @Override
    public boolean contains(float px, float py) {
        return true;
    }

    @Override
    public float[] convertSceneToLocalCoordinates(float px, float py) {
        return new float[] { px, py };
    }

    @Override
    public boolean onTouch(InputEvent event, float px, float py) {
        boolean consumed = false;
        if (event.isActionUp()) {
            // rm and skin are used only by the toggle branch.
            ResourceManager rm = scene.app.resources;
            Skin skin = scene.app.skin;
            
            if (scene.backButton.contains(px, py)) {
                scene.root.addAction(
                        new ParallelModifier(
                                new MoveXModifier(0.2f, scene.root.getX(), scene.camera.getWidth() / 2),
                                new MoveYModifier(0.2f, scene.root.getY(), scene.camera.getHeight() / 2)
                                )
                                );
                consumed = true;
            } else if (scene.aboutButton.contains(px, py)) {
                Activity activity = ActivityHolder.instance.activity;
                activity.runOnUiThread(new ShowAboutDialogRunnable(this, activity));
                consumed = true;
            } else {
                for (int i = 0; i < scene.settingButtons.length; i++) {
                    // The null check skips hidden settings. The label is read only when the sprite
                    // exists, because load fills both slots together.
                    if (scene.settingButtons[i] != null &&
                            (scene.settingButtons[i].contains(px, py) || scene.settingLabels[i].contains(px, py))) {
                        SpriteActor old = scene.settingButtons[i];
                        
                        Texture region = old.getTextureRegion();

                        Texture t = rm.getRegion(ResNames.RADIO_BUTTON_CHECKED);
                        boolean newValue = true;
                        // The current value is found by comparing the sprite's region with the
                        // CHECKED region through equals, not by reading PlayerData. Checked
                        // becomes unchecked and false, and anything else becomes checked and true.
                        if (region.equals(rm.getRegion(ResNames.RADIO_BUTTON_CHECKED))) {
                            t = rm.getRegion(ResNames.RADIO_BUTTON_UNCHECKED);
                            newValue = false;
                        }
                        SpriteActor replacement = new SpriteActor(old.getX(), old.getY(), t, skin);
                        
                        // The array is updated before the swap runs, so a later tap or exit works
                        // with the new sprite.
                        scene.settingButtons[i] = replacement;
                        
                        // Removing and adding the actor happen later on the update thread, through
                        // SwapRadioButtonRunnable.
                        ActivityHolder.instance.engine.runOnUpdateThread(new SwapRadioButtonRunnable(this, old, replacement));
                        
                        PlayerData.getInstance().setSetting(SettingsDescriptor.ALL_SETTINGS[i].key, newValue);
                        consumed = true;
                        // Only the first matching row is toggled.
                        break;
                    }
                }
            }
        }
        return consumed;
    }
}
