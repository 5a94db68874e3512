/*
 * Lazily created holder for the Swarm connection. The private constructor builds the static login
 * listener that init passes to Swarm.init, together with guest access. Login state and the active
 * user are written by SwarmLoginCallback.
 */
package unnamed;

import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmActiveUser;
import com.swarmconnect.delegates.SwarmLoginListener;

public class SwarmManager {

    private static SwarmManager instance;

    boolean loggedIn;

    /**
     * Static, yet assigned in the constructor, so it exists only once getInstance has run.
     */
    private static SwarmLoginListener loginListener;

    static SwarmActiveUser activeUser;

    private SwarmManager() {
        loginListener = new SwarmLoginCallback(this);
    }

    public void init() {
        // Guest access is enabled before init, not after.
        Swarm.setAllowGuests(true);
        // app id and app key of the Swarm app
        Swarm.init(ActivityHolder.instance.activity, 0, "YOUR_SWARM_APP_KEY", loginListener);
    }

    public boolean isLoggedIn() {
        return this.loggedIn;
    }

    public static SwarmManager getInstance() {
        if (instance == null) {
            synchronized (SwarmManager.class) {
                instance = new SwarmManager();
            }
        }
        return instance;
    }


}
