/*
 * Builds and shows the ship shop page. load() creates the actors, placing most at offsets of minus
 * one camera width and height. enter() and exit() add those actors to, and remove them from, the
 * parent and the camera HUD. Each ship gets a status label named buy, selected or owned;
 * ShopTouchListener reads that name to decide what a tap does. The package-private fields are the
 * state shared with ShopTouchListener and BuyShipTouchListener, which open the buy dialog and
 * complete the purchase. load() must run before enter(), because enter() adds the actors load()
 * created.
 */
package unnamed;

import android.view.KeyEvent;

import com.misania.gravityrun.ResNames;
import com.misania.gravityrun.descriptors.ShipDescriptor;
import com.misania.gravityrun.descriptors.Ships;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.scenes.ChildScene;

public class ShipShopScene extends ChildScene {
	/**
	 * Field initializers run after the super constructor returns, so this relies on app having
	 * been set by ChildScene's constructor.
	 */
	private Texture backButtonRegion = this.app.resources
			.getRegion(ResNames.BACK_BUTTON);

	SpriteActor[] shipStatusLabels;
	SpriteActor backButton;
	Actor sceneNavigator;
	SpriteActor confirmBuyButton;
	SpriteActor upgradeButton;
	SpriteActor buyStarsButton;
	ColorRect overlay;
	TextLabel confirmDialogText;
	/**
	 * Set true by ShopTouchListener when it shows a buy or shortfall dialog. BuyShipTouchListener
	 * acts only while this is true.
	 */
	boolean buyDialogOpen;
	/**
	 * Holds a ship name ordinal, not an index into the sprite arrays; BuyShipTouchListener uses it
	 * to index ShipNames.values().
	 */
	int selectedShipIndex;
	MenuContainerScene menuCallback;
	private SpriteActor[] shipSprites;
	private SpriteActor chooseShipLabel;
	private TextLabel starCountText;
	private SpriteActor starIcon;
	private BuyShipTouchListener buyTouchListener;
	private ShopTouchListener shopTouchListener;
	private TextLabel[] priceLabels;

	protected ShipShopScene(Actor sceneNavigator, GravityRunGame parent, MenuContainerScene callback) {
		super(parent);
		this.sceneNavigator = sceneNavigator;
		this.menuCallback = callback;
	}

	@Override
	public void load() {
		ResourceManager resources = app.resources;
		Skin skin = app.skin;
		// Reset on every load, so a dialog flag or confirm button left from an earlier visit is
		// not hit-tested.
		buyDialogOpen = false;
		confirmBuyButton = null;
		// Adding these offsets places the page one camera width and one camera height away from
		// the origin.
		float xOffset = -camera.getWidth();
		float yOffset = -camera.getHeight();
		
		final float padding = 8f;

		buyStarsButton = new SpriteActor(0, 0, resources.getRegion(ResNames.BUY_STARS_BUTTON), skin);
		// The button is held at padding from the right edge and centred vertically.
		buyStarsButton.setPosition(
				xOffset + camera.getWidth() - buyStarsButton.getWidth() - padding,
				yOffset + camera.getHeight()/2f - buyStarsButton.getHeight()/2f
				);
		
		starIcon = new SpriteActor(
				padding + xOffset,
				padding + yOffset,
				resources.getRegion(ResNames.STAR_ICON), skin);
		
		// The label is measured with its initial text so its height is known for vertical centring
		// beside the star icon; the text is then replaced with the player's star count.
		starCountText = new TextLabel(0, 0, resources.headerFont, "01234567890", skin);
		starCountText.setPosition(starIcon.getX()+starIcon.getWidth()+padding,
				starIcon.getY()+starIcon.getHeight()/2f - starCountText.getHeight()/2f);
		starCountText.setOriginY(starCountText.getHeight()/2f);
		starCountText.setText(""+PlayerData.getInstance().getStars());
		

		backButton = new SpriteActor(0, 0, backButtonRegion, skin);
		// Unlike the other actors this ignores xOffset and yOffset, sitting 1.2 times its own size
		// back from the origin.
		backButton.setPosition(0-backButtonRegion.getWidth()*1.2f, 
				0-backButtonRegion.getHeight()*1.2f);
		
		chooseShipLabel = new SpriteActor(0, 0, resources.getRegion(ResNames.CHOOSE_SHIP_LABEL_NEW), skin);
		chooseShipLabel.setPosition(padding + xOffset, camera.getHeight() / 2f + yOffset
				- chooseShipLabel.getHeight() / 2f);

		// Spacing of 160 between neighbouring ships in a row.
		final float shipSize = 128f + 32f;
		
		shipSprites = new SpriteActor[Ships.ALL_SHIPS.length];
		shipStatusLabels = new SpriteActor[Ships.ALL_SHIPS.length];
		priceLabels = new TextLabel[Ships.ALL_SHIPS.length];
		
		for(int i = 0; i < shipSprites.length; i++) {
			ShipDescriptor ship = Ships.ALL_SHIPS[i];
			SpriteActor actor;
			// The first half of the ships (by integer division) goes in the row 248 up from
			// yOffset, and the rest in the row 75 up. Within a row, each ship steps 160 left of
			// the first. With 5 ships, indices 0 and 1 form the upper row and 2 to 4 the lower
			// row.
			if(i < Ships.ALL_SHIPS.length / 2) {				
				actor = new SpriteActor(
						camera.getWidth()/2f + xOffset - i * (shipSize) + 32f,
						yOffset + 75f + 173f,
						resources.getRegion(ship.iconResourceName), skin);
			} else {
				actor = new SpriteActor(
						camera.getWidth()/2f + xOffset - (i - Ships.ALL_SHIPS.length / 2) * (shipSize) + 32f,
						yOffset + 75f,
						resources.getRegion(ship.iconResourceName), skin);
			}			
			shipSprites[i] = actor;
		}
		
		float maxY = -999999;
		for(int i = 0; i < shipSprites.length; i++) {
			ShipDescriptor ship = Ships.ALL_SHIPS[i];
			SpriteActor shipSprite = shipSprites[i];
			// An unowned ship is drawn at half alpha, with a buy label centred over the sprite's
			// width at its top edge. It also gets a price label offset into that buy label.
			if(!PlayerData.getInstance().hasThisShip(ship.shipName)) {
				shipSprite.setAlpha(0.5f);
				SpriteActor buyButton = new SpriteActor(0, 0, resources.getRegion(ResNames.BUY_FOR), skin);
				buyButton.setPosition(shipSprite.getX()
						- (buyButton.getWidth() - shipSprite.getWidth()) / 2f,
						shipSprite.getY() + shipSprite.getHeight()
						);
				// ShopTouchListener compares against these exact names ("buyLabel", "ownedLabel"),
				// so they must stay in step.
				buyButton.setName("buyLabel");
				shipStatusLabels[i] = buyButton ;
				priceLabels[i] = new TextLabel(shipStatusLabels[i].getX()+5, shipStatusLabels[i].getY()+28f, resources.headerFont, ""+ship.price, skin);
			} else {
				SpriteActor actor;
				// The current ship gets the selected label and every other owned ship the owned
				// label; tapping the selected label does nothing in ShopTouchListener.
				if(PlayerData.getInstance().getCurrentShip().ordinal() == ship.shipName.ordinal()) {
					actor = new SpriteActor(0, 0, resources.getRegion(ResNames.SELECTED_LABEL), skin);
					actor.setName("selectedLabel");
				} else {
					actor = new SpriteActor(0, 0, resources.getRegion(ResNames.OWNED_LABEL), skin);
					actor.setName("ownedLabel");
				}
				actor.setPosition(
						shipSprite.getX() - (actor.getWidth() - shipSprite.getWidth()) / 2f,
						shipSprite.getY() + shipSprite.getHeight()
						);
				
				shipStatusLabels[i] = actor;
			}
			
			maxY = Math.max(maxY, shipStatusLabels[i].getY()+shipStatusLabels[i].getHeight());
		}
		
		// Full-screen black rectangle that starts invisible; ShopTouchListener sets its alpha to
		// 0.85 when it opens a dialog.
		overlay = new ColorRect(0, 0, camera.getWidth(), camera.getHeight(), skin);
		overlay.setColor(Color.BLACK);
		overlay.setAlpha(0f);
		
		upgradeButton = new SpriteActor(0, 0, resources.getRegion(ResNames.UPGRADE_BUTTON), skin);
		upgradeButton.setPosition(16f + xOffset, 
				camera.getHeight() +  yOffset - upgradeButton.getHeight()
				- 16f);
		
		// New listeners are made on each load, and they read this scene's fields when touched.
		buyTouchListener = new BuyShipTouchListener(this);
		
		shopTouchListener = new ShopTouchListener(this);
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void enter() {
		// Refreshed on each enter, because the star count can change between visits.
		starCountText.setText(""+PlayerData.getInstance().getStars());
		
		parent.addActor(backButton);
		parent.addActor(chooseShipLabel);
		parent.addActor(buyStarsButton);
		parent.addActor(upgradeButton);
		// The overlay and the buy listener go on the camera's HUD, over the page, not on parent,
		// and exit() removes them from the same place.
		camera.getHud().addActor(overlay);
		// Going on the HUD lets this listener see presses anywhere while a buy dialog is shown.
		camera.getHud().registerTouchArea(buyTouchListener);
		for (int i = 0; i < shipSprites.length; i++) {
			parent.addActor(shipSprites[i]);
			
			// Status labels are set for every ship in load(); price labels exist only for ships
			// not yet owned.
			if(shipStatusLabels[i] != null) {
				parent.addActor(shipStatusLabels[i]);
			}
			if(priceLabels[i] != null) {
				parent.addActor(priceLabels[i]);
			}
		}
		// The shop listener goes on the parent, so it receives taps on the page itself rather than
		// on the HUD.
		parent.registerTouchArea(shopTouchListener);
		parent.addActor(starIcon);
		parent.addActor(starCountText);
	}

	@Override
	public void exit() {
		parent.removeActor(backButton);
		parent.removeActor(chooseShipLabel);
		parent.removeActor(upgradeButton);
		parent.removeActor(buyStarsButton);
		camera.getHud().removeActor(overlay);
		camera.getHud().unregisterTouchArea(buyTouchListener);
		
		// The dialog text and confirm button exist only after ShopTouchListener opened a dialog,
		// so each is removed only if set.
		if(confirmDialogText != null)			
			camera.getHud().removeActor(confirmDialogText);
		
		if(confirmBuyButton != null)
			camera.getHud().removeActor(confirmBuyButton);
		
		for (int i = 0; i < shipSprites.length; i++) {
			parent.removeActor(shipSprites[i]);
			if(shipStatusLabels[i] != null) {
				parent.removeActor(shipStatusLabels[i]);
			}
			if(priceLabels[i] != null) {
				parent.removeActor(priceLabels[i]);
			}
		}
		parent.unregisterTouchArea(shopTouchListener);
		parent.removeActor(starIcon);
		parent.removeActor(starCountText);
	}

}
