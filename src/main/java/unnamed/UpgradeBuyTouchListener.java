/*
 * While an upgrade is pending, a press on the upgrade scene's buy button buys the upgrade at
 * upgradeIndex. Any press then refreshes the menu callback and is consumed by returning true.
 */
package unnamed;

import com.misania.gravityrun.playerdata.PlayerData;

class UpgradeBuyTouchListener implements TouchListener{
	final UpgradeScene scene;
	
	UpgradeBuyTouchListener(UpgradeScene scene) {
		this.scene = scene;
	}

	@Override
	public boolean onTouch(InputEvent event, float x, float y) {
		if(event.isActionDown() && scene.upgradePending) {
			if(scene.buyUpgradeButton != null && scene.buyUpgradeButton.contains(x, y)) {			
				PlayerData.getInstance().onBuyUpgrade(scene.upgradeIndex);
			}
			scene.menuCallback.refresh();
			
			return true;
		}
		return false;
	}

	@Override
	public boolean contains(float x, float y) {
		// Accepts every point, so all presses reach onTouch.
		return true;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(float x, float y) {
		return new float[]{x,y};
	}

}
