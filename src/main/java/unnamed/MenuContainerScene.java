/*
 * Owns the shared root ActorGroup that the menu panels are placed around and that the camera
 * chases, so moving root slides the view between panels. load starts the background music and
 * creates and loads five child panels. enter and exit pass through to each child and attach or
 * detach root. refresh rebuilds four of the panels in place. The back key returns root to the main
 * panel centre when the view is somewhere else.
 */
package unnamed;

import android.view.KeyEvent;

import com.misania.gravityrun.scenes.ChildScene;

public class MenuContainerScene extends ChildScene {

    private MainMenuScene mainMenu;
    private ShipShopScene shipShopScene;
    private GalaxySelectScene galaxyScene;
    private UpgradeScene upgradeScene;
    private OptionsScene optionsScene;
    private ChildScene[] childScenes;
    private ActorGroup root;

    public MenuContainerScene(GravityRunGame parent) {
        super(parent);
    }

    @Override
    public void load() {
        ActivityHolder.instance.resources.backgroundMusic.play();
        root = new ActorGroup();
        // The start point (width/2, height/2) is the main panel centre. onKeyDown and every back
        // button compare against, or move to, this same point.
        root.setPosition(camera.getWidth() / 2, camera.getHeight() / 2);
        mainMenu = new MainMenuScene(root, parent , this);
        mainMenu.load();
        shipShopScene = new ShipShopScene(root, parent, this);
        shipShopScene.load();
        galaxyScene = new GalaxySelectScene(root, parent, this);
        galaxyScene.load();
        optionsScene = new OptionsScene(root, parent, this);
        optionsScene.load();
        upgradeScene = new UpgradeScene(root, parent, this);
        upgradeScene.load();
        
        // childScenes lists the panels refresh rebuilds, and optionsScene is not in it.
        childScenes = new ChildScene[] { mainMenu, galaxyScene, shipShopScene, upgradeScene };
    }

    /**
     * Each listed child is exited, reloaded and re-entered, so its actors are recreated from
     * current player data. root's position is put back afterwards, so the view stays on the
     * current panel.
     */
    public void refresh() {
        // Copy current position
        float x = root.getX();
        float y = root.getY();
        
        for (ChildScene s : childScenes) {
            s.exit();
            s.load();
            s.enter();
        }
        
        // restore current position
        root.setPosition(x, y);
    }
    
    @Override
    public void enter() {
        // The camera follows root, so the slide actions on root move the view.
        camera.setChaseEntity(root);
        mainMenu.enter();
        shipShopScene.enter();
        galaxyScene.enter();
        upgradeScene.enter();
        optionsScene.enter();
        parent.addActor(root);
    }

    @Override
    public void exit() {
        mainMenu.exit();
        shipShopScene.exit();
        galaxyScene.exit();
        upgradeScene.exit();
        optionsScene.exit();
        parent.removeActor(root);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // This is an exact float comparison with the centre. Any offset, including a slide
            // still in progress, starts a 0.2 s move back and consumes the key. At the centre the
            // method returns false.
            if (root.getX() != camera.getWidth() / 2 || root.getY() != camera.getHeight() / 2) {
                root.addAction(
                        new ParallelModifier(
                                new MoveXModifier(0.2f, root.getX(), camera.getWidth() / 2),
                                new MoveYModifier(0.2f, root.getY(), camera.getHeight() / 2)
                                )
                                );
                return true;
            }
        }
        return false;
    }

}
