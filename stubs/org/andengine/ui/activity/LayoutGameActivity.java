package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import org.andengine.engine.options.WakeLockOptions;

import unnamed.Engine;
import unnamed.EngineOptions;
import unnamed.OnCreateResourcesCallback;
import unnamed.OnCreateSceneCallback;
import unnamed.OnPopulateSceneCallback;
import unnamed.Skin;
import unnamed.Stage;

/**
 * Stand-in for the game engine's activity base, which the game's host library provides. It runs
 * the lifecycle: engine options, then the engine, then the content view b() with the surface view
 * c(); once the surface is laid out, the resources, the scene and its population. The engine runs
 * while the activity is resumed, touches on the surface go to the engine, and key events stay
 * with the activity.
 */
public abstract class LayoutGameActivity extends Activity {
	/** The engine. */
	protected Engine a;
	private EngineOptions engineOptions;

	public abstract EngineOptions a();

	public abstract Engine a(EngineOptions engineOptions);

	public abstract void a(OnCreateResourcesCallback callback);

	public abstract void a(OnCreateSceneCallback callback);

	public abstract void a(Stage scene, OnPopulateSceneCallback callback);

	/** The layout of the content view. */
	protected abstract int b();

	/** The id of the surface view in that layout. */
	protected abstract int c();

	/** The buffer manager every actor is built with. */
	public Skin k() {
		return a.getSkin();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		engineOptions = a();
		a = a(engineOptions);
		if (engineOptions.isFullscreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setRequestedOrientation(engineOptions.getScreenOrientation().activityOrientation);
		setContentView(b());
		findViewById(c()).setOnTouchListener(a);
		findViewById(c()).post(new Runnable() {
			@Override
			public void run() {
				createGame();
			}
		});
	}

	private void createGame() {
		a(new OnCreateResourcesCallback() {
			@Override
			public void onCreateResourcesFinished() {
				a(new OnCreateSceneCallback() {
					@Override
					public void onCreateSceneFinished(Stage scene) {
						a.setScene(scene);
						a(scene, new OnPopulateSceneCallback() {
							@Override
							public void onPopulateSceneFinished() {
							}
						});
					}
				});
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (engineOptions.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		a.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		a.stop();
	}
}
