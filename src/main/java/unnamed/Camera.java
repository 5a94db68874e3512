package unnamed;

/**
 * The part of the scene the screen shows: a rectangle of the camera's size about its centre. Each
 * frame it runs its HUD and centres on its chase entity, if it has one.
 */
public class Camera {
	private final float width, height;
	private final float startCenterX, startCenterY;
	private float centerX, centerY;
	private Actor chaseEntity;
	private Hud hud;

	public Camera(float x, float y, float width, float height) {
		this.width = width;
		this.height = height;
		startCenterX = centerX = x + width / 2;
		startCenterY = centerY = y + height / 2;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getCenterX() {
		return centerX;
	}

	public float getCenterY() {
		return centerY;
	}

	public float getXMin() {
		return centerX - width / 2;
	}

	public float getYMin() {
		return centerY - height / 2;
	}

	/** The zoom: this camera shows the scene at its own size. */
	public float getScale() {
		return 1;
	}

	public Hud getHud() {
		return hud;
	}

	public void setHud(Hud hud) {
		this.hud = hud;
	}

	public void setChaseEntity(Actor chaseEntity) {
		this.chaseEntity = chaseEntity;
	}

	/** Stops chasing and goes back to where it started. */
	public void reset() {
		chaseEntity = null;
		centerX = startCenterX;
		centerY = startCenterY;
	}

	public void update(float delta) {
		if (hud != null) {
			hud.update(delta);
		}
		if (chaseEntity != null) {
			centerX = chaseEntity.getX() + chaseEntity.getWidth() / 2;
			centerY = chaseEntity.getY() + chaseEntity.getHeight() / 2;
		}
	}
}
