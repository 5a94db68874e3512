/*
 * Builds the settings panel, offset one camera height in y from the main panel. It holds a back
 * button, an about button, and a radio sprite with a label for each visible entry of
 * SettingsDescriptor.ALL_SETTINGS. Both arrays are sized and indexed like ALL_SETTINGS, so hidden
 * entries leave null slots, which enter, exit and OptionsTouchListener skip. Each sprite shows the
 * checked or unchecked texture for the setting's current value.
 */
package unnamed;

import android.view.KeyEvent;

import com.misania.gravityrun.ResNames;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.Settings;
import com.misania.gravityrun.playerdata.SettingsDescriptor;
import com.misania.gravityrun.scenes.ChildScene;

public class OptionsScene extends ChildScene {
    SpriteActor backButton, aboutButton;
    SpriteActor[] settingButtons;
    TextLabel[] settingLabels;
    Actor root;
    private OptionsTouchListener touchListener;
    private MenuContainerScene owner;

    protected OptionsScene(Actor root, GravityRunGame parent, MenuContainerScene owner) {
        super(parent);
        this.root = root;
        this.owner = owner;
    }

    @Override
    public void load() {
        ResourceManager rm = app.resources;
        Skin skin = app.skin;
        // Every y below adds dy, one camera height.
        float dy = camera.getHeight();
        
        backButton = new SpriteActor(0, 0, rm.getRegion(ResNames.BACK_BUTTON), skin);
        // The back button is inset 1.33 of its size from the panel's far corner: x = width - 1.33w
        // and y = 2 height - 1.33h.
        backButton.setPosition(0 + camera.getWidth() - backButton.getWidth() * 1.33f, camera.getHeight() + dy - backButton.getHeight() * 1.33f); 
        
        aboutButton = new SpriteActor(0, 0, rm.getRegion(ResNames.ABOUT_BUTTON), skin);
        // The about button is 8 px in from x 0 and 8 px in from the panel's far y edge.
        aboutButton.setPosition(0 + 8, camera.getHeight() + dy - aboutButton.getHeight() - 8);
        
        settingButtons = new SpriteActor[SettingsDescriptor.ALL_SETTINGS.length];
        settingLabels = new TextLabel[SettingsDescriptor.ALL_SETTINGS.length];

        Texture checked = rm.getRegion(ResNames.RADIO_BUTTON_CHECKED);
        Texture unchecked = rm.getRegion(ResNames.RADIO_BUTTON_UNCHECKED);
        
        // Without AD_FREE every row moves 100 px further along y.
        float offset = PlayerData.getInstance().getSetting(Settings.AD_FREE) ? 0 : 100;
        
        for (int i = 0; i < settingButtons.length; i++) {
            if (SettingsDescriptor.ALL_SETTINGS[i].visible) {
                Settings s = SettingsDescriptor.ALL_SETTINGS[i].key;
                String desc = SettingsDescriptor.ALL_SETTINGS[i].label;
                Texture t = PlayerData.getInstance().getSetting(s) ? checked : unchecked;
                // Rows are spaced by the checked width plus 16 per index, and hidden entries count
                // in that spacing, so a hidden setting leaves a gap. With a 32 px texture, row i
                // sits at offset + dy + 8 + 48i.
                SpriteActor a = new SpriteActor(
                        0 + 8 + 16,
                        offset + dy + 8 + (checked.getWidth() + 16) * i,
                        t,
                        skin
                        );
                TextLabel l = new TextLabel(0, 0, rm.headerFont, desc, skin);
                // The label sits 8 px past the sprite and is centred on it in y.
                l.setPosition(a.getX() + a.getWidth() + 8, a.getY() + a.getHeight() / 2 - l.getHeight() / 2);
                settingButtons[i] = a;
                settingLabels[i] = l;
            }
        }
        
        touchListener = new OptionsTouchListener(this);
    }

    @Override
    public void enter() {
        // Null slots belong to hidden settings. OptionsTouchListener replaces entries in this
        // array, so exit removes whichever sprites are current.
        for (SpriteActor a : settingButtons)
            if (a != null) {
                parent.addActor(a);
            }
        
        for (TextLabel a : settingLabels)
            if (a != null)
                parent.addActor(a);

        parent.addActor(backButton);
        parent.addActor(aboutButton);
        parent.registerTouchArea(touchListener);
    }

    @Override
    public void exit() {
        for (SpriteActor a : settingButtons)
            if (a != null)
                parent.removeActor(a);

        for (TextLabel a : settingLabels)
            if (a != null)
                parent.removeActor(a);

        parent.removeActor(backButton);
        parent.removeActor(aboutButton);
        parent.unregisterTouchArea(touchListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
