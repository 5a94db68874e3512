/*
 * Builds a static planet centred on (x, y) from the plain planet texture, a ring scaled the same
 * as the planet, an arc of 3 to 8 stars inside the drawn ring, and one static planet body. The
 * sprites and bodies it makes are stored in the lists inherited from CelestialBody.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.misania.gravityrun.ResNames;

import java.util.ArrayList;
import java.util.Random;

public class RockyPlanet extends CelestialBody{
    private ActivityHolder holder;

    {
        holder = ActivityHolder.instance;
    }

    public RockyPlanet(float x, float y, float radius, PhysicsWorld physicsWorld, Stage stage) {
        super(new Vector2(x, y), radius);
        stars = new ArrayList<SpriteActor>();
        Texture planetTexture = holder.resources.getRegion(ResNames.PLANET);
        Texture orbitTexture = holder.resources.getRegion(ResNames.PLANET_RING);
        Texture starTexture = holder.resources.getRegion(ResNames.STAR);
        float planetRadius = planetTexture.getWidth() / 2f;
        // Scales the sprite about its centred origin, so it keeps its centre on (x, y); the ring
        // reuses this scale.
        float scale = radius / planetRadius;
        SpriteActor planetActor = SpriteCache.obtainSprite(ResNames.PLANET);
        planetActor.setPosition(x - planetRadius, y - planetRadius);
        planetActor.setVisible(true);
        planetActor.setOrigin(planetRadius, planetRadius);
        planetActor.setScale(scale);
        planetActor.setName("sprite");

        sprites.add(planetActor);

        stage.addActor(planetActor);

        // The drawn ring radius is orbitRadius * scale; a ring half width of 100 with scale 0.8
        // gives 80.
        float orbitRadius = orbitTexture.getWidth() / 2f;
        ring = SpriteCache.obtainSprite(ResNames.PLANET_RING);
        ring.setPosition(x - orbitRadius, y - orbitRadius);
        ring.setVisible(true);
        ring.setOrigin(orbitRadius, orbitRadius);
        ring.setScale(scale);
        ring.setName("ring");

        stage.addActor(ring);


        Random rand = new Random();
        int angle = rand.nextInt(360);
        // Sets r in [0.5, 0.833), so the stars sit between half and about five sixths of the drawn
        // ring radius from the centre.
        float r = rand.nextFloat() / 3 + 0.5f;
        // Makes 3 to 8 stars, 20 degrees apart from a random start, with % 360 wrapping past 359.
        for (int i = 0, count = rand.nextInt(6) + 3; i < count; i++) {
            Vector2 starPos = GeometryUtil.polarVector((angle + i * 20) % 360, orbitRadius * scale * r);
            // Offsets by half the star width on both axes, turning the point into the star's
            // top-left corner.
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
