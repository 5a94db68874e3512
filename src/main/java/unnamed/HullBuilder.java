package unnamed;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

/** Builds the outline of a shape from its points. */
public interface HullBuilder {
	List<Vector2> buildHull(List<Vector2> points);
}
