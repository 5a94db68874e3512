package unnamed;

/** An engine update handler with nothing of its own to do each frame. */
public class UpdateHandler implements Updatable {
	@Override
	public void update(float delta) {
	}

	@Override
	public void dispose() {
	}
}
