package unnamed;

import java.util.ArrayList;

/** Hands out recycled items before it allocates new ones. */
public abstract class ObjectPool<T> {
	private final ArrayList<T> available = new ArrayList<T>();

	protected abstract T allocate();

	public synchronized T obtain() {
		return available.isEmpty() ? allocate() : available.remove(available.size() - 1);
	}

	public synchronized void recycle(T item) {
		available.add(item);
	}
}
