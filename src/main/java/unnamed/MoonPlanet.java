/*
 * Builds a planet with a moon: a scaled planet sprite and ring, a moon sprite and body placed on
 * the drawn ring, an arc of 6 to 8 stars on that same ring, and a static planet body. The
 * constructor stores scale, orbitRadius, orbitAngle and moonBody so that updateMoon can later move
 * the moon body round the drawn ring at a fixed angular speed.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.misania.gravityrun.ResNames;

import java.util.ArrayList;
import java.util.Random;

public class MoonPlanet extends CelestialBody{

    /**
     * Current moon angle in degrees. It starts at the moon's placement angle and grows without
     * bound, so it is reduced with % 360 before use.
     */
    private float orbitAngle;
    private ActivityHolder holder;

    /**
     * Holds the planet sprite scale, surfaceRadius divided by half the planet texture width; the
     * ring and the moon's path use it too.
     */
    private float scale;
    /**
     * Holds half the ring texture width in unscaled pixels; the moon's path radius is this times
     * scale.
     */
    private float orbitRadius;
    private Body moonBody;

    {
        holder = ActivityHolder.instance;
    }



    public MoonPlanet(float x, float y, float surfaceRadius, PhysicsWorld physicsWorld, Stage stage) {
        super(new Vector2(x, y), surfaceRadius);
        stars = new ArrayList<SpriteActor>();
        Texture planetTexture = holder.resources.getRegion(ResNames.PLANET);
        Texture orbitTexture = holder.resources.getRegion(ResNames.PLANET_RING);
        Texture starTexture = holder.resources.getRegion(ResNames.STAR);

        float planetRadius = planetTexture.getWidth() / 2f;
        // With texture half widths of 50 for the planet and 100 for the ring, a surfaceRadius of
        // 75 gives scale 1.5, and the ring, scaled the same, is drawn with radius 150.
        scale = surfaceRadius / planetRadius;
        SpriteActor planetActor = SpriteCache.obtainSprite(ResNames.PLANET);
        planetActor.setPosition(x - planetRadius, y - planetRadius);
        planetActor.setVisible(true);
        planetActor.setOrigin(planetRadius, planetRadius);
        planetActor.setScale(scale);
        planetActor.setName("sprite");


        sprites.add(planetActor);

        stage.addActor(planetActor);

        orbitRadius = orbitTexture.getWidth() / 2f;
        this.ring = SpriteCache.obtainSprite(ResNames.PLANET_RING);
        ring.setPosition(x - orbitRadius, y - orbitRadius);
        ring.setVisible(true);
        ring.setOrigin(orbitRadius, orbitRadius);
        ring.setScale(scale);
        ring.setName("ring");

        stage.addActor(ring);

        Random rand = new Random();
        int angle = rand.nextInt(360);
        // orbitAngle starts at the same random angle used to place the moon and to begin the star
        // arc.
        orbitAngle = angle;
        Vector2 moonVector = new Vector2();
        // The moon is placed on the drawn ring, orbitRadius * scale from the centre, at a random
        // angle. Its top-left corner, not its centre, goes on that point.
        moonVector.set(GeometryUtil.polarVector(angle, orbitRadius * scale));
        SpriteActor moonActor = SpriteCache.obtainSprite(ResNames.MOON);
        moonActor.setPosition(moonVector.x + x, moonVector.y + y);
        moonActor.setVisible(true);
        moonActor.setName("moon");
        sprites.add(moonActor);

        stage.addActor(moonActor);
        // The moon body is built from the moon sprite and, unlike the planet body, is bound with
        // both flags true.
        moonBody = BodyFactory.createCircleBody(physicsWorld, moonActor,
                BodyDef.BodyType.StaticBody, BodyFactory.createMaterial(10f, 0.01f, 0.01f));
        moonBody.setUserData("moon");
        bodies.add(moonBody);
        physicsWorld.addBinding(new BodyBinding(moonActor, moonBody, true, true));
        for (int i = 0, count = rand.nextInt(3) + 6; i < count; i++) {

            Vector2 starPos = new Vector2();
            // Stars sit on the drawn ring, the circle the moon travels, 13 degrees apart from the
            // moon's start angle.
            starPos.set(GeometryUtil.polarVector((angle + i * 13) % 360, orbitRadius * scale));
            starPos.sub(starTexture.getWidth() / 2f, starTexture.getWidth() / 2f);
            addStar(starPos.x + x, y + starPos.y, i, stage, physicsWorld);
        }

        Body body = BodyFactory.createCircleBody(physicsWorld, planetActor, BodyDef.BodyType.StaticBody,
                BodyFactory.createMaterial(50, 0.1f, 10));
        body.setUserData("planet");
        physicsWorld.addBinding(new BodyBinding(planetActor, body, false, false));

        bodies.add(body);
    }

    /**
     * Places the moon body at orbitAngle on the drawn ring, then advances the angle, so each call
     * uses the angle from before its own increment. Each second adds 45 degrees (360 * 0.125), so
     * one orbit takes 8 s; at a deltaTime of 1/60 each call adds 0.75 degrees.
     */
    public void updateMoon(float deltaTime) {
        Vector2 moonVector = new Vector2();
        moonVector.set(GeometryUtil.polarVector(orbitAngle % 360, this.orbitRadius * scale));
        // convert pixels to physics-world units
        moonVector.scl(1f / BodyFactory.PIXELS_PER_METER);
        // Divides both the planet centre and the offset by PIXELS_PER_METER, so their sum is in
        // physics units. The angle argument of 0 resets the moon body's rotation on every call.
        moonBody.setTransform(position.x / BodyFactory.PIXELS_PER_METER + moonVector.x,
                position.y / BodyFactory.PIXELS_PER_METER + moonVector.y, 0);
        orbitAngle += 360 * deltaTime * 0.125f;
    }
}
