/*
 * Tests the physics layer: stepping a PhysicsWorld and copying body poses onto bound actors,
 * building polygon and hull bodies, and the ship contact filter in a running game. Bodies live in
 * metres of 32 pixels each, so pixel values are divided or multiplied by 32 when compared. The
 * inside helper asks every fixture of a body whether it holds a point.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PhysicsTest extends GameTest {
	/**
	 * Concave or large shapes become several fixtures, so a point counts as inside if any fixture
	 * holds it.
	 */
	private static boolean inside(Body body, float x, float y) {
		for (Fixture fixture : body.getFixtureList()) {
			if (fixture.testPoint(x, y)) {
				return true;
			}
		}
		return false;
	}

	/** Each step moves a bound actor's centre and rotation to its body; an actor bound without them stays. */
	@Test
	public void stepMovesBoundActors() {
		// Gravity points along +y, so a falling body's y grows; the y checks below rely on that.
		PhysicsWorld world = new PhysicsWorld(new Vector2(0, 5), false);
		Actor bound = new Actor(100, 50, 40, 20), still = new Actor(300, 50, 40, 20);
		Body body = BodyFactory.createBody(world, bound, BodyType.DynamicBody, BodyFactory.createMaterial(1, 0, 0));
		Body other = BodyFactory.createBody(world, still, BodyType.DynamicBody, BodyFactory.createMaterial(1, 0, 0));
		// The first binding copies both position and rotation. The second copies neither, so its
		// actor must stay put while its body falls.
		world.addBinding(new BodyBinding(bound, body, true, true));
		world.addBinding(new BodyBinding(still, other, false, false));
		body.setLinearVelocity(2, 0);
		body.setAngularVelocity(1);
		// Thirty steps of 1/60 s make half a second.
		for (int i = 0; i < 30; i++) {
			world.update(1 / 60f);
		}
		// The body starts at the actor's centre, 100 + 40/2 = 120 px. At 2 m/s, half a second adds
		// 1 m, or 32 px, giving about 152.
		assertEquals(120 + 32, body.getPosition().x * 32, 1);
		// The actor's corner is the body centre less half its size: 20 across and 10 down.
		assertEquals(body.getPosition().x * 32, bound.getX() + 20, 1e-3f);
		assertEquals(body.getPosition().y * 32, bound.getY() + 10, 1e-3f);
		assertTrue(bound.getY() > 50);
		// Box2D gives radians and the actor takes degrees; 1 rad/s for 0.5 s is about 28.6
		// degrees, above 20.
		assertEquals(Math.toDegrees(body.getAngle()), bound.getRotation(), 1e-3f);
		assertTrue(bound.getRotation() > 20);
		// The other body started at y 60 (50 + 20/2) and falls about 0.625 m, roughly 20 px, past
		// 70, yet its actor stays at (300, 50).
		assertTrue(other.getPosition().y * 32 > 70);
		assertEquals(300, still.getX(), 0);
		assertEquals(50, still.getY(), 0);
	}

	/** A concave outline keeps its notch empty, its arms solid, and binds the actor. */
	@Test
	public void polygonBodyKeepsConcaveOutline() {
		PhysicsWorld world = new PhysicsWorld(new Vector2(), false);
		SpriteActor actor = new SpriteActor(0, 0, new Texture(null, 0, 0, 96, 96), null);
		// A 96 px square with a notch 32 px wide and 64 px deep, cut up from y 0 between x 32 and
		// 64.
		float[][] outline = { { 0, 0 }, { 32, 0 }, { 32, 64 }, { 64, 64 }, { 64, 0 }, { 96, 0 }, { 96, 96 }, { 0, 96 } };
		Body body = GeometryUtil.createPolygonBody(outline, actor, BodyType.StaticBody, true,
				BodyFactory.createMaterial(1, 0, 0), world);
		// Points are given in metres: (48, 32) px lies in the notch, (16, 32) and (80, 32) in the
		// two arms, and (48, 80) in the solid band above the notch.
		assertFalse(inside(body, 48 / 32f, 32 / 32f));
		assertTrue(inside(body, 16 / 32f, 32 / 32f));
		assertTrue(inside(body, 80 / 32f, 32 / 32f));
		assertTrue(inside(body, 48 / 32f, 80 / 32f));
		// Building the body also registers a binding for the actor in the world.
		assertNotNull(world.getBindings().findBinding(actor));
	}

	/** A hull of more vertices than one Box2D polygon takes is kept whole. */
	@Test
	public void largeHullKeepsEveryVertex() {
		PhysicsWorld world = new PhysicsWorld(new Vector2(), false);
		List<Vector2> points = new ArrayList<Vector2>();
		// Twelve points on a circle of radius 2, spaced 30 degrees apart, plus one interior point
		// that the hull must drop.
		for (int i = 0; i < 12; i++) {
			points.add(new Vector2(2, 0).rotate(i * 30));
		}
		points.add(new Vector2(0.5f, 0.5f));
		List<Vector2> hull = new ConvexHullBuilder().buildHull(points);
		// Box2D caps one polygon at 8 vertices by default, so 12 tests that the builder keeps
		// every vertex.
		assertEquals(12, hull.size());
		// The actor's centre is 64 + 128/2 = 128 px, or 4 m, where the hull is placed; hence each
		// test point is shifted by (4, 4).
		Actor actor = new Actor(64, 64, 128, 128);
		Body body = BodyFactory.createBody(world, actor, hull, BodyType.StaticBody, BodyFactory.createMaterial(1, 0, 0));
		for (Vector2 vertex : points) {
			// Pulling each point in to 95% keeps it just inside the edge; the interior point lands
			// near (4.48, 4.48).
			Vector2 near = new Vector2(vertex).scl(0.95f).add(4, 4);
			assertTrue(near.toString(), inside(body, near.x, near.y));
		}
	}

	/** In play the ship passes through stars, super stars and fuel cans, collecting them whichever fixture comes first, while ship and planet collide. */
	@Test
	public void shipCollectsStarsAndHitsPlanets() {
		// Starts a real game so that the filter meets the galaxy's own bodies.
		startInMenu();
		tap(400, 240);
		waitSeconds(0.2f);
		GameScene scene = (GameScene) game.getCurrentScene();
		GameWorld world = scene.gameWorld;
		CelestialBody planet = world.galaxySpawner.galaxy.getObstacles().get(0);
		Body ship = world.ship.getBody();
		Fixture shipFixture = ship.getFixtureList().get(0);
		Fixture planetFixture = world.findEntityByKey(planet.getSprites().get(0)).getBody().getFixtureList().get(0);
		ShipContactFilter filter = new ShipContactFilter(scene);
		// The filter is tried in both argument orders, since Box2D may pass the two fixtures
		// either way round.
		assertTrue(filter.shouldCollide(shipFixture, planetFixture));
		assertTrue(filter.shouldCollide(planetFixture, shipFixture));
		SpriteActor last = planet.getStars().get(planet.getStars().size() - 1);
		// With the star fixture first, the filter refuses the contact and collects the star as a
		// side effect, taking it off the planet's list.
		assertFalse(filter.shouldCollide(world.findEntityByKey(last).getBody().getFixtureList().get(0), shipFixture));
		assertFalse(planet.getStars().contains(last));
		Spawner galaxy = world.galaxySpawner.galaxy;
		galaxy.spawnSuperStar(planet);
		galaxy.spawnFuel(planet);
		SpriteActor superStar = galaxy.getSuperStars().get(galaxy.getSuperStars().size() - 1);
		SpriteActor can = galaxy.getFuelCans().get(galaxy.getFuelCans().size() - 1);
		// The same holds for a super star and a fuel can just spawned on the planet.
		assertFalse(filter.shouldCollide(world.findEntityByKey(superStar).getBody().getFixtureList().get(0), shipFixture));
		assertFalse(filter.shouldCollide(world.findEntityByKey(can).getBody().getFixtureList().get(0), shipFixture));
		assertFalse(galaxy.getSuperStars().contains(superStar) || galaxy.getFuelCans().contains(can));
		assertTrue(world.ship.getSprite().isVisible());
		// Collected points tick into the score over time, so it is read after a short wait.
		waitSeconds(0.3f);
		int score = world.stars.getScore();
		assertTrue(score > 0);

		SpriteActor star = planet.getStars().get(0);
		// The real collision path: once the ship sits on a star and physics runs, the star's
		// entity is gone and the score rises further.
		ship.setTransform(world.findEntityByKey(star).getBody().getPosition(), 0);
		ship.setLinearVelocity(0, 0);
		waitSeconds(0.5f);
		assertFalse(planet.getStars().contains(star));
		assertNull(world.findEntityByKey(star));
		assertTrue(world.stars.getScore() > score);
	}
}
