package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The binder side of the billing service: the store's service is one of these. */
public abstract class BillingServiceStub extends Binder implements IInAppBillingService {
	protected BillingServiceStub() {
		attachInterface(this, DESCRIPTOR);
	}

	/** The service behind a bound binder, or null for no binder or another service. */
	public static IInAppBillingService asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface service = binder.queryLocalInterface(DESCRIPTOR);
		return service instanceof IInAppBillingService ? (IInAppBillingService) service : null;
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}
