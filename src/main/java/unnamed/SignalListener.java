package unnamed;

/** Told when an action starts and when it finishes on its target. */
public interface SignalListener<T> {
	void onStarted(Signal<T> signal, T target);

	void onFinished(Signal<T> signal, T target);
}
