/*
 * Handles taps on the galaxy panel. On release, the back button slides the shared root back to the
 * main panel centre over 0.2 s. A tap on an unlocked icon makes that galaxy current and asks the
 * container to rebuild its panels. contains is always true and coordinates pass through unchanged,
 * so every touch reaches onTouch and hit-testing happens there.
 */
package unnamed;

import com.misania.gravityrun.game.galaxies.Galaxies;
import com.misania.gravityrun.playerdata.PlayerData;

class GalaxySelectTouchListener implements TouchListener {
    final GalaxySelectScene scene;

    GalaxySelectTouchListener(GalaxySelectScene scene) {
        this.scene = scene;
    }
    
    @Override
    public boolean onTouch(InputEvent event, float x, float y) {
        boolean consumed = false;

        // Only releases act. A release returns true unless it hits neither the back button nor any
        // icon.
        if (event.isActionUp()) {
            consumed = true;

            if (scene.backButton.contains(x, y)) {
                scene.root.addAction(new ParallelModifier(
                        new MoveXModifier(0.2f, scene.root.getX(), scene.camera.getWidth() / 2),
                        new MoveYModifier(0.2f, scene.root.getY(), scene.camera.getHeight() / 2)
                        ));
            } else {
                for (int i = 0; i < scene.galaxyIcons.length; i++) {
                    if (scene.galaxyIcons[i].contains(x, y)) {
                        Galaxies g = Galaxies.values()[i];
                        if (g.equals(Galaxies.ORION) || g.requiredTotalStars <= PlayerData.getInstance().getTotalStars(Galaxies.values()[i - 1])) {
                            PlayerData.getInstance().setCurrentGalaxy(g);
                            // refresh reloads the child panels, so the dimming and captions follow
                            // the newly current galaxy.
                            scene.owner.refresh();
                        }
                        // A tap on a locked icon is still consumed, but nothing changes.
                        return true;
                    }
                }
                return false;
            }
        }
        return consumed;
    }

    @Override
    public boolean contains(float x, float y) {
        return true;
    }

    @Override
    public float[] convertSceneToLocalCoordinates(float x, float y) {
        return new float[] { x, y };
    }

}
