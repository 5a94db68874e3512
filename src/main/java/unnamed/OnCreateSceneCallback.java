package unnamed;

/** Told by the activity the scene it has made. */
public interface OnCreateSceneCallback {
	void onCreateSceneFinished(Stage scene);
}
