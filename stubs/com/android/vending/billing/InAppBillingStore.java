package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.BillingServiceStub;

/**
 * Stand-in for the store's in-app billing service (version 3). There is no store: nothing is paid
 * for here. It lists the packs asked for, hands out a buy intent that never completes, owns no
 * purchase and so consumes none.
 */
public class InAppBillingStore extends BillingServiceStub {
	private static final int RESULT_OK = 0;
	private static final int RESULT_ITEM_NOT_OWNED = 8;

	private final Context context;
	/** Purchase data of the purchases owned and not consumed, by purchase token. */
	protected final LinkedHashMap<String, String> ownedPurchases = new LinkedHashMap<String, String>();
	/** Product ids of those purchases, by purchase token. */
	protected final LinkedHashMap<String, String> ownedProducts = new LinkedHashMap<String, String>();

	public InAppBillingStore(Context context) {
		this.context = context;
	}

	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		ArrayList<String> details = new ArrayList<String>();
		for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
			details.add("{\"productId\":\"" + sku + "\",\"title\":\"" + sku + "\",\"price\":\"not for sale here\"}");
		}
		Bundle reply = new Bundle();
		reply.putInt("RESPONSE_CODE", RESULT_OK);
		reply.putStringArrayList("DETAILS_LIST", details);
		return reply;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Intent purchase = new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku);
		Bundle reply = new Bundle();
		reply.putInt("RESPONSE_CODE", RESULT_OK);
		reply.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchase, PendingIntent.FLAG_IMMUTABLE));
		return reply;
	}

	@Override
	public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		Bundle reply = new Bundle();
		reply.putInt("RESPONSE_CODE", RESULT_OK);
		reply.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(ownedProducts.values()));
		reply.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(ownedPurchases.values()));
		return reply;
	}

	@Override
	public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		ownedProducts.remove(purchaseToken);
		return ownedPurchases.remove(purchaseToken) != null ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
	}
}
