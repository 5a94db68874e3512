/*
 * Handles presses while the ship shop's buy dialog is open. A press on the confirm buy button buys
 * the ship at the scene's selectedShipIndex. Any press then refreshes the menu callback and is
 * consumed by returning true.
 */
package unnamed;

import com.misania.gravityrun.descriptors.ShipNames;
import com.misania.gravityrun.playerdata.PlayerData;

class BuyShipTouchListener implements TouchListener{
	final ShipShopScene scene;
	
	BuyShipTouchListener(ShipShopScene scene) {
		this.scene = scene;
	}

	@Override
	public boolean onTouch(InputEvent event, float x, float y) {
		if(event.isActionDown() && scene.buyDialogOpen) {
			if(scene.confirmBuyButton != null && scene.confirmBuyButton.contains(x, y)) {			
				PlayerData.getInstance().onBuyShip(ShipNames.values()[scene.selectedShipIndex]);
			}
			scene.menuCallback.refresh();
			
			return true;
		}
		return false;
	}

	@Override
	public boolean contains(float x, float y) {
		// Claims every point, so every press reaches onTouch while this listener is registered on
		// the HUD.
		return true;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(float x, float y) {
		return new float[]{x,y};
	}

}
