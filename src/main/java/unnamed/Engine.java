package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Runs the game's frames on the main looper while started, at most maxUpdatesPerSecond of them.
 * Each frame runs what was posted with runOnUpdateThread, the update handlers, the camera (its HUD
 * and its chase) and the scene. Touches on the surface view reach the HUD's touch areas first,
 * then the scene's, in their coordinates.
 */
public class Engine implements View.OnTouchListener {
	private final Camera camera;
	private final long frameMillis;
	private final Skin skin = new Skin();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final AudioManager soundManager, musicManager;
	private final ArrayList<Updatable> updateHandlers = new ArrayList<Updatable>();
	private final ArrayList<Runnable> updateThreadRunnables = new ArrayList<Runnable>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			onFrame();
		}
	};
	private Stage scene;
	private boolean running;
	private long lastFrame;

	public Engine(EngineOptions options, int maxUpdatesPerSecond) {
		camera = options.getCamera();
		frameMillis = (long) Math.ceil(1000.0 / maxUpdatesPerSecond);
		soundManager = options.getAudioOptions().needsSound ? new AudioManager() : null;
		musicManager = options.getAudioOptions().needsMusic ? new AudioManager() : null;
	}

	public void start() {
		if (!running) {
			running = true;
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(frame, frameMillis);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	private void onFrame() {
		long now = SystemClock.uptimeMillis();
		float delta = (now - lastFrame) / 1000f;
		lastFrame = now;
		Runnable[] runnables;
		synchronized (updateThreadRunnables) {
			runnables = updateThreadRunnables.toArray(new Runnable[0]);
			updateThreadRunnables.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		for (Updatable updateHandler : updateHandlers.toArray(new Updatable[0])) {
			updateHandler.update(delta);
		}
		camera.update(delta);
		if (scene != null) {
			scene.update(delta);
		}
		if (running) {
			handler.postDelayed(frame, frameMillis);
		}
	}

	/** Runs the runnable at the start of the next frame. */
	public void runOnUpdateThread(Runnable runnable) {
		synchronized (updateThreadRunnables) {
			updateThreadRunnables.add(runnable);
		}
	}

	public void registerUpdateHandler(Updatable updateHandler) {
		updateHandlers.add(updateHandler);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		InputEvent event = new InputEvent(motionEvent.getActionMasked());
		float x = motionEvent.getX() * camera.getWidth() / view.getWidth();
		float y = motionEvent.getY() * camera.getHeight() / view.getHeight();
		if ((camera.getHud() == null || !camera.getHud().dispatchTouch(event, x, y)) && scene != null) {
			scene.dispatchTouch(event, camera.getXMin() + x, camera.getYMin() + y);
		}
		// The surface takes the whole gesture, so its later events come here too.
		return true;
	}

	public Stage getScene() {
		return scene;
	}

	public void setScene(Stage scene) {
		this.scene = scene;
	}

	public Skin getSkin() {
		return skin;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public AudioManager getSoundManager() {
		return soundManager;
	}

	public AudioManager getMusicManager() {
		return musicManager;
	}
}
