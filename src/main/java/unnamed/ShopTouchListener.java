/*
 * Handles finger-up taps on the ship shop page. The back and upgrade buttons slide the scene
 * navigator to another page, and the buy-stars button opens the star-pack list. A tap on a ship's
 * buy label darkens the overlay and places a HUD dialog: either a confirm message with a buy
 * button, or a shortfall message. It also sets the scene state that BuyShipTouchListener reads. A
 * tap on an owned label makes that ship current and saves. onTouch always returns false.
 */
package unnamed;

import android.opengl.GLES20;

import com.misania.gravityrun.ResNames;
import com.misania.gravityrun.descriptors.Ships;
import com.misania.gravityrun.playerdata.PlayerData;

import org.andengine.util.HorizontalAlign;

class ShopTouchListener implements TouchListener {
	final ShipShopScene scene;

	ShopTouchListener(ShipShopScene scene) {
		this.scene = scene;
	}

	@Override
	public boolean onTouch(InputEvent event, float x, float y) {
		ResourceManager resources = scene.app.resources;
		Skin skin = scene.app.skin;
		switch (event.getAction()) {			
		// Only the finger coming up is acted on; every other action falls through to return false.
		case InputEvent.ACTION_UP:
			if (scene.backButton.contains(x, y)) {
				// Slides the navigator over 0.2 seconds to half the camera width and height; the
				// upgrade button instead targets minus half the width.
				ParallelModifier modifier = new ParallelModifier(
						new MoveXModifier(0.2f, scene.sceneNavigator.getX(),
								scene.camera.getWidth() / 2f),
						new MoveYModifier(0.2f, scene.sceneNavigator.getY(),
								scene.camera.getHeight() / 2f));
				scene.sceneNavigator.addAction(modifier);
			} else if (scene.upgradeButton.contains(x, y)) {
				ParallelModifier modifier = new ParallelModifier(
						new MoveXModifier(0.2f, scene.sceneNavigator.getX(),
								-scene.camera.getWidth() / 2f), new MoveYModifier(
										0.2f, scene.sceneNavigator.getY(),
										scene.camera.getHeight() / 2f));
				scene.sceneNavigator.addAction(modifier);
			} else if(scene.buyStarsButton.contains(x, y)) {
				// ShowStarPacksRunnable builds a Toast or AlertDialog, which Android requires on
				// the UI thread, so it is posted to the activity there.
				ActivityHolder.instance.activity.runOnUiThread(new ShowStarPacksRunnable(this));
			}
			
			// The label check runs after the button checks, not as an alternative, so one tap can
			// hit both.
			for (int i = 0; i < scene.shipStatusLabels.length; i++) {
				if (scene.shipStatusLabels[i].contains(x, y)) {
					if (scene.shipStatusLabels[i].getName().equals("buyLabel")) {
						scene.overlay.setAlpha(0.85f);
						int shipPrice = Ships.ALL_SHIPS[i].price;
						// Stores the ship name's ordinal, which BuyShipTouchListener uses with
						// ShipNames.values().
						scene.selectedShipIndex = Ships.ALL_SHIPS[i].shipName.ordinal();
						// Stars must reach the price for the buy button to appear; otherwise only
						// the shortfall message is shown.
						if(PlayerData.getInstance().getStars() >= shipPrice) {
							scene.confirmDialogText = new TextLabel(
									0,
									0,
									resources.headerFont,
									"Do you want to buy this ship for "
											+ shipPrice
											+ " stars?\nClick anywhere else to abort.", skin);
							scene.confirmDialogText.setBlendFunction(GLES20.GL_SRC_ALPHA,
									GLES20.GL_ONE_MINUS_SRC_ALPHA);
							// The text wraps at three quarters of the camera width and is centred;
							// for a width of 800 it is 600 wide, starting at x 100.
							float width = scene.camera.getWidth() * 0.75f;
							scene.confirmDialogText.setMaximumWidth(width);
							scene.confirmDialogText.setHorizontalAlign(HorizontalAlign.CENTER);
							scene.confirmDialogText.setPosition(scene.camera.getWidth()/2f - width/2f, scene.camera.getHeight() / 2f
									- scene.confirmDialogText.getHeight() / 2f);
							scene.confirmDialogText.setAlpha(1f);
							scene.camera.getHud().addActor(scene.confirmDialogText);
							
							scene.confirmBuyButton = new SpriteActor(0, 0, resources.getRegion(ResNames.BUY_BUTTON),skin);
							// Centred horizontally, 16 units past the text's y plus its height.
							scene.confirmBuyButton.setPosition(scene.camera.getWidth()/2f-scene.confirmBuyButton.getWidth()/2f, 
									scene.confirmDialogText.getY()+
									scene.confirmDialogText.getHeight()+
									16f);
							scene.camera.getHud().addActor(scene.confirmBuyButton);
							
							scene.buyDialogOpen = true;
						} else {
							// For a price of 5000 with 3200 stars the message says 1800 stars
							// more. No buy button is made, but buyDialogOpen is still set.
							scene.confirmDialogText = new TextLabel(
									0,
									0,
									resources.headerFont,
									"You can't afford this ship.\nYou need " + (shipPrice-PlayerData.getInstance().getStars()) + " stars more", skin);
							scene.confirmDialogText.setBlendFunction(GLES20.GL_SRC_ALPHA,
									GLES20.GL_ONE_MINUS_SRC_ALPHA);
							scene.confirmDialogText.setHorizontalAlign(HorizontalAlign.CENTER);
							scene.confirmDialogText.setPosition(scene.camera.getWidth()/2f - scene.confirmDialogText.getWidth()/2f, scene.camera.getHeight() / 2f
								- scene.confirmDialogText.getHeight() / 2f);
							scene.confirmDialogText.setAlpha(1f);
							scene.camera.getHud().addActor(scene.confirmDialogText);
							scene.buyDialogOpen = true;

						}
						// Leaves the label loop after opening a dialog, so only one buy label acts
						// per tap.
						break;
					} else if (scene.shipStatusLabels[i].getName().equals("ownedLabel")) {
						// Selecting an owned ship saves immediately and refreshes the menu
						// callback; the loop keeps going.
						PlayerData.getInstance().setCurrentShip(Ships.ALL_SHIPS[i].shipName);
						PlayerData.getInstance().save();
						scene.menuCallback.refresh();
					}
				}
			}
			
			break;
		default:
			break;
		}
		// Returning false lets the touch go on to other touch areas.
		return false;
	}

	@Override
	public boolean contains(float x, float y) {
		return true;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(float x, float y) {
		return new float[]{x,y};
	}
}
