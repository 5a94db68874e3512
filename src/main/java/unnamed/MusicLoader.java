package unnamed;

import android.content.Context;

import java.io.IOException;

/** Loads music from the assets for the audio device's stand-in. */
public class MusicLoader {
	private static String assetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		MusicLoader.assetBasePath = assetBasePath;
	}

	public static GameMusic createFromAsset(AudioManager musicManager, Context context, String assetPath)
			throws IOException {
		return new GameMusic(musicManager, assetBasePath + assetPath);
	}
}
