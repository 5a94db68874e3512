/*
 * Builds a static planet centred on (x, y) with a texture chosen by the caller. It adds a ring
 * drawn at 2.33 times the planet radius, an arc of 5 or 6 stars outside the surface, and one
 * static planet body.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.misania.gravityrun.ResNames;

import java.util.ArrayList;
import java.util.Random;

public class TexturedPlanet extends CelestialBody{
    private ActivityHolder holder;
    {
        holder = ActivityHolder.instance;
    }


    public TexturedPlanet(float x, float y, float radius, ResNames textureRes, PhysicsWorld physicsWorld, Stage stage) {
        super(new Vector2(x, y), radius);
        stars = new ArrayList<SpriteActor>();
        // The caller's textureRes supplies both the size used for scaling and the sprite itself.
        Texture texturePlanet = holder.resources.getRegion(textureRes);
        Texture orbitTexture = holder.resources.getRegion(ResNames.PLANET_RING);
        Texture starTexture = holder.resources.getRegion(ResNames.STAR);
        float planetRadius = texturePlanet.getWidth() / 2f;
        float scale = radius / planetRadius;
        SpriteActor planetActor = SpriteCache.obtainSprite(textureRes);
        planetActor.setPosition(x - planetRadius, y - planetRadius);
        planetActor.setVisible(true);
        planetActor.setOrigin(planetRadius, planetRadius);
        planetActor.setScale(scale);
        planetActor.setName("sprite");
        sprites.add(planetActor);

        stage.addActor(planetActor);

        float orbitRadius = orbitTexture.getWidth() / 2f;
        ring = SpriteCache.obtainSprite(ResNames.PLANET_RING);
        ring.setPosition(x - orbitRadius, y - orbitRadius);
        ring.setVisible(true);
        ring.setOrigin(orbitRadius, orbitRadius);
        // Because planetRadius * scale equals radius, the ring is drawn at 2.33 times the radius;
        // radius 60 with a ring half width of 100 gives scale 1.398 and a drawn radius of 139.8.
        ring.setScale(planetRadius * 2.33f * scale / orbitRadius);
        ring.setName("ring");

        stage.addActor(ring);


        Random rand = new Random();
        int angle = rand.nextInt(360);
        // Sets r in [0.5, 0.833), so stars sit at radius * r * 2.5, between 1.25 and about 2.08
        // radii out.
        float r = rand.nextFloat() / 3 + 0.5f;
        // Makes 5 or 6 stars, 20 degrees apart.
        for (int i = 0, count = rand.nextInt(2) + 5; i < count; i++) {
            Vector2 v=GeometryUtil.polarVector((angle + i * 20) % 360, radius * r * 2.5f);
            v.sub(starTexture.getWidth() / 2f, starTexture.getWidth() / 2f);
            addStar(v.x + x, y + v.y, i, stage, physicsWorld);
        }

        Body body = BodyFactory.createCircleBody(physicsWorld, planetActor, BodyDef.BodyType.StaticBody,
                BodyFactory.createMaterial(50, 0.1f, 10));
        body.setUserData("planet");
        physicsWorld.addBinding(new BodyBinding(planetActor, body, false, false));

        bodies.add(body);
    }
}
