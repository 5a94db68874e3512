/*
 * Creates a ship at (-480, 0) bound to a dynamic body tagged "ship". Unlike the other ships, no
 * scale is set on its sprite.
 */
package unnamed;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.misania.gravityrun.ResNames;

public class TorusShip extends Ship{
    public TorusShip(PhysicsWorld physicsWorld) {

        sprite=new SpriteActor(-480, 0, ActivityHolder.instance.resources.getRegion(ResNames.TORUS)
                , ActivityHolder.instance.skin);
        sprite.setZIndex(10);
        // The body is made from the sprite after only its z-index has been set.
        body= BodyFactory.createBody(physicsWorld, sprite, BodyDef.BodyType.DynamicBody
                , BodyFactory.createMaterial(25, 0.1f, 10));
        physicsWorld.addBinding(new BodyBinding(sprite, body, true, true));
        body.setUserData("ship");
    }
}
