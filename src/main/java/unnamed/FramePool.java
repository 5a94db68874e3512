/*
 * Pool that allocates new 3-by-3 ColorRect frames at the origin, styled with the shared skin.
 */
package unnamed;

final class FramePool extends ObjectPool {
    @Override
    protected Object allocate() {
        return createFrame();
    }

    protected ColorRect createFrame() {
        return new ColorRect(0f, 0f, 3, 3, ActivityHolder.instance.skin);
    }
}
