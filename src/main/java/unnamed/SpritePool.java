/*
 * Object pool of sprites for one resource region. New and recycled sprites both go through
 * configureSprite, which resets them, clears their actions and makes them ignore updates when the
 * animations setting is off.
 */
package unnamed;

import com.misania.gravityrun.ResNames;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.Settings;

public class SpritePool extends ObjectPool {
    private ResNames resName;
    
	@Override
	public void recycle(Object item) {
    	initSprite((SpriteActor) item);
    }
    
	@Override
	protected Object allocate() {
	    return createSprite();
	}
	
	public SpritePool(ResNames resName) {
    	this.resName = resName;
	}

    protected SpriteActor createSprite() {
    	return configureSprite(new SpriteActor(0, 0, ActivityHolder.instance.resources.getRegion(resName), ActivityHolder.instance.skin));
    }
    
    public synchronized void initSprite(SpriteActor sprite) {
        // Hands the sprite to the base pool first, then resets and configures it.
        super.recycle(sprite);
        configureSprite(sprite);
    }

    private SpriteActor configureSprite(SpriteActor sprite) {
        sprite.reset();
        sprite.clearActions();
        sprite.setIgnoreUpdate(!PlayerData.getInstance().getSetting(Settings.ANIMATIONS));
        return sprite;
    }
}
