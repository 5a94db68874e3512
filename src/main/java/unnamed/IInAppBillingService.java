/*
 * Declares the billing calls the game makes over a binder to the store's service; each takes the
 * billing API version and the app's package name first.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The store's in-app billing service, version 3, as far as the game calls it. */
public interface IInAppBillingService extends IInterface {
	/**
	 * The binder interface name that a stub attaches and asInterface looks up.
	 */
	String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

	Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
			throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
			throws RemoteException;

	int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;
}
