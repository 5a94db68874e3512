package unnamed;

import java.util.ArrayList;

/**
 * An action that runs on a target over the engine's frames for its duration, telling its
 * listeners when it starts and when it finishes.
 */
public abstract class Signal<T> {
	private final float duration;
	private float elapsed;
	private boolean started, finished;
	private final ArrayList<SignalListener<T>> listeners = new ArrayList<SignalListener<T>>();

	protected Signal(float duration) {
		this.duration = duration;
	}

	public float getDuration() {
		return duration;
	}

	protected float getElapsed() {
		return elapsed;
	}

	public boolean isFinished() {
		return finished;
	}

	public void addListener(SignalListener<T> listener) {
		listeners.add(listener);
	}

	/** Runs for at most delta seconds and returns the seconds used, so a sequence hands on the rest. */
	public float update(float delta, T target) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			for (SignalListener<T> listener : listeners.toArray(new SignalListener[0])) {
				listener.onStarted(this, target);
			}
		}
		float used = step(delta, target);
		if (isDone()) {
			finished = true;
			for (SignalListener<T> listener : listeners.toArray(new SignalListener[0])) {
				listener.onFinished(this, target);
			}
		}
		return used;
	}

	/** Advances the elapsed time, at most to the duration, and applies the action. */
	protected float step(float delta, T target) {
		float used = Math.min(delta, duration - elapsed);
		elapsed += used;
		apply(target);
		return used;
	}

	protected boolean isDone() {
		return elapsed >= duration;
	}

	/** Sets the target as it is at the elapsed time. */
	protected void apply(T target) {
	}

	/** Makes the action ready to run again from its start. */
	public void reset() {
		elapsed = 0;
		started = false;
		finished = false;
	}
}
