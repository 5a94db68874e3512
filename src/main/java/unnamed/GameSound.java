package unnamed;

/**
 * A sound effect from the assets. There is no audio device here: playing it counts the plays at
 * the manager's volume, without sound.
 */
public class GameSound {
	private final AudioManager audioManager;
	public final String assetPath;
	private int playCount;

	public GameSound(AudioManager audioManager, String assetPath) {
		this.audioManager = audioManager;
		this.assetPath = assetPath;
	}

	public void play() {
		playCount++;
	}

	public int getPlayCount() {
		return playCount;
	}

	public float getVolume() {
		return audioManager.getMasterVolume();
	}
}
