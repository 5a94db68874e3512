/*
 * Holds the settings an activity hands to the engine; all but the wake lock options are fixed at
 * construction. The Engine constructor reads the camera and the audio flags, and makes a sound or
 * music manager only for a flag that is set.
 */
package unnamed;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;

/** How the activity sets up the engine: window, orientation, resolution, camera, audio and wake lock. */
public class EngineOptions {
	private final boolean fullscreen;
	private final ScreenOrientation screenOrientation;
	private final RatioResolutionPolicy resolutionPolicy;
	private final Camera camera;
	/**
	 * Both flags start false, so they must be set here before the Engine is constructed; setting
	 * them later does not add the missing manager.
	 */
	private final AudioOptions audioOptions = new AudioOptions();
	private WakeLockOptions wakeLockOptions;

	public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation,
			RatioResolutionPolicy resolutionPolicy, Camera camera) {
		this.fullscreen = fullscreen;
		this.screenOrientation = screenOrientation;
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
	}

	public boolean isFullscreen() {
		return fullscreen;
	}

	public ScreenOrientation getScreenOrientation() {
		return screenOrientation;
	}

	public Camera getCamera() {
		return camera;
	}

	public AudioOptions getAudioOptions() {
		return audioOptions;
	}

	public WakeLockOptions getWakeLockOptions() {
		return wakeLockOptions;
	}

	public void setWakeLockOptions(WakeLockOptions wakeLockOptions) {
		this.wakeLockOptions = wakeLockOptions;
	}

	/** Whether the engine makes a sound manager and a music manager. */
	public static class AudioOptions {
		boolean needsSound, needsMusic;

		/**
		 * Returns this object so the two setters can be chained.
		 */
		public AudioOptions setNeedsSound(boolean needsSound) {
			this.needsSound = needsSound;
			return this;
		}

		public AudioOptions setNeedsMusic(boolean needsMusic) {
			this.needsMusic = needsMusic;
			return this;
		}
	}
}
