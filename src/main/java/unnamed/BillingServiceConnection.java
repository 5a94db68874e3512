/*
 * Keeps GameActivity's billing service in step with the bound service: on connect the binder is
 * wrapped as a billing interface, and on disconnect the reference is set to null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.misania.gravityrun.GameActivity;

public class BillingServiceConnection implements ServiceConnection {

    final GameActivity activity;

    public BillingServiceConnection(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.setBillingService(null);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.setBillingService(BillingServiceStub.asInterface(service));
    }
}
