/*
 * Handles touches on the upgrade page. A press on an upgrade icon below its maximum level opens a
 * HUD dialog: either a cost confirmation with a buy button, or a shortfall message. It then starts
 * an overlay action and marks an upgrade pending for UpgradeBuyTouchListener. Releasing on the
 * back button slides the scene navigator back. Only presses on an icon return true.
 */
package unnamed;

import android.opengl.GLES20;

import com.misania.gravityrun.ResNames;
import com.misania.gravityrun.descriptors.ShipDescriptor;
import com.misania.gravityrun.descriptors.Ships;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.ShipStatus;

import org.andengine.util.HorizontalAlign;

class UpgradeTouchListener implements TouchListener {
	final UpgradeScene scene;
	
	UpgradeTouchListener(UpgradeScene scene) {
		this.scene = scene;
	}

	@Override
	public boolean onTouch(InputEvent event, float x, float y) {
		// Any action over the back button enters this block, so its release can reach the branch
		// at the end.
		if (event.isActionDown() || scene.thisWayBackButton.contains(x,y)) {			
			ResourceManager resources = scene.app.resources;
			Skin skin = scene.app.skin;
			if (!scene.thisWayBackButton.contains(x,y)) { // "This way back" is not pressed
				for (int i = 0; i < scene.upgradeIcons.length; i++) {
					if (scene.upgradeIcons[i].contains(x,y)) {
						
						PlayerData data = PlayerData.getInstance();
						ShipStatus status = data.getShipStatus(data.getCurrentShip());
						ShipDescriptor descriptor = Ships.findShip(data.getCurrentShip());
						
						if(status.shipUpgrades[i] < descriptor.maxUpgradeLevels[i]) { // if fully upgraded it does nothing
							int upgradeCost = PlayerData.getInstance().calculateUpgradeCostForCurrentShip(i);
							// The dialog text uses upgradeKeys, while the captions use
							// upgradeNames. upgradeIndex is what UpgradeBuyTouchListener buys.
							scene.upgradeName = ShipConfig.upgradeKeys[i];
							scene.upgradeIndex = i;
							// Stars must reach the cost for the buy button to appear. Otherwise a
							// shortfall message is shown: a cost of 300 with 120 stars gives "You
							// need 180 stars more".
							if(PlayerData.getInstance().getStars() >= upgradeCost) {
								scene.confirmText  = new TextLabel(
										0,
										0,
										resources.headerFont,
										"Do you want to upgrade your ship's " + scene.upgradeName + "\n for "
												+ upgradeCost
												+ " stars?\nClick anywhere else to abort.", skin);
								scene.confirmText.setBlendFunction(GLES20.GL_SRC_ALPHA,
										GLES20.GL_ONE_MINUS_SRC_ALPHA);
								scene.confirmText.setHorizontalAlign(HorizontalAlign.CENTER);
								scene.confirmText.setPosition(scene.camera.getWidth()/2f - scene.confirmText.getWidth()/2f, scene.camera.getHeight() / 2f
										- scene.confirmText.getHeight() / 2f);
								scene.confirmText.setAlpha(1f);
								scene.camera.getHud().addActor(scene.confirmText);
								
								scene.buyUpgradeButton = new SpriteActor(0, 0, resources.getRegion(ResNames.BUY_BUTTON),skin);
								scene.buyUpgradeButton.setPosition(scene.camera.getWidth()/2f-scene.buyUpgradeButton.getWidth()/2f, 
										scene.confirmText.getY()+
										scene.confirmText.getHeight()+
										16f);
								scene.camera.getHud().addActor(scene.buyUpgradeButton);							
							} else {
								scene.confirmText = new TextLabel(
										0,
										0,
										resources.headerFont,
										"You can't afford to upgrade your ship.\nYou need " + (upgradeCost-PlayerData.getInstance().getStars()) + " stars more", skin);
								scene.confirmText.setBlendFunction(GLES20.GL_SRC_ALPHA,
										GLES20.GL_ONE_MINUS_SRC_ALPHA);
								scene.confirmText.setHorizontalAlign(HorizontalAlign.CENTER);
								scene.confirmText.setPosition(scene.camera.getWidth()/2f - scene.confirmText.getWidth()/2f, scene.camera.getHeight() / 2f
									- scene.confirmText.getHeight() / 2f);
								scene.confirmText.setAlpha(1f);
								scene.camera.getHud().addActor(scene.confirmText);

							}
							// Runs in both branches, so a shortfall message also sets
							// upgradePending, and UpgradeBuyTouchListener then consumes the next
							// press.
							scene.overlay.addAction(new ColorAction(0.15f,0f,0.85f));
							scene.upgradePending = true;
						}
						// Returns true for any icon press, even a fully upgraded one that opens
						// nothing.
						return true;
					}
				}
				return false;
			} else if (event.isActionUp()) { // "This way back" is released
				// Slides the navigator over 0.2 seconds to minus half the camera width and height;
				// for 800 by 480 that is (-400, -240).
				ParallelModifier modifier = new ParallelModifier(
						new MoveXModifier(0.2f, scene.sceneNavigator.getX(),
								-scene.camera.getWidth()+scene.camera.getWidth()/2f),
						new MoveYModifier(0.2f, scene.sceneNavigator.getY(),
								-scene.camera.getHeight()+scene.camera.getHeight()/2f));
				scene.sceneNavigator.addAction(modifier);
				
			}
		}
		// Back-button handling and unmatched presses return false.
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
