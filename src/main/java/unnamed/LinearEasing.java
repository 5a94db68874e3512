/*
 * Shared easing that returns value / max unchanged, e.g. 3 of 4 gives 0.75.
 */
package unnamed;

public class LinearEasing implements Easing {

    private static LinearEasing instance;

    private LinearEasing() {

    }

    public static LinearEasing getInstance() {
        if (instance == null) {
            instance = new LinearEasing();
        }
        return instance;
    }

    @Override
    public float ease(float value, float max) {
        return value / max;
    }
}
