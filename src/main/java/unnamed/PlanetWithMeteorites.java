/*
 * Builds a planet with a meteorite cluster: a scaled planet sprite and ring, one meteorite sprite
 * with its own static body placed inside the ring at a random angle, an arc of 3 to 8 stars, and a
 * static planet body. The planet, ring and meteorite sprites are marked collidable, and the
 * meteorite body is tagged "planetMeteorites" so it differs from the "planet" body.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.misania.gravityrun.ResNames;

import java.util.ArrayList;
import java.util.Random;

public class PlanetWithMeteorites extends CelestialBody{
    private ActivityHolder holder;

    {
        holder = ActivityHolder.instance;
    }


    public PlanetWithMeteorites(float x, float y, float radius, PhysicsWorld physicsWorld, Stage stage) {
        super(new Vector2(x, y), radius);
        stars = new ArrayList<SpriteActor>();

        Texture planetTexture = holder.resources.getRegion(ResNames.PLANET);
        Texture orbitTexture = holder.resources.getRegion(ResNames.PLANET_RING);
        Texture starTexture = holder.resources.getRegion(ResNames.STAR);

        float planetRadius = planetTexture.getWidth() / 2f;
        // One scale serves both the planet and the ring, so the ring is drawn with radius
        // orbitRadius * scale.
        float scale = radius / planetRadius;
        SpriteActor planetActor = SpriteCache.obtainSprite(ResNames.PLANET);
        planetActor.setPosition(x - planetRadius, y - planetRadius);
        planetActor.setVisible(true);
        planetActor.setCollidable(true);
        planetActor.setOrigin(planetRadius, planetRadius);
        planetActor.setScale(scale);
        planetActor.setName("sprite");

        sprites.add(planetActor);

        stage.addActor(planetActor);

        float orbitRadius = orbitTexture.getWidth() / 2f;
        ring = SpriteCache.obtainSprite(ResNames.PLANET_RING);
        ring.setPosition(x - orbitRadius, y - orbitRadius);
        ring.setCollidable(true);
        ring.setVisible(true);
        ring.setOrigin(orbitRadius, orbitRadius);
        ring.setScale(scale);
        ring.setName("ring");


        stage.addActor(ring);


        Random rand = new Random();
        // Creates the meteorite sprite directly rather than through SpriteCache, at (0, 0) until
        // its position is set below.
        SpriteActor meteorites = new SpriteActor(0, 0, holder.resources.getRegion(ResNames.METEORITES), holder.skin);
        meteorites.setCollidable(true);
        float angle = rand.nextInt(360);
        // Sets an offset of three quarters of the drawn ring radius, turned by the random angle;
        // orbitRadius 100, scale 1.2 and angle 90 give an offset of (0, 90).
        Vector2 posVector = new Vector2().set(orbitRadius * scale * 0.75f, 0);
        posVector.rotate(angle);
        // Subtracts half the meteorite sprite's width and height, so its centre rather than its
        // corner lands on the offset point.
        float posX = x - meteorites.getWidth() / 2f + posVector.x;
        float posY = y - meteorites.getHeight() / 2f;
        meteorites.setPosition(posX, posY + posVector.y);
        GeometryUtil.centerOrigin(meteorites);
        // Turns the sprite half a turn from the placement direction, kept within 0 to 359; an
        // angle of 270 gives a rotation of 90.
        meteorites.setRotation((angle + 180) % 360);

        stage.addActor(meteorites);

        Body meteoritesBody = BodyFactory.createBody(physicsWorld, meteorites, BodyDef.BodyType.StaticBody,
                BodyFactory.createMaterial(0.1f, 1, 10));

        physicsWorld.addBinding(new BodyBinding(meteorites, meteoritesBody, true, true));

        meteoritesBody.setUserData("planetMeteorites");

        sprites.add(meteorites);

        bodies.add(meteoritesBody);

        // Draws a fresh random angle for the stars, independent of the meteorite's. r in [0.5,
        // 0.833) sets what fraction of the drawn ring radius they sit at.
        angle = rand.nextInt(360);
        float r = rand.nextFloat() / 3 + 0.5f;

        // Makes 3 to 8 stars, 20 degrees apart.
        for (int i = 0, count = rand.nextInt(6) + 3; i < count; i++) {
            Vector2 starPos = GeometryUtil.polarVector((angle + i * 20) % 360, orbitRadius * scale * r);
            // Subtracts half the star width on both axes, so the point becomes the star's top-left
            // corner.
            starPos.sub(starTexture.getWidth() / 2f, starTexture.getWidth() / 2f);
            addStar(starPos.x + x, y + starPos.y, i, stage, physicsWorld);
        }

        Body body = BodyFactory.createCircleBody(physicsWorld, planetActor, BodyDef.BodyType.StaticBody,
                BodyFactory.createMaterial(50, 0.1f, 10));
        body.setUserData("planet");

        physicsWorld.addBinding(new BodyBinding(planetActor, body, false, false));

        bodies.add(body);
    }
}
