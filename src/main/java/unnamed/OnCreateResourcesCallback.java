package unnamed;

/** Told by the activity when its resources are loaded. */
public interface OnCreateResourcesCallback {
	void onCreateResourcesFinished();
}
