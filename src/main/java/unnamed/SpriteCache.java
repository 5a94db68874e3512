/*
 * Static registry of sprite pools keyed by resource ordinal, plus shared frame and text pools.
 * Sprites come from a pool created lazily per resource. Releasing a sprite either queues an
 * immediate detach-and-recycle on the update thread, or first plays a shrink-and-fade action whose
 * finish listener queues the same recycle.
 */
package unnamed;

import com.misania.gravityrun.ResNames;

import java.util.HashMap;

public class SpriteCache {
	private static HashMap<Integer, SpritePool> spriteCache = new HashMap<Integer, SpritePool>();
	
	public static ObjectPool<ColorRect> frameFactory = new FramePool();
	public static ObjectPool<TextLabel> textFactory = new TextPool();
	
    public static SpriteActor obtainSprite(ResNames resName) {
    	SpritePool spritePool = getPool(resName);
    	return (SpriteActor)spritePool.obtain();
    }
    
    public static SpritePool getPool(ResNames resName) {
    	// A pool is created on the first request for a resource, so later calls with the same
    	// resource share it.
    	if (!spriteCache.containsKey(resName.ordinal())) {
    		spriteCache.put(resName.ordinal(), new SpritePool(resName));
    	}
    	return spriteCache.get(resName.ordinal());
    }
    
    public static void releaseSprite(ResNames resName, SpriteActor sprite) {
    	SpritePool pool = getPool(resName);
    	SpriteCache.queueRecycle(pool, sprite);
    }
    
    public static void releaseSpriteWithFade(ResNames resName, SpriteActor sprite) {
    	SpritePool pool = getPool(resName);
    	SpriteCache.queueFadeRecycle(pool, sprite);
    }
    
    public static <T extends Actor> void queueRecycle(ObjectPool<T> pool, T sprite) {
    	ActivityHolder.instance.engine.runOnUpdateThread(new RemoveAndRecycle(sprite, pool));
    }
    
    public static <T extends Actor> void queueFadeRecycle(ObjectPool<T> pool, T sprite) {
    	fadeAndRecycle(pool, sprite, 0.20f);
    }
    
    public static <T extends Actor> void fadeAndRecycle(ObjectPool<T> pool, T sprite, float duration) {
    	// Invisible sprites skip the animation and are queued for recycling straight away.
    	if (!sprite.isVisible()) {
    		queueRecycle(pool, sprite);
    		return;
    	}
		ScaleAction fade = new ScaleAction(duration, sprite.getAlpha(), 0f, 
				sprite.getScale(), 0f);
		fade.addListener(new RecycleOnFinish(pool, sprite));
		// Earlier actions are cleared and updates are re-enabled before the fade is added, so the
		// fade (0.2 s by default) actually runs.
		sprite.clearActions();
		sprite.setIgnoreUpdate(false);
		sprite.addAction(fade);
    }
}
