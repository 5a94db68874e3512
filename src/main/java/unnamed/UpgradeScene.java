/*
 * Builds and shows the upgrade page for the player's current ship. load() makes a header of ship
 * icon, name and stats centred as a group, plus a back button. It also makes a two-by-two grid of
 * upgrade icons, each with a level-and-cost caption, and a transparent overlay. enter() and exit()
 * add these to, and remove them from, the parent or the camera HUD, including any confirm text and
 * buy button UpgradeTouchListener created. The package-private fields are the state shared with
 * UpgradeTouchListener and UpgradeBuyTouchListener.
 */
package unnamed;

import android.view.KeyEvent;

import com.misania.gravityrun.ResNames;
import com.misania.gravityrun.descriptors.ShipDescriptor;
import com.misania.gravityrun.descriptors.Ships;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.ShipStatus;
import com.misania.gravityrun.scenes.ChildScene;

import org.andengine.util.HorizontalAlign;

public class UpgradeScene extends ChildScene {
	private SpriteActor shipIcon;
	private TextLabel currentShipLabel;
	SpriteActor thisWayBackButton;
	Actor sceneNavigator;
	MenuContainerScene menuCallback;
	private UpgradeBuyTouchListener buyTouchListener;
	SpriteActor buyUpgradeButton;
	private TextLabel statsLabel;
	ColorRect overlay;
	TextLabel confirmText;
	boolean upgradePending;
	String upgradeName;
	int upgradeIndex;
	private UpgradeTouchListener upgradeTouchListener;
	SpriteActor[] upgradeIcons ;
	private TextLabel[] upgradeDescriptionTexts;

	protected UpgradeScene(Actor sceneNavigator, GravityRunGame parent, MenuContainerScene callback) {
		super(parent);
		this.sceneNavigator = sceneNavigator;
		this.menuCallback = callback;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void load() {
		// Reset on each load, so no earlier dialog state or buy button carries into a new visit.
		upgradePending = false;
		buyUpgradeButton = null;
		ResourceManager resources = app.resources;
		Skin skin = app.skin;
		// Places the page one camera width to the left of the origin; unlike the shop, no vertical
		// offset is applied.
		float xOffset = -camera.getWidth();
		
		ShipDescriptor shipDescriptor = Ships.findShip(PlayerData.getInstance().getCurrentShip());
		
		shipIcon = new SpriteActor(xOffset, 0, resources.getRegion(shipDescriptor.iconResourceName), skin);
		// Sits 16 units to the right of the icon; the stats label goes one name-label height
		// further along y.
		currentShipLabel = new TextLabel(shipIcon.getX()+shipIcon.getWidth()+16f,
				shipIcon.getY(),
				resources.bigFont,
				"Current ship: " + GeometryUtil.prettify(shipDescriptor.shipName.name()),
				skin
				);
		
		ShipStatus shipStatus = PlayerData.getInstance().getCurrentShipStatus();
		statsLabel = new TextLabel(shipIcon.getX()+shipIcon.getWidth()+16f,
				shipIcon.getY()+currentShipLabel.getHeight(),
				resources.headerFont,
				"Total meters travelled: " + ((int)shipStatus.totalDistanceTravelled) + "\nStars spent on upgrades: " + shipStatus.totalCoinsSpendOnUpgrades,
				skin				
				);
		
		// The group width is the wider label plus the icon. For a camera 800 wide, with 300-wide
		// labels and a 100-wide icon, maxWidth is 400 and xPadding is 200. The 16-unit gap is not
		// counted.
		float maxWidth = Math.max(currentShipLabel.getWidth(), statsLabel.getWidth()) + shipIcon.getWidth();
		float xPadding = (camera.getWidth() / 2f - maxWidth / 2f);
		float yPadding = 85f;
		
		shipIcon.setPosition(shipIcon.getX() + xPadding, shipIcon.getY() + yPadding);
		currentShipLabel.setPosition(currentShipLabel.getX() + xPadding, currentShipLabel.getY() + yPadding);
		statsLabel.setPosition(statsLabel.getX() + xPadding, statsLabel.getY() + yPadding);
		
		float totalLabelsHeight = currentShipLabel.getHeight()+statsLabel.getHeight();
		// The icon is re-centred on the combined height of both labels.
		shipIcon.setY(currentShipLabel.getY()+totalLabelsHeight/2f-shipIcon.getHeight()/2f);
		

		Texture region = app.resources.getRegion(ResNames.THIS_WAY_BACK_BUTTON);
		thisWayBackButton = new SpriteActor(0, 0, region, skin);
		// The button sits 8 units in from the page's left edge, centred on the same label block as
		// the icon.
		thisWayBackButton
				.setPosition(xOffset + 8f, currentShipLabel.getY() + totalLabelsHeight/2f
						- thisWayBackButton.getHeight() / 2f);
		
		// There are four upgrade slots, and index i lines up with ShipConfig.upgradeNames,
		// status.shipUpgrades and descriptor.maxUpgradeLevels.
		upgradeDescriptionTexts = new TextLabel[4];
		
		upgradeIcons = new SpriteActor[4];
		Texture engineUpgradeIcon = resources.getRegion(ResNames.ENGINE_UPGRADE_ICON);
		// The engine icon's width is used to centre all four icons.
		float iconWidth = engineUpgradeIcon.getWidth();
		float iconsY = statsLabel.getY()+statsLabel.getHeight() + 4f;
		upgradeIcons[0] = new SpriteActor(
				0,
				iconsY,
				resources.getRegion(ResNames.ENGINE_UPGRADE_ICON),
				skin
				);
		// Slots 0 and 2 are centred on a quarter of the camera width and slots 1 and 3 on three
		// quarters. Slots 2 and 3 sit 128 further along y. With width 800 and a 64-wide icon, the
		// left x is 200 - 32 - 800 = -632 and the right x is -232.
		upgradeIcons[0].setX(camera.getWidth() / 2f + xOffset - camera.getWidth() / 4f - iconWidth / 2f);
		
		upgradeIcons[1] = new SpriteActor(
				0,
				iconsY,
				resources.getRegion(ResNames.STEERING_UPGRADE_ICON),
				skin
				);
		upgradeIcons[1].setX(camera.getWidth() + xOffset - camera.getWidth() / 4f - iconWidth / 2f);
		
		upgradeIcons[2] = new SpriteActor(
				0,
				128f + iconsY,
				resources.getRegion(ResNames.FUEL_UPGRADE_ICON),
				skin
				);
		upgradeIcons[2].setX(camera.getWidth() / 2f + xOffset - camera.getWidth() / 4f - iconWidth / 2f);
		
		upgradeIcons[3] = new SpriteActor(
				0,
				iconsY + 128f,
				resources.getRegion(ResNames.SOLAR_PANEL_UPGRADE_ICON),
				skin
				);
		upgradeIcons[3].setX(camera.getWidth() + xOffset - camera.getWidth() / 4f - iconWidth / 2f);
		
		
		for(int i = 0; i < upgradeIcons.length; i++) {
			
			PlayerData data = PlayerData.getInstance();
			ShipStatus status = data.getShipStatus(data.getCurrentShip());
			ShipDescriptor descriptor = Ships.findShip(data.getCurrentShip());
			String upgradeName = ShipConfig.upgradeNames[i]; 
			// Produces a caption such as "<name>: 2 of 5" then "+1 for <cost>", or "Fully
			// upgraded" once the level reaches the maximum.
			String text = upgradeName + ": " + status.shipUpgrades[i] + " of " + descriptor.maxUpgradeLevels[i] + "\n";
			
			int maxUpgrades = descriptor.maxUpgradeLevels[i];
			if(status.shipUpgrades[i] < maxUpgrades) {
				text += "+1 for " + PlayerData.getInstance().calculateUpgradeCostForCurrentShip(i);
			} else {
				text += "Fully upgraded";
			}
			
			TextLabel upgradeDescription = new TextLabel(0, 0, resources.subtitleFont, text, skin);
			
			SpriteActor upgradeIcon = upgradeIcons[i];
			// The caption is centred on the icon, 8 units past its y plus height.
			upgradeDescription.setPosition(
					upgradeIcon.getX()+upgradeIcon.getWidth()/2f - upgradeDescription.getWidth()/2f,
					upgradeIcon.getY()+upgradeIcon.getHeight()+8f);
			upgradeDescription.setHorizontalAlign(HorizontalAlign.CENTER);
			
			upgradeDescriptionTexts[i] = upgradeDescription;
		}
		
		// Invisible black full-screen rectangle that UpgradeTouchListener animates when a dialog
		// opens.
		overlay = new ColorRect(0, 0, camera.getWidth(), camera.getHeight(), skin);
		overlay.setColor(Color.BLACK);		
		overlay.setAlpha(0f);
		
		buyTouchListener = new UpgradeBuyTouchListener(this);	
		
		upgradeTouchListener = new UpgradeTouchListener(this);
	}
	
	@Override
	public void enter() {
		// The buy listener and overlay go on the camera's HUD, over the page, and exit() removes
		// them from there.
		camera.getHud().registerTouchArea(buyTouchListener);
		parent.addActor(thisWayBackButton);
		parent.addActor(shipIcon);
		parent.addActor(currentShipLabel);
		parent.addActor(statsLabel);
		camera.getHud().addActor(overlay);
		for(SpriteActor upgradeIcon : upgradeIcons) {
			parent.addActor(upgradeIcon);
		}
		for(TextLabel upgradeText : upgradeDescriptionTexts) {
			parent.addActor(upgradeText);
		}
		parent.registerTouchArea(upgradeTouchListener);
	}

	@Override
	public void exit() {
		camera.getHud().unregisterTouchArea(buyTouchListener);
		parent.removeActor(thisWayBackButton);
		parent.removeActor(shipIcon);
		parent.removeActor(currentShipLabel);
		parent.removeActor(statsLabel);
		camera.getHud().removeActor(overlay);
		// These dialog actors exist only after UpgradeTouchListener opened a dialog.
		if(buyUpgradeButton != null)
			camera.getHud().removeActor(buyUpgradeButton);
		if(confirmText != null)
			camera.getHud().removeActor(confirmText);
		for(TextLabel text : upgradeDescriptionTexts) {
			parent.removeActor(text);
		}
		for(SpriteActor upgradeIcon: upgradeIcons) {
			parent.removeActor(upgradeIcon);
		}
		// The page listener goes on the parent, while the buy listener was registered on the HUD.
		parent.unregisterTouchArea(upgradeTouchListener);
	}

}
