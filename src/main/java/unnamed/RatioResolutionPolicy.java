package unnamed;

/** Keeps the surface at the ratio of this width to this height; kept as values. */
public class RatioResolutionPolicy {
	public final float width, height;

	public RatioResolutionPolicy(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
