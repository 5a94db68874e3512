/*
 * Routes main-menu taps. Three buttons move the shared root, which the camera chases, to the
 * centre of another panel over 0.2 s. The others start the game, toggle sound, open a web page on
 * the UI thread, or start the swarm login or its leaderboards.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.Settings;
import com.misania.gravityrun.scenes.ChildScene.Scenes;
import com.swarmconnect.Swarm;

/**
 * Receives every touch in screen coordinates, since contains is always true and
 * convertSceneToLocalCoordinates returns its input. Each button is hit-tested here. Only action-up is handled, and the first matching
 * button wins.
 */
class MainMenuTouchListener implements TouchListener {

    final MainMenuScene menu;

    MainMenuTouchListener(MainMenuScene menu) {
        this.menu = menu;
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
        if (event.isActionUp()) {
            // The panetarium target is (1.5 width, -0.5 height). For an 800x480 camera that is
            // (1200, -240), the centre of the panel GalaxySelectScene builds at +width and
            // -height.
            if (menu.panetariumButton.contains(px, py)) {
                menu.root.addAction(
                        new ParallelModifier(
                                new MoveXModifier(0.2f, menu.root.getX(), menu.camera.getWidth() + menu.camera.getWidth() / 2),
                                new MoveYModifier(0.2f, menu.root.getY(), -menu.camera.getHeight() + menu.camera.getHeight() / 2)
                                )
                                );
                return true;
            }

            // The ship dock target is (-0.5 width, -0.5 height), one screen back in both x and y
            // from the start at (width/2, height/2).
            if (menu.shipDockButton.contains(px, py)) {
                menu.root.addAction(
                        new ParallelModifier(
                                new MoveXModifier(0.2f, menu.root.getX(), -menu.camera.getWidth() + menu.camera.getWidth() / 2),
                                new MoveYModifier(0.2f, menu.root.getY(), -menu.camera.getHeight() + menu.camera.getHeight() / 2)
                                )
                                );
                return true;
            }

            if (menu.facebookButton.contains(px, py)) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Opens a fixed web page with ACTION_VIEW. The start is posted to the UI thread
                // through LaunchIntentRunnable.
                i.setData(Uri.parse("https://www.facebook.com/pages/Example-Page/100000000000000"));
                ActivityHolder.instance.activity.runOnUiThread(
                        new LaunchIntentRunnable(this, i)
                );
                return true;
            }
            
            if (menu.settingsButton.contains(px, py)) {
                // The settings target is (width/2, 1.5 height), which matches the +height offset
                // OptionsScene uses.
                menu.root.addAction(
                        new ParallelModifier(
                                new MoveXModifier(0.2f, menu.root.getX(), menu.camera.getWidth() / 2),
                                new MoveYModifier(0.2f, menu.root.getY(), menu.camera.getHeight() + menu.camera.getHeight() / 2)
                                )
                                );
                return true;
            }
            
            if (menu.fastPlayButton.contains(px, py)) {
                // Leaves the menu for the game scene through the parent game.
                menu.parent.switchScene(Scenes.GAME_SCENE);
                return true;
            }
            
            if (menu.soundButton.contains(px, py)) {
                PlayerData data = PlayerData.getInstance();
                // Flips the stored SOUNDS setting and sets both master volumes to 1 or 0 to match.
                // The button is then rebuilt with animate true so the shown frame swaps.
                boolean soundState = !data.getSetting(Settings.SOUNDS);
                data.setSetting(Settings.SOUNDS, soundState);
                ActivityHolder.instance.engine.getMusicManager().setMasterVolume(soundState ? 1 : 0);
                ActivityHolder.instance.engine.getSoundManager().setMasterVolume(soundState ? 1 : 0);
                menu.updateSoundButton(true);
                return true;
            }
            
            // When not logged in this starts SwarmManager's init, and when logged in it opens the
            // Swarm leaderboards.
            if (menu.swarmButton.contains(px, py)) {
                if (!SwarmManager.getInstance().isLoggedIn()) {
                    SwarmManager.getInstance().init();
                } else {
                    Swarm.showLeaderboards();
                }
                return true;
            }
        }
        return false;
    }
}
