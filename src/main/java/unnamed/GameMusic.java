package unnamed;

/**
 * A piece of music from the assets. There is no audio device here: whether it plays, and whether
 * it loops, is tracked without sound, at the manager's volume.
 */
public class GameMusic {
	private final AudioManager audioManager;
	public final String assetPath;
	private boolean playing, looping;

	public GameMusic(AudioManager audioManager, String assetPath) {
		this.audioManager = audioManager;
		this.assetPath = assetPath;
	}

	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public void resume() {
		playing = true;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}
}
