/*
 * Runnable that detaches the sprite from its parent, resets it and hands it back to its pool, in
 * that order.
 */
package unnamed;

final class RemoveAndRecycle implements Runnable {
    final Actor sprite;
    final ObjectPool pool;

    RemoveAndRecycle(Actor sprite, ObjectPool pool) {
        this.sprite = sprite;
        this.pool = pool;
    }

    @Override
	public void run()
    {
        sprite.detachSelf();
        sprite.reset();
        pool.recycle(sprite);
    }
}
