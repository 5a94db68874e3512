/*
 * Fills a 128 by 128 table of Math.atan2 results once at class load, stored at index y cell times
 * 128 plus x cell.
 */
package unnamed;

public class Atan2Table {
	private static final int ATAN2_DIM = 128;
	public static final float[] atan2Table = new float[ATAN2_DIM * ATAN2_DIM];
	static {
		for (int i = 0; i < ATAN2_DIM; i++) {
			for (int j = 0; j < ATAN2_DIM; j++) {
				float x0 = (float) i / ATAN2_DIM;
				float y0 = (float) j / ATAN2_DIM;
				atan2Table[j * ATAN2_DIM + i] = (float) Math.atan2(y0, x0);
			}
		}
	}
}
