/*
 * Shows the star packs for in-app purchase. It asks the billing service for details of four fixed
 * product IDs and builds a title-and-price entry for each, in the same order as the IDs. It then
 * opens a dialog, and StarPackClickListener turns the chosen row into a purchase. Without a bound
 * billing service, only a toast is shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class ShowStarPacksRunnable implements Runnable {

	final ShopTouchListener shop;

	ShowStarPacksRunnable(ShopTouchListener shop) {
		this.shop = shop;
	}

	@Override
	public void run() {
		if(shop.scene.app.billingService == null) {
			Toast.makeText(ActivityHolder.instance.activity, "Please restart game and check for your internet connection", Toast.LENGTH_SHORT).show();
		} else {
			final String[] skus = {"gravityrun_25000_stars","gravityrun_100000_stars","gravityrun_250000_stars","gravityrun_750000_stars"};
			final String[] starPacks = new String[skus.length];
			ArrayList <String> skuList = new ArrayList<String> () ;
			for(int i = 0; i < skus.length; i++){
				skuList.add(skus[i]);
			}
			Bundle querySkus = new Bundle();
			querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
			try {
				// Queries billing API version 3 for "inapp" products. A RESPONSE_CODE of 0 means
				// success; any other code leaves every entry in starPacks null, but the dialog is
				// still built.
				Bundle skuDetails = shop.scene.app.billingService.getSkuDetails(3,shop.scene.app.activity.getPackageName(), "inapp", querySkus);
				int response = skuDetails.getInt("RESPONSE_CODE");
				if (response == 0) {
					ArrayList<String> responseList= skuDetails.getStringArrayList("DETAILS_LIST");
					for (String thisResponse : responseList) {
						JSONObject object = new JSONObject(thisResponse);
						String sku = object.getString("productId");
						String price = object.getString("price");
						String title = object.getString("title");
						// Matching on productId keeps each row at its ID's position, so the row
						// index StarPackClickListener gets matches skus. A product missing from
						// the reply leaves a null row.
						for(int i = 0; i < skus.length; i++){
							if(skus[i].equals(sku)){
								starPacks[i] =  title + " - " + price;
							}
						}
					}    
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(shop.scene.app.activity);
				builder.setTitle("Choose amount")             
				.setItems(starPacks, new StarPackClickListener(this, skus));
				builder.show();
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
