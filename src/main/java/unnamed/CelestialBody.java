/*
 * Serves as the base for planets, holding a centre, a radius, a ring sprite and three lists that
 * each subclass constructor fills. addStar is the shared way to place an animated star with its
 * own static body. The getters hand out these fields themselves, so callers see and change the
 * same lists the planet holds.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.misania.gravityrun.ResNames;

import java.util.ArrayList;

public abstract class CelestialBody {
    protected SpriteActor ring;
    protected Vector2 position;
    protected float radius;

    /**
     * Holds the bodies a subclass creates for itself. Star bodies made by addStar are bound to
     * their sprites but never added to this list.
     */
    protected ArrayList<Body> bodies;
    protected ArrayList<SpriteActor> stars;
    /**
     * Holds the non-star sprites of a planet; the ring is kept only in ring and is not put here.
     */
    protected ArrayList<SpriteActor> sprites;

    protected CelestialBody(Vector2 position, float radius) {
        this.position = position;
        this.radius = radius;
        // All three lists start empty here, before any subclass code runs.
        bodies = new ArrayList<Body>();
        stars = new ArrayList<SpriteActor>();
        sprites = new ArrayList<SpriteActor>();
    }

    /**
     * Places one static star body with its sprite's top-left corner at (x, y). The index i
     * staggers the animations: scale pulsing starts after i*0.2 s (star 5 starts at 1.0 s). Each
     * spin cycle waits 5+0.1*i s, then turns a full 360 degrees in 1 s.
     */
    protected final void addStar(float x, float y, int i, Stage stage, PhysicsWorld physicsWorld) {
        SpriteActor star = SpriteCache.obtainSprite(ResNames.STAR);

        star.setPosition(x, y);
        // Centres the origin, so the pulsing scale and the spin happen about the star's middle
        // rather than its corner.
        star.setOrigin(star.getWidth() / 2f, star.getHeight() / 2f);
        star.setVisible(true);
        star.setName("star");

        GeometryUtil.centerOrigin(star);

        stage.addActor(star);

        // Creates the body from the sprite after the sprite has been positioned and added to the
        // stage.
        Body starBody = BodyFactory.createBody(physicsWorld, star, BodyDef.BodyType.StaticBody,
                BodyFactory.createMaterial(0.1f, 1, 10));
        physicsWorld.addBinding(new BodyBinding(star, starBody, false, false));
        starBody.setUserData("star");
        star.addAction(new SequenceAction(
                new DelayAction(i * 0.2f),
                new RepeatAction(new SequenceAction(new ScaleAction(0.5f, 1f, 0.75f),
                        new ScaleAction(0.5f, 0.75f, 1f)))));

        star.addAction(new RepeatAction(new SequenceAction(
                new DelayAction(5f + 0.1f * i),
                new RotateAction(0.5f, 0, 180),
                new RotateAction(0.5f, 180, 360))));
        // Only the sprite is recorded in stars; the body stays reachable through the binding
        // registered with the physics world.
        stars.add(star);


    }

    public final Vector2 getPosition() {
        return position;
    }

    public final ArrayList<SpriteActor> getStars() {
        return stars;
    }

    public final SpriteActor getRing() {
        return ring;
    }

    public final ArrayList<SpriteActor> getSprites() {
        return sprites;
    }

    public final float getRadius() {
        return radius;
    }


}
