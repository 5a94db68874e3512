/*
 * Signal listener that, when the watched action finishes, queues its stored sprite to be detached
 * and returned to its pool on the update thread.
 */
package unnamed;

final class RecycleOnFinish implements SignalListener {
    final ObjectPool pool;
    final Actor sprite;

    RecycleOnFinish(ObjectPool pool, Actor sprite) {
        this.pool = pool;
        this.sprite = sprite;
    }

    @Override
    public void onFinished(Signal signal, Object item) {
    	// Raw-typed bridge that casts the item to Actor and forwards it to the typed overload.
    	onFinished(signal, (Actor)item);
	}

    @Override
    public void onStarted(Signal signal, Object item) {
    	onStarted(signal, (Actor)item);
	}

	public void onStarted(Signal<Actor> signal, Actor item) {	}

	public void onFinished(Signal<Actor> signal, Actor item) {
        SpriteCache.queueRecycle(pool, sprite);
    }
}
