package unnamed;

/** An actor that shows a texture region at the region's size. */
public class SpriteActor extends Actor {
	private final Texture textureRegion;

	public SpriteActor(float x, float y, Texture textureRegion, Skin skin) {
		super(x, y, textureRegion.getWidth(), textureRegion.getHeight());
		this.textureRegion = textureRegion;
	}

	public Texture getTextureRegion() {
		return textureRegion;
	}
}
