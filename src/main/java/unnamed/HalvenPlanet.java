/*
 * Builds a planet from two separate halves placed about (x, y), each rotated by the given angle
 * and each with its own static polygon body. A straight row of six stars is laid through the
 * centre. The radius passed to the superclass is then overwritten with 0, so getRadius returns 0
 * for this planet.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.misania.gravityrun.ResNames;

public class HalvenPlanet extends CelestialBody{
    private ActivityHolder holder;

    {
        holder = ActivityHolder.instance;
    }


    public HalvenPlanet(float x, float y, float angle, float radius, PhysicsWorld physicsWorld, Stage stage) {
        super(new Vector2(x, y), radius);
        this.radius = 0;

        holder.resources.getRegion(ResNames.HALVEN_PLANET_1);
        holder.resources.getRegion(ResNames.HALVEN_PLANET_2);
        holder.resources.getRegion(ResNames.PLANET_RING);
        Texture starTexture = holder.resources.getRegion(ResNames.STAR);

        SpriteActor halvenPlanetActor1 = SpriteCache.obtainSprite(ResNames.HALVEN_PLANET_1);
        // The position offset equals the origin set below, so the origin point lands exactly on
        // (x, y) and setRotation(angle) turns the sprite about that point.
        halvenPlanetActor1.setPosition(x - 261, y - 155);
        halvenPlanetActor1.setVisible(true);
        halvenPlanetActor1.setName("sprite");
        halvenPlanetActor1.setOrigin(261, 155);
        halvenPlanetActor1.setRotation(angle);

        sprites.add(halvenPlanetActor1);

        stage.addActor(halvenPlanetActor1);

        // createPolygonBody builds the body from this vertex list and the sprite; the body is
        // given its angle separately just after.
        Body body = GeometryUtil.createPolygonBody(
                new float[][]{
                        {82, 2}, {56, 20}, {35, 39}, {17, 67}, {7, 93}, {1, 124},
                        {11, 194}, {35, 235}, {64, 261}, {104, 284}, {195, 292}, {232, 275},
                        {260, 246}, {255, 230}, {244, 225}, {242, 205}, {205, 176}, {190, 180},
                        {165, 188}, {155, 181}, {157, 169}, {143, 160}, {151, 131}, {146, 121},
                        {162, 84}, {161, 68}, {132, 39}, {132, 30}, {118, 7}, {98, 0}
                },
                halvenPlanetActor1, BodyDef.BodyType.StaticBody,
                false, BodyFactory.createMaterial(0, 0.01f, 0.01f), physicsWorld);
        body.setUserData("planet");
        // Moves the body's origin to its current world centre and sets its angle to match the
        // sprite rotation, converted from degrees to the radians Box2D uses.
        body.setTransform(body.getWorldCenter().x, body.getWorldCenter().y, (float) Math.toRadians(angle));

        bodies.add(body);

        SpriteActor halvenPlanetActor2 = SpriteCache.obtainSprite(ResNames.HALVEN_PLANET_2);
        // Uses the same pivot scheme as the first half: the offset equals the origin, so this half
        // also rotates about (x, y).
        halvenPlanetActor2.setPosition(x - 42, y - 234);
        halvenPlanetActor2.setVisible(true);
        halvenPlanetActor2.setOrigin(42, 234);
        halvenPlanetActor2.setName("sprite");
        halvenPlanetActor2.setRotation(angle);

        sprites.add(halvenPlanetActor2);

        stage.addActor(halvenPlanetActor2);

        Body bodyRed = GeometryUtil.createPolygonBody(
                new float[][]{
                        {55, 0}, {24, 4}, {11, 13}, {1, 31}, {8, 40}, {6, 53}, {50, 100}, {57, 149},
                        {112, 184}, {105, 207}, {118, 220}, {141, 235}, {143, 254}, {145, 267},
                        {149, 282}, {186, 257}, {204, 222}, {215, 191}, {216, 143}, {206, 101},
                        {187, 66}, {150, 32}, {109, 12}, {79, 2}
                },
                halvenPlanetActor2, BodyDef.BodyType.StaticBody,
                false, BodyFactory.createMaterial(0, 0.01f, 0.01f), physicsWorld);
        bodyRed.setUserData("planet");
        // Gives the second body the same angle as its sprite, in radians.
        bodyRed.setTransform(bodyRed.getWorldCenter().x, bodyRed.getWorldCenter().y, (float) Math.toRadians(angle));
        bodies.add(bodyRed);

        // Builds a unit vector at angle + 60 degrees. Stars i = -3 to 2 are spaced two star widths
        // apart along it, so i = 0 sits at (x, y) and the row runs both ways; with a star width of
        // 20, i = -3 lies 120 units on the opposite side from i = 2 at 80.
        Vector2 td = GeometryUtil.polarVector(angle, 1).rotate(60);
        for (int i = -3; i < 3; i++) {
            Vector2 t = new Vector2().set(td).scl(i * starTexture.getWidth() * 2);
            addStar(t.x + x, y + t.y, i, stage, physicsWorld);
        }
    }
}
