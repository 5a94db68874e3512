/*
 * Builds a static blue planet centred on (x, y). It makes a planet sprite scaled to the given
 * radius, a ring sprite, a random arc of 6 to 8 stars just outside the surface, and a static body
 * for the planet, and records them in the lists inherited from CelestialBody.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.misania.gravityrun.ResNames;

import java.util.ArrayList;
import java.util.Random;

public class BluePlanet extends CelestialBody{
    private ActivityHolder holder;
    {
        holder = ActivityHolder.instance;
    }

    public BluePlanet(float x, float y, float radius, PhysicsWorld physicsWorld, Stage stage) {
        super(new Vector2(x, y), radius);
        stars = new ArrayList<SpriteActor>();

        Texture planetTexture = holder.resources.getRegion(ResNames.BLUE_PLANET);
        Texture orbitTexture = holder.resources.getRegion(ResNames.PLANET_RING);
        Texture starTexture = holder.resources.getRegion(ResNames.STAR);

        // Half the texture width is the unscaled radius. Putting the top-left corner at (x -
        // planetRadius, y - planetRadius) and scaling about a centred origin keeps the scaled
        // sprite centred on (x, y).
        float planetRadius = planetTexture.getWidth() / 2f;
        SpriteActor planetActor = SpriteCache.obtainSprite(ResNames.BLUE_PLANET);
        planetActor.setPosition(x - planetRadius, y - planetRadius);
        planetActor.setVisible(true);
        planetActor.setOrigin(planetRadius, planetRadius);
        planetActor.setScale(radius / planetRadius);
        planetActor.setName("sprite");

        sprites.add(planetActor);

        stage.addActor(planetActor);


        float orbitRadius = orbitTexture.getWidth() / 2f;
        this.ring = SpriteCache.obtainSprite(ResNames.PLANET_RING);
        ring.setPosition(x - orbitRadius, y - orbitRadius);
        ring.setVisible(true);
        ring.setOrigin(orbitRadius, orbitRadius);
        // The ring's drawn radius is twice the planet's radius.
        ring.setScale(radius * 2 / orbitRadius);
        ring.setName("ring");

        stage.addActor(ring);

        Random rand = new Random();
        // The start angle is a whole degree from 0 to 359, and r falls in [0.3, 0.633), so stars
        // sit 1.3 to about 1.63 radii out; radius 100 with r 0.5 puts them 150 units from the
        // centre.
        int angle = rand.nextInt(360);
        float r = rand.nextFloat() / 3 + 0.3f;

        // Makes 6 to 8 stars, 13 degrees apart, and % 360 wraps the angle: a start of 355 gives
        // 355, 8, 21 and so on.
        for (int i = 0, count = rand.nextInt(3) + 6; i < count; i++) {
            Vector2 starPos = GeometryUtil.polarVector((angle + i * 13) % 360, radius * r + radius);
            // Subtracts half the star texture width on both axes, so the point becomes the star's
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
