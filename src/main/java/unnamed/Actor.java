package unnamed;

import java.util.ArrayList;

/**
 * A node of the scene graph: position (its top-left corner in its parent), size, origin (the
 * point it scales and rotates about, its centre unless set), scale, rotation in degrees, colour,
 * alpha, visibility, z-index, name and user data, with its children and running actions. It is a
 * touch area that hit-tests its transformed bounds. Render-only settings are kept as values.
 */
public class Actor implements TouchListener {
	protected float x, y, width, height;
	private float originX, originY;
	private float scaleX = 1, scaleY = 1, rotation;
	private float red = 1, green = 1, blue = 1, alpha = 1;
	private boolean visible = true, ignoreUpdate, cullingEnabled, collidable, interactive;
	private int zIndex;
	private int blendSource, blendDestination;
	private String name;
	private Object userData;
	private Actor parent;
	private final ArrayList<Actor> children = new ArrayList<Actor>();
	private final ArrayList<Signal<Actor>> actions = new ArrayList<Signal<Actor>>();

	public Actor() {
	}

	public Actor(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		setOrigin(width / 2, height / 2);
	}

	// ****** children ******

	public void addActor(Actor actor) {
		if (actor.parent != null) {
			actor.parent.removeActor(actor);
		}
		children.add(actor);
		actor.parent = this;
	}

	public boolean removeActor(Actor actor) {
		if (!children.remove(actor)) {
			return false;
		}
		actor.parent = null;
		return true;
	}

	public boolean detachSelf() {
		return parent != null && parent.removeActor(this);
	}

	public boolean isAttached() {
		return parent != null;
	}

	public Actor getParent() {
		return parent;
	}

	public ArrayList<Actor> getChildren() {
		return children;
	}

	// ****** actions and updates ******

	public void addAction(Signal<Actor> action) {
		actions.add(action);
	}

	public void clearActions() {
		actions.clear();
	}

	/** Runs the actions, then the children, unless updates are ignored. */
	public void update(float delta) {
		if (ignoreUpdate) {
			return;
		}
		// Most actors have neither, and this runs for every actor every frame.
		if (actions.isEmpty() && children.isEmpty()) {
			return;
		}
		for (Signal<Actor> action : actions.toArray(new Signal[0])) {
			action.update(delta, this);
			if (action.isFinished()) {
				actions.remove(action);
			}
		}
		for (Actor child : children.toArray(new Actor[0])) {
			child.update(delta);
		}
	}

	/** Back to a fresh state: visible, updated, unrotated, unscaled, white and opaque. */
	public void reset() {
		visible = true;
		ignoreUpdate = false;
		cullingEnabled = false;
		rotation = 0;
		scaleX = scaleY = 1;
		red = green = blue = alpha = 1;
	}

	public void setIgnoreUpdate(boolean ignoreUpdate) {
		this.ignoreUpdate = ignoreUpdate;
	}

	// ****** geometry ******

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public float getOriginX() {
		return originX;
	}

	public float getOriginY() {
		return originY;
	}

	public void setOrigin(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	public void setOriginY(float originY) {
		this.originY = originY;
	}

	public float getScale() {
		return scaleX;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	/**
	 * A point in the scene in this actor's own coordinates: the parent's transform, then this
	 * actor's position, rotation and scale about its origin, undone in turn.
	 */
	public float[] convertSceneToLocalCoordinates(float sceneX, float sceneY) {
		float[] point = parent == null ? new float[] { sceneX, sceneY }
				: parent.convertSceneToLocalCoordinates(sceneX, sceneY);
		float dx = point[0] - x - originX;
		float dy = point[1] - y - originY;
		double radians = Math.toRadians(-rotation);
		float cos = (float) Math.cos(radians);
		float sin = (float) Math.sin(radians);
		float rx = dx * cos - dy * sin;
		float ry = dx * sin + dy * cos;
		return new float[] { rx / scaleX + originX, ry / scaleY + originY };
	}

	/** Whether a point in the scene falls inside this actor's transformed bounds. */
	public boolean contains(float sceneX, float sceneY) {
		float[] local = convertSceneToLocalCoordinates(sceneX, sceneY);
		return local[0] >= 0 && local[0] <= width && local[1] >= 0 && local[1] <= height;
	}

	/** A touch that falls inside this actor; not consumed unless a subclass does. */
	public boolean onTouch(InputEvent event, float localX, float localY) {
		return false;
	}

	// ****** appearance and tags ******

	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void setColor(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public void setColor(Color color) {
		setColor(color.red, color.green, color.blue);
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setZIndex(int zIndex) {
		this.zIndex = zIndex;
	}

	public void setCullingEnabled(boolean cullingEnabled) {
		this.cullingEnabled = cullingEnabled;
	}

	public void setBlendFunction(int source, int destination) {
		this.blendSource = source;
		this.blendDestination = destination;
	}

	public void setCollidable(boolean collidable) {
		this.collidable = collidable;
	}

	public void setInteractive(boolean interactive) {
		this.interactive = interactive;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}
}
