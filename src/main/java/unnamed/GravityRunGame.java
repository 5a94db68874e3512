/*
 * Root stage that owns the camera, HUD, a parallax star field and the menu, game and launcher
 * scenes, and routes key input and scene changes between them. init must run first: it registers
 * the update handler, builds the background and stars, and loads all three scenes. switchScene
 * saves player data and defers the swap to a SceneSwitcher on the engine update thread, which sets
 * currentScene and sceneType.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.misania.gravityrun.ResNames;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.scenes.ChildScene;

import java.util.ArrayList;
import java.util.Random;

public class GravityRunGame extends Stage {
	private ActivityHolder holder = ActivityHolder.instance;
	Camera camera = holder.camera;
	private Hud hud;
	ArrayList<SpriteActor> stars = new ArrayList<SpriteActor>();
	private Updatable starUpdater;
	private Random random = new Random();
	ChildScene.Scenes sceneType = ChildScene.Scenes.LAUNCHER_SCENE;

	ChildScene currentScene;
	MenuContainerScene menuScene;
	GameScene gameScene;
	MenuScene launcherScene;

	public void init() {
		holder.engine.registerUpdateHandler(new UpdateHandler());
		// background and star field
		setBackground(new Background(0, 0.140625f, 0.296875f));
		generateStarField();
		// init Hud
		hud = new Hud();
		camera.setHud(hud);
		// init menus
		menuScene = new MenuContainerScene(this);
		menuScene.load();
		// init game scene
		gameScene = new GameScene(this);
		gameScene.load();
		//init launcher scene
		launcherScene = new MenuScene(this);
		launcherScene.load();
	}

	public ChildScene.Scenes getSceneType() {
		return sceneType;
	}

	public void switchScene(final ChildScene.Scenes sceneType) {
		PlayerData.getInstance().save();
		holder.engine.runOnUpdateThread(new SceneSwitcher(this, sceneType));
	}

	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Returns true only for a Back release that the current scene did not consume. From the
		// game it then switches to the menu, and from the menu it asks the player to confirm exit.
		// Any other case, including a key the scene consumed, returns false.
		boolean handled = true;
		if (currentScene != null
				&& !currentScene.onKeyDown(keyCode, keyEvent)
				&& keyEvent.getAction() == KeyEvent.ACTION_UP
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			if (sceneType.equals(ChildScene.Scenes.GAME_SCENE)) {
				switchScene(ChildScene.Scenes.MENU_SCENE);
			} else if (sceneType.equals(ChildScene.Scenes.MENU_SCENE)) {
				new AlertDialog.Builder(ActivityHolder.instance.activity)
						.setMessage("Are you sure you want to exit?")
						.setCancelable(false)
						.setPositiveButton("Yes", new ExitDialogListener(this))
						.setNegativeButton("No", null).show();
			}
		} else {
			handled = false;
		}
		return handled;
	}

	final void generateStarField() {
		// remove all existing stars
		for (SpriteActor spriteActor : stars) {
			removeActor(spriteActor);
		}
		stars.clear();
		// The old parallax updater is unregistered so that regenerated stars are moved by only one
		// updater.
		if (starUpdater != null) {
			unregisterUpdatable(starUpdater);
		}
		// generate moving stars on a grid of a fifth of the camera width
		for (int x = 0; x < camera.getWidth(); x += (int) (camera.getWidth() / 5)) {
			// Rows also step by a fifth of the width, so each grid cell is square; for example, a
			// width of 480 gives a step of 96.
			for (int y = 0; y < camera.getHeight(); y += (int) (camera.getWidth() / 5)) {
				ResNames resourceName = null;
				// nextInt(2) yields 0 or 1, so each star picks one of the two star textures with
				// equal odds.
				int spriteRandom = random.nextInt(2);
				if (spriteRandom == 0) {
					resourceName = ResNames.SKY_STAR;
				} else if (spriteRandom == 1) {
					resourceName = ResNames.SKY_STAR2;
				}
				SpriteActor starSprite = SpriteCache.obtainSprite(resourceName);
				// Each star sits at a random offset of 0 to step minus one inside its cell; for
				// example, a step of 96 gives offsets 0 to 95.
				starSprite.setPosition(
						x
								+ random.nextInt((int) camera.getWidth() / 5), y
								+ random.nextInt((int) camera.getWidth() / 5));
				// colorComponent ranges from 0.15 up to about 0.483. It drives the alpha, the
				// pulse range and the depth value below.
				float colorComponent = 0.15f + random.nextFloat() / 3.0f;
				starSprite.setIgnoreUpdate(true);
				// parallax depth kept as user data
				starSprite.setUserData(
						Integer.valueOf((int) (colorComponent / 0.48f * 10.0f)));
				starSprite.setCullingEnabled(true);
				// set the light and size of the star
				starSprite.setAlpha(colorComponent);
				starSprite.setScale(0.5f + random.nextFloat() / 2.0f);
				// After a random start delay under one second, the star repeats a 1.2-second pulse
				// that scales and recolours, in parallel, between colorComponent and 1.5 times it.
				starSprite.addAction(new SequenceAction(new DelayAction(random.nextFloat()),
						new RepeatAction(new ParallelModifier(new SequenceAction(
								new ScaleAction(0.5f, colorComponent,
										1.5f * colorComponent), new DelayAction(
										0.1f), new ScaleAction(0.5f,
										colorComponent * 1.5f, colorComponent),
								new DelayAction(0.1f)), new SequenceAction(new ColorAction(
								0.5f, colorComponent,
										1.5f * colorComponent), new DelayAction(
										0.1f), new ColorAction(0.5f, colorComponent * 1.5f,
										colorComponent), new DelayAction(0.1f))))));
				// add stars to lists
				stars.add(starSprite);
				addActor(starSprite);
			}
		}
		starUpdater = new StarParallaxUpdater(this);
		// add scrolling functionality
		registerUpdatable(starUpdater);
	}

	public ChildScene getCurrentScene() {
		return currentScene;
	}

	/** Sets or clears the window's keep-screen-on flag, on the UI thread. */
	public void setKeepScreenOn(final boolean keepScreenOn) {
		holder.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (keepScreenOn) {
					holder.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				} else {
					holder.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				}
			}
		});
	}

}
