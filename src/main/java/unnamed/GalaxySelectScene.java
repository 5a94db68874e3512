/*
 * Builds the galaxy-choice panel of the sliding menu: one icon and one caption per Galaxies value,
 * plus a back button. Everything is offset one camera width along x and minus one camera height
 * along y from the main panel. load creates the actors and the touch listener, enter attaches them
 * to the parent and registers the listener, and exit undoes both. The listener reads the
 * package-visible fields at touch time to hit-test. Icons and captions for galaxies other than the
 * current one are drawn at half alpha.
 */
package unnamed;

import android.opengl.GLES20;
import android.view.KeyEvent;

import com.misania.gravityrun.ResNames;
import com.misania.gravityrun.game.galaxies.Galaxies;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.scenes.ChildScene;

import org.andengine.util.HorizontalAlign;

public class GalaxySelectScene extends ChildScene {
    SpriteActor backButton;
    SpriteActor[] galaxyIcons;
    private GalaxySelectTouchListener touchListener;
    Actor root;
    MenuContainerScene owner;
    private TextLabel[] galaxyLabels;

    protected GalaxySelectScene(Actor root, GravityRunGame parent, MenuContainerScene menuContainerScene) {
        super(parent);
        this.root = root;
        this.owner = menuContainerScene;
    }

    @Override
    public void load() {
        ResourceManager rm = app.resources;
        Skin skin = app.skin;
        // dx and dy place this panel one screen over in x and one screen back in y from the main
        // panel, and every position below adds them.
        float dx = camera.getWidth();
        float dy = -camera.getHeight();

        backButton = new SpriteActor(0, 0, app.resources.getRegion(ResNames.BACK_BUTTON), skin);
        // For x this gives width + 0.25 of the button width. For y, height + (-height) cancels,
        // leaving -1.25 of the button height.
        backButton.setPosition(dx + backButton.getWidth() * 0.25f , camera.getHeight() + dy - backButton.getHeight() * 1.25f);
        
        Galaxies[] galaxies = Galaxies.values();
        int n = Galaxies.values().length;
        galaxyIcons = new SpriteActor[n];
        galaxyLabels = new TextLabel[n];
        for (int i = 0; i < n; i++) {
            Galaxies g = galaxies[i];
            ResNames name = g.iconResourceName;
            SpriteActor a = new SpriteActor(0, 0, rm.getRegion(name), skin);
            // Icons sit in a row around the panel centre, and slot i is offset by (i - n/2) times
            // (icon width + 48), plus 24. For n = 3 and a 200 px icon the offsets are -372, -124
            // and 124 before the 24 is added. The width comes from the ResNames entry, not from
            // the actor.
            a.setPosition(dx + 48f / 2 + camera.getWidth() / 2 + (i - n / 2f) * (name.width + 48f), camera.getHeight() / 2 + dy - name.height / 2 - 48f);
            String text;
            // A galaxy is unlocked when it is ORION or when its requiredTotalStars is at most the
            // star total of the galaxy at the preceding index. GalaxySelectTouchListener repeats
            // the same test, so both must change together.
            if (g.equals(Galaxies.ORION) || g.requiredTotalStars <= PlayerData.getInstance().getTotalStars(galaxies[i - 1])) {
                text = "You have collected\n" + (PlayerData.getInstance().getTotalStars(g)) + " stars here\nBest score: " + PlayerData.getInstance().getBestScore(Galaxies.values()[i]);
            } else {
                text = "You need to collect\n" + galaxies[i].requiredTotalStars + " stars in\nprevious galaxies";
            }
            TextLabel tl = new TextLabel(0, 0, rm.subtitleFont, text, skin);
            // The caption is centred on the icon's x and placed 8 px beyond the icon's far y edge.
            tl.setPosition(a.getX() + a.getWidth() / 2 - tl.getWidth() / 2, a.getY() + a.getHeight() + 8);
            tl.setHorizontalAlign(HorizontalAlign.CENTER);
            // Along with the 0.5 alpha, the caption is switched to standard source-alpha blending.
            if (!PlayerData.getInstance().getCurrentGalaxy().equals(g)) {
                tl.setAlpha(0.5f);
                tl.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                a.setAlpha(0.5f);
            }
            galaxyLabels[i] = tl;
            galaxyIcons[i] = a;
        }

        // The listener holds this scene and reads galaxyIcons at touch time, so icons recreated by
        // a reload are seen without re-creating anything else.
        touchListener = new GalaxySelectTouchListener(this);
    }

    @Override
    public void enter() {
        for (SpriteActor a : galaxyIcons)
            parent.addActor(a);
        for (TextLabel a : galaxyLabels)
            parent.addActor(a);
        parent.addActor(backButton);
        // This is paired with the unregister in exit. The listener's contains accepts every point,
        // so it must not stay registered after the panel leaves.
        parent.registerTouchArea(touchListener);
    }

    @Override
    public void exit() {
        for (SpriteActor a : galaxyIcons)
            parent.removeActor(a);
        for (TextLabel a : galaxyLabels)
            parent.removeActor(a);
        parent.removeActor(backButton);
        parent.unregisterTouchArea(touchListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

}
