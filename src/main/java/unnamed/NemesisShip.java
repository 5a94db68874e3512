/*
 * Creates a ship whose sprite starts at (-480, 0), drawn at a quarter of its size about a centred
 * origin, and bound to a dynamic physics body tagged "ship".
 */
package unnamed;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.misania.gravityrun.ResNames;

public class NemesisShip extends Ship{
    public NemesisShip(PhysicsWorld physicsWorld) {
        sprite=new SpriteActor(-480, 0, ActivityHolder.instance.resources.getRegion(ResNames.NEMESIS)
                , ActivityHolder.instance.skin);
        sprite.setZIndex(10);
        // Centres the origin before the scale is applied, so the quarter-size sprite shrinks
        // toward its middle.
        sprite.setOrigin(sprite.getWidth()/2f, sprite.getHeight()/2f);
        sprite.setScale(0.25f);
        body= BodyFactory.createBody(physicsWorld, sprite, BodyDef.BodyType.DynamicBody
                , BodyFactory.createMaterial(25, 0.1f, 10));
        physicsWorld.addBinding(new BodyBinding(sprite, body, true, true));
        body.setUserData("ship");
    }
}
