package unnamed;

/**
 * A sound effect from the assets, played at the manager's volume. There is no audio device here,
 * so playing it makes no sound.
 */
public class GameSound {
	private final AudioManager audioManager;
	public final String assetPath;

	public GameSound(AudioManager audioManager, String assetPath) {
		this.audioManager = audioManager;
		this.assetPath = assetPath;
	}

	public void play() {
	}
}
