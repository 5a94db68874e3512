/*
 * Maps progress value out of max to an eased fraction.
 */
package unnamed;

public interface Easing {

    float ease(float value, float max);

}
