/*
 * Launcher scene that fades a centred title logo in and out and then hands over to the menu, with
 * a sound on/off button in the top-left corner. enter must follow load, which builds the title
 * sprite, the first sound button and its touch listener. refreshSoundButton replaces soundButton
 * with a fresh sprite; when animating, it swaps the sprite on stage via SoundToggleRefresh on the
 * update thread.
 */
package unnamed;

import android.view.KeyEvent;

import com.misania.gravityrun.ResNames;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.Settings;
import com.misania.gravityrun.scenes.ChildScene;

public class MenuScene extends ChildScene {
	private TouchListener soundToggleListener;
	SpriteActor soundButton;
	private SpriteActor titleSprite, subtitleSprite;
	
	protected MenuScene(GravityRunGame game)
    {
        super(game);
    }

    @Override
    public void load()
    {
        Texture logoTexture = ActivityHolder.instance.resources.getRegion(ResNames.GRAVITY_RUN);
        ActivityHolder.instance.resources.getRegion(ResNames.REVICO_STUDIO_PRESENTS);
        // The logo is centred by subtracting half its size from the camera centre; for example, a
        // 480-wide camera and a 256-wide logo give x = 112.
        titleSprite = new SpriteActor((camera.getWidth() / 2.0f) - (logoTexture.getWidth() / 2.0f), (camera.getHeight() / 2.0f) - (logoTexture.getHeight() / 2.0f), logoTexture, ActivityHolder.instance.skin);
        refreshSoundButton(false);
        soundToggleListener = new SoundToggleListener(this);
        GeometryUtil.fitToWidth(titleSprite);
    }
    
    final void refreshSoundButton(boolean animate) {
    	SpriteActor oldButton = soundButton;
    	Texture spriteSheet = ActivityHolder.instance.resources.getRegion(ResNames.SOUND_ON_OFF);
		// With sounds on, the button shows the left 64x64 cell of the sheet; with sounds off, it
		// shows the cell starting at x = 64.
		if (PlayerData.getInstance().getSetting(Settings.SOUNDS)) {
			spriteSheet.setRegion(0, 0, 64, 64);
		} else {
			spriteSheet.setRegion(64, 0, 64, 64);
		}
		soundButton = new SpriteActor(0, 0, spriteSheet, ActivityHolder.instance.skin);
		// The button sits half its width from the left and one and a half heights below the top;
		// for example, a 64-pixel button on an 800-high camera goes to (32, 704).
		soundButton.setPosition(soundButton.getWidth() * 0.5f, camera.getHeight() - soundButton.getHeight() * 1.5f);
		if (animate) {
			ActivityHolder.instance.engine.runOnUpdateThread(new SoundToggleRefresh(this, oldButton));
		}
	}
    
    @Override
    public void enter()
    {
    	// reset title sprite
    	parent.addActor(titleSprite);
    	// Alpha is reset to zero so that each entry replays the fade from invisible.
    	titleSprite.setAlpha(0);
    	parent.addActor(soundButton);
    	parent.registerTouchArea(soundToggleListener);
    	// The sequence waits 1 s, fades in over 0.33 s, holds for 1 s and fades out over 0.33 s,
    	// about 2.66 s in total before the listener switches to the menu.
    	SequenceAction seq = new SequenceAction(new DelayAction(1.0f),
    			new ColorAction(0.33f, 0, 1, CosineEasing.getInstance()), 
    			new DelayAction(1.0f),
    			new ColorAction(0.33f, 1, 0, CosineEasing.getInstance()));
        titleSprite.addAction(seq);
    	seq.addListener(new GoToMenuOnFinish(this));
    }
    
    @Override
    public void exit()
    {
    	parent.removeActor(titleSprite);
    	parent.removeActor(subtitleSprite);
    	parent.removeActor(soundButton);
    	parent.unregisterTouchArea(soundToggleListener);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Declines every key, leaving them to the parent stage's onKeyDown.
        return false;
    }
}
