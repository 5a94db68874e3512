package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.misania.gravityrun.GameActivity;
import com.misania.gravityrun.playerdata.PlayerData;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts the game as a landscape 800x480 device and plays it with taps, keys and time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class GameTest {
	protected GameActivity activity;
	protected GravityRunGame game;

	/** Starts the activity and runs its first frames: the launcher shows. */
	protected void start() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		idle();
		game = activity.getGameScene();
	}

	/** Starts and waits until the launcher has handed over to the main menu. */
	protected void startInMenu() {
		start();
		waitSeconds(3);
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void waitSeconds(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A finger down on the screen at this pixel, held for a tenth of a second, then lifted. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitSeconds(0.1f);
		touch(MotionEvent.ACTION_UP, x, y);
		idle();
	}

	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Taps the middle of an actor where the screen shows it: the HUD as it is, the scene through the camera. */
	protected void tap(Actor actor) {
		Camera camera = ActivityHolder.instance.camera;
		boolean onHud = actor.getParent() == camera.getHud();
		tap(actor.getX() + actor.getWidth() / 2 - (onHud ? 0 : camera.getXMin()),
				actor.getY() + actor.getHeight() / 2 - (onHud ? 0 : camera.getYMin()));
	}

	/** Taps the main menu's play button and returns the new game's world. */
	protected GameWorld tapPlay() {
		tap(400, 240);
		waitSeconds(0.1f);
		return ((GameScene) game.getCurrentScene()).gameWorld;
	}

	/** The HUD's text label that starts with this text, or null. */
	protected static TextLabel hudLabel(String text) {
		for (Actor actor : ActivityHolder.instance.camera.getHud().getChildren()) {
			if (actor instanceof TextLabel && ((TextLabel) actor).getText().startsWith(text)) {
				return (TextLabel) actor;
			}
		}
		return null;
	}

	protected boolean keepScreenOn() {
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}

	/** A key pressed for a tenth of a second. */
	protected void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		waitSeconds(0.1f);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle();
	}

	/** Player data as the next start reads it back from storage. */
	protected static PlayerData reloaded() {
		PlayerData data = new PlayerData();
		data.load();
		return data;
	}

	/** A private field of a game part, e.g. a page of the menu. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	/** A page of the menu container, e.g. "mainMenu" or "galaxyScene". */
	<T> T page(String name) throws Exception {
		return field(game.menuScene, name);
	}

	/** PlayerData keeps its instance across tests in one class loader; each test starts without one. */
	@After
	public void forgetPlayerData() throws Exception {
		Field instance = PlayerData.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Field swarm = SwarmManager.class.getDeclaredField("instance");
		swarm.setAccessible(true);
		swarm.set(null, null);
	}
}
