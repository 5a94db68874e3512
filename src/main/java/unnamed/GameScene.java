/*
 * Game-play scene built on a zero-gravity physics world and a GameWorld. load must run before
 * enter, because it creates both worlds and installs the ship contact listener and filter, which
 * reach back into gameWorld. enter and exit register and unregister both worlds for updates with
 * the parent stage.
 */
package unnamed;

import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.misania.gravityrun.scenes.ChildScene;

import java.util.Random;

public class GameScene extends ChildScene {
	GameWorld gameWorld;
	Random random = new Random();
	private PhysicsWorld world;

	protected GameScene(GravityRunGame game) {
		super(game);
	}
	
	// create the physics world and the game world
	@Override
	public void load() {
		world = new PhysicsWorld(new Vector2(0f, 0f), false);
		gameWorld = new GameWorld(this, world, parent);
		world.setContactListener(new ShipContactListener(this));
		world.setContactFilter(new ShipContactFilter(this));
	}
	
	public void applyThrust(int direction) {
		gameWorld.input.setDirection(direction);
	}
	
	public void setKeepScreenOn(boolean keepScreenOn) {
		parent.setKeepScreenOn(keepScreenOn);
	}

	@Override
	public void enter()
	{
		gameWorld.init();
		gameWorld.addToStage();
		parent.registerUpdatable(world);
		parent.registerUpdatable(gameWorld);
		camera.setChaseEntity(gameWorld.ship.getSprite());
	}

	@Override
	public void exit() {
		parent.unregisterUpdatable(world);
		parent.unregisterUpdatable(gameWorld);
		gameWorld.removeFromStage();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A key press sets thrust left (-1) or right (1), or toggles pause on Back; any key
		// release stops thrust by setting direction 0.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_A:
				applyThrust(-1);
				break;
			case KeyEvent.KEYCODE_D:
				applyThrust(1);
				break;
			case KeyEvent.KEYCODE_BACK:
				gameWorld.pauseScreen.togglePause();
				break;
			}
		} else if (event.getAction() == KeyEvent.ACTION_UP) {
			applyThrust(0);
		}
		return true;
	}
}
