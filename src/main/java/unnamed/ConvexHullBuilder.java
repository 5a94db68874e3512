package unnamed;

import com.badlogic.gdx.math.ConvexHull;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.FloatArray;

import java.util.ArrayList;
import java.util.List;

/** The convex hull of the points, counter-clockwise, each point once. */
public class ConvexHullBuilder implements HullBuilder {
	@Override
	public List<Vector2> buildHull(List<Vector2> points) {
		float[] coordinates = new float[points.size() * 2];
		for (int i = 0; i < points.size(); i++) {
			coordinates[2 * i] = points.get(i).x;
			coordinates[2 * i + 1] = points.get(i).y;
		}
		FloatArray polygon = new ConvexHull().computePolygon(coordinates, false);
		ArrayList<Vector2> hull = new ArrayList<Vector2>();
		// The polygon ends on its first point again.
		for (int i = 0; i < polygon.size - 2; i += 2) {
			hull.add(new Vector2(polygon.get(i), polygon.get(i + 1)));
		}
		return hull;
	}
}
