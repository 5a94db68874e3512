package unnamed;

/** Told by the activity when its scene is filled. */
public interface OnPopulateSceneCallback {
	void onPopulateSceneFinished();
}
