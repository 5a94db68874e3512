package unnamed;

/** The master volume that sounds or music play at. */
public class AudioManager {
	private float masterVolume = 1;

	public float getMasterVolume() {
		return masterVolume;
	}

	public void setMasterVolume(float masterVolume) {
		this.masterVolume = masterVolume;
	}
}
