/*
 * Builds the central panel of the sliding menu. A fast-play button is centred, with the ship dock,
 * panetarium, swarm, settings, sound and page-link buttons placed around it. load creates every
 * actor and the touch listener, enter gives the buttons color actions and attaches them to the
 * parent, and exit detaches them. Only one of the two swarm buttons is attached, chosen by the
 * SwarmManager login state when enter runs, and exit checks which one is attached before removing
 * it. updateSoundButton rebuilds the sound button whenever the SOUNDS setting flips.
 */
package unnamed;

import android.view.KeyEvent;

import com.misania.gravityrun.ResNames;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.Settings;
import com.misania.gravityrun.scenes.ChildScene;

public class MainMenuScene extends ChildScene {
    SpriteActor fastPlayButton, settingsButton, shipDockButton, panetariumButton, facebookButton, swarmButton;
    Actor root;
    private MenuContainerScene owner;
    private TouchListener touchListener;
    SpriteActor soundButton;
    private SpriteActor swarmLoggedInButton;

    protected MainMenuScene(Actor root, GravityRunGame parent,
            MenuContainerScene owner) {
        super(parent);
        this.root = root;
        this.owner = owner;
    }

    @Override
    public void load() {
        ResourceManager rm = app.resources;
        Skin skin = app.skin;

        fastPlayButton = new SpriteActor(0, 0, rm.getRegion(ResNames.FAST_PLAY_BUTTON), skin);
        // Fast-play is centred on the camera, and most other buttons are placed as offsets from
        // it, so moving it moves that whole group.
        fastPlayButton.setPosition(camera.getWidth() / 2 - fastPlayButton.getWidth() / 2, camera.getHeight() / 2 - fastPlayButton.getHeight() / 2);

        shipDockButton = new SpriteActor(0, 0, rm.getRegion(ResNames.SHIP_DOCK_BUTTON), skin);
        // The ship dock sits 230 px below fast-play's x and 100 px below its y.
        shipDockButton.setPosition(fastPlayButton.getX() - 230, fastPlayButton.getY() - 100);

        panetariumButton = new SpriteActor(0, 0, rm.getRegion(ResNames.PANETARIUM_BUTTON), skin);
        panetariumButton.setPosition(fastPlayButton.getX() + fastPlayButton.getWidth() + 120, fastPlayButton.getY() - 85);
        
        swarmButton = new SpriteActor(0, 0, rm.getRegion(ResNames.SWARM_BUTTON), skin);
        // Both swarm buttons share one spot, 120 px past fast-play's right edge and +85 in y.
        // enter attaches only one of them.
        swarmButton.setPosition(fastPlayButton.getX() + fastPlayButton.getWidth() + 120, fastPlayButton.getY() + 85);
        
        swarmLoggedInButton = new SpriteActor(0, 0, rm.getRegion(ResNames.SWARM_BUTTON_LOGGED_IN), skin);
        swarmLoggedInButton.setPosition(fastPlayButton.getX() + fastPlayButton.getWidth() + 120, fastPlayButton.getY() + 85);
        
        settingsButton = new SpriteActor(0, 0, rm.getRegion(ResNames.SETTINGS_BUTTON), skin);
        // The settings button is at a fixed x of 64, on the same y as the swarm buttons.
        settingsButton.setPosition(64, fastPlayButton.getY() + 85);

        facebookButton = new SpriteActor(0, 0, rm.getRegion(ResNames.FACEBOOK_ICON), skin);
        // The page-link button is inset 1.5 of its own size from the camera's far corner: width -
        // 1.5w and height - 1.5h.
        facebookButton.setPosition(camera.getWidth() - facebookButton.getWidth() * 1.5f, camera.getHeight() - facebookButton.getHeight() * 1.5f);
       
        // With animate false the first sound button is only built, and enter attaches it.
        updateSoundButton(false);
        
        touchListener = new MainMenuTouchListener(this);
    }

    /**
     * Rebuilds soundButton from the SOUND_ON_OFF sheet, using the 64x64 frame at x 0 when SOUNDS
     * is on and the frame at x 64 when it is off. The field is replaced at once. With animate
     * true, detaching the old actor and attaching the new one is posted to the update thread
     * through ReplaceButtonRunnable, which reads the field when it runs.
     */
    final void updateSoundButton(boolean animate) {
        SpriteActor old = soundButton;
        Texture region = ActivityHolder.instance.resources.getRegion(ResNames.SOUND_ON_OFF);
        if (PlayerData.getInstance().getSetting(Settings.SOUNDS)) 
            region.setRegion(0, 0, 64, 64);
        else
            region.setRegion(64, 0, 64, 64);
        soundButton = new SpriteActor(0, 0, region, ActivityHolder.instance.skin);
        // The button is half its width in from x 0 and 1.5 of its height in from the camera
        // height.
        soundButton.setPosition(soundButton.getWidth() * 0.5f, camera.getHeight() - soundButton.getHeight() * 1.5f);
        if (animate) {
            // old was captured before the field was overwritten, so the runnable can detach the
            // actor that is actually on screen.
            ActivityHolder.instance.engine.runOnUpdateThread(new ReplaceButtonRunnable(this, old));
        }
    }
    
    @Override
    public void enter() {
        // One ColorAction hands out a separate action to each button through createAction.
        ColorAction ca = new ColorAction(0.66f, 0, 1);
        fastPlayButton.addAction(ca.createAction());
        settingsButton.addAction(ca.createAction());
        shipDockButton.addAction(ca.createAction());
        panetariumButton.addAction(ca.createAction());
        facebookButton.addAction(ca.createAction());
        
        parent.addActor(fastPlayButton);
        parent.addActor(shipDockButton);
        parent.addActor(panetariumButton);
        parent.addActor(settingsButton);
        parent.addActor(facebookButton);
        parent.addActor(soundButton);
        
        // The login state is read here only, so the swarm button that shows stays as it is until
        // the panel is entered again.
        if (!SwarmManager.getInstance().isLoggedIn()) {
            parent.addActor(swarmButton);
            swarmButton.addAction(ca.createAction());
        } else {
            parent.addActor(swarmLoggedInButton);
            swarmLoggedInButton.addAction(ca.createAction());
        }

        parent.registerTouchArea(touchListener);
    }

    @Override
    public void exit() {
        parent.removeActor(fastPlayButton);
        parent.removeActor(panetariumButton);
        parent.removeActor(shipDockButton);
        parent.removeActor(settingsButton);
        parent.removeActor(facebookButton);
        parent.removeActor(soundButton);
        // This removes whichever swarm button enter attached.
        if (swarmLoggedInButton.isAttached())
            parent.removeActor(swarmLoggedInButton);
        else
            parent.removeActor(swarmButton);
        parent.unregisterTouchArea(touchListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
