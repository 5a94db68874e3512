/*
 * Shared easing that returns (1 - cos(π·value/max)) / 2, which is 0 at value 0, 0.5 at half of max
 * and 1 at max.
 */
package unnamed;

public class CosineEasing implements Easing {

    private static CosineEasing instance;

    private CosineEasing() {
    }

    public static CosineEasing getInstance() {
        if (instance == null) {
            instance = new CosineEasing();
        }
        return instance;
    }

    @Override
    public float ease(float value, float max) {
        return (float) (Math.cos(value / max * (float) Math.PI) - 1) * -0.5f;
    }
}
