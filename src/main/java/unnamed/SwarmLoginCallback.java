/*
 * Tracks Swarm login state on the SwarmManager. On login it stores the user and rebuilds the menu
 * if it is showing; on logout it clears the user.
 */
package unnamed;

import com.misania.gravityrun.scenes.ChildScene;
import com.swarmconnect.SwarmActiveUser;
import com.swarmconnect.delegates.SwarmLoginListener;

class SwarmLoginCallback implements SwarmLoginListener {

    final SwarmManager manager;

    SwarmLoginCallback(SwarmManager manager) {
        this.manager = manager;
    }

    @Override
    public void loginStarted() {
    }

    @Override
    public void loginCanceled() {
        manager.loggedIn = false;
    }

    @Override
    public void userLoggedIn(SwarmActiveUser user) {
        manager.loggedIn = true;
        SwarmManager.activeUser = user;

        // Refresh menu if active
        GravityRunGame game = (GravityRunGame) ActivityHolder.instance.engine.getScene();
        // Switching to the scene already shown rebuilds the menu so it reflects the login.
        if (game.getSceneType().equals(ChildScene.Scenes.MENU_SCENE)) {
            game.switchScene(ChildScene.Scenes.MENU_SCENE);
        }
    }

    @Override
    public void userLoggedOut() {
        manager.loggedIn = false;
        SwarmManager.activeUser = null;
    }
}
