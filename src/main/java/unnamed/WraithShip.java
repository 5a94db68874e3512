package unnamed;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.misania.gravityrun.ResNames;

/**
 * Creates a ship whose sprite starts at (-480, 0), drawn at a quarter of its size, and bound to a
 * dynamic body tagged "ship"; no origin is set here.
 */
public class WraithShip extends Ship{


    public WraithShip(PhysicsWorld physicsWorld) {


        sprite=new SpriteActor(-480, 0, ActivityHolder.instance.resources.getRegion(ResNames.WRAITH)
                , ActivityHolder.instance.skin);
        sprite.setScale(0.25f);
        sprite.setZIndex(10);

        // Builds the body from the sprite after its scale and z-index are set.
        body= BodyFactory.createBody(physicsWorld, sprite, BodyDef.BodyType.DynamicBody
                , BodyFactory.createMaterial(25, 0.1f, 10));

        physicsWorld.addBinding(new BodyBinding(sprite, body, true, true));
        body.setUserData("ship");
    }
}
