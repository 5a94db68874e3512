package unnamed;

import com.badlogic.gdx.math.MathUtils;

/**
 * atan2 precomputed over an ATAN2_DIM square grid of non-negative x and y, indexed y * ATAN2_DIM +
 * x.
 */
public class Atan2Table {
	public static final float[] atan2Table = new float[16384];
	static {
		for (int i = 0; i < MathUtils.ATAN2_DIM; i++) {
			for (int j = 0; j < MathUtils.ATAN2_DIM; j++) {
				float x0 = (float) i / MathUtils.ATAN2_DIM;
				float y0 = (float) j / MathUtils.ATAN2_DIM;
				atan2Table[j * MathUtils.ATAN2_DIM + i] = (float) Math.atan2(y0, x0);
			}
		}
	}
}
