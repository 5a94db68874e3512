/*
 * Adds up the durations of the given signals, walking the array from last to first.
 */
package unnamed;

public class SequenceSums {

    public static float sumValues(Signal<?>[] signals) {
        float sum = Float.MIN_VALUE;
        for (int i = signals.length - 1; i >= 0; i--) {
            sum += signals[i].getDuration();
        }
        return sum;
    }

}
