/*
 * Holds the sprite and physics body that each ship subclass sets in its constructor.
 */
package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

public abstract class Ship {
    protected SpriteActor sprite;
    protected Body body;

    public SpriteActor getSprite() {
        return sprite;
    }
    public Body getBody(){
        return body;
    }
}
