package unnamed;

import android.content.Context;

import java.io.IOException;

/** Loads sound effects from the assets for the audio device's stand-in. */
public class SoundLoader {
	private static String assetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		SoundLoader.assetBasePath = assetBasePath;
	}

	public static GameSound createFromAsset(AudioManager soundManager, Context context, String assetPath)
			throws IOException {
		return new GameSound(soundManager, assetBasePath + assetPath);
	}
}
