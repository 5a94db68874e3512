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
 * the lifecycle: engine options, then the engine, then the content view getLayoutID() with the
 * surface view getRenderSurfaceViewID(); once the surface is laid out, the resources, the scene
 * and its population. The engine runs while the activity is resumed, touches on the surface go
 * to the engine, and key events stay with the activity.
 */
public abstract class LayoutGameActivity extends Activity {
	/** The engine. */
	protected Engine mEngine;
	private EngineOptions engineOptions;

	public abstract EngineOptions onCreateEngineOptions();

	public abstract Engine onCreateEngine(EngineOptions engineOptions);

	public abstract void onCreateResources(OnCreateResourcesCallback callback);

	public abstract void onCreateScene(OnCreateSceneCallback callback);

	public abstract void onPopulateScene(Stage scene, OnPopulateSceneCallback callback);

	/** The layout of the content view. */
	protected abstract int getLayoutID();

	/** The id of the surface view in that layout. */
	protected abstract int getRenderSurfaceViewID();

	/** The buffer manager every actor is built with. */
	public Skin getVertexBufferObjectManager() {
		return mEngine.getSkin();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		engineOptions = onCreateEngineOptions();
		mEngine = onCreateEngine(engineOptions);
		if (engineOptions.isFullscreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setRequestedOrientation(engineOptions.getScreenOrientation().activityOrientation);
		setContentView(getLayoutID());
		findViewById(getRenderSurfaceViewID()).setOnTouchListener(mEngine);
		findViewById(getRenderSurfaceViewID()).post(new Runnable() {
			@Override
			public void run() {
				createGame();
			}
		});
	}

	private void createGame() {
		onCreateResources(new OnCreateResourcesCallback() {
			@Override
			public void onCreateResourcesFinished() {
				onCreateScene(new OnCreateSceneCallback() {
					@Override
					public void onCreateSceneFinished(Stage scene) {
						mEngine.setScene(scene);
						onPopulateScene(scene, new OnPopulateSceneCallback() {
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
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}
}
