/*
 * Callback pair taking a signal, its target and a step number, at begin and end.
 */
package unnamed;

public interface StepListener<T> {

    void onBegin(Signal<T> signal, T target, int stepNum);

    void onEnd(Signal<T> signal, T target, int stepNum);

}
