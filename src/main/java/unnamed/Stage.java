package unnamed;

import java.util.ArrayList;

/**
 * The root of a scene: its actors, the touch areas that take touches in its coordinates, the
 * updatables run each frame before its actors, and its background.
 */
public class Stage extends Actor {
	private final ArrayList<TouchListener> touchAreas = new ArrayList<TouchListener>();
	private final ArrayList<Updatable> updatables = new ArrayList<Updatable>();
	private Background background;

	public void setBackground(Background background) {
		this.background = background;
	}

	public void registerTouchArea(TouchListener touchArea) {
		touchAreas.add(touchArea);
	}

	public void unregisterTouchArea(TouchListener touchArea) {
		touchAreas.remove(touchArea);
	}

	public void registerUpdatable(Updatable updatable) {
		updatables.add(updatable);
	}

	public void unregisterUpdatable(Updatable updatable) {
		updatables.remove(updatable);
	}

	@Override
	public void update(float delta) {
		for (Updatable updatable : updatables.toArray(new Updatable[0])) {
			if (updatables.contains(updatable)) {
				updatable.update(delta);
			}
		}
		super.update(delta);
	}

	/**
	 * Hands a touch at a point of this stage to the touch areas that contain it, in the order they
	 * were registered, until one consumes it. An area unregistered by an earlier one is skipped.
	 */
	public boolean dispatchTouch(InputEvent event, float x, float y) {
		for (TouchListener area : touchAreas.toArray(new TouchListener[0])) {
			if (touchAreas.contains(area) && area.contains(x, y)) {
				float[] local = area.convertSceneToLocalCoordinates(x, y);
				if (area.onTouch(event, local[0], local[1])) {
					return true;
				}
			}
		}
		return false;
	}
}
