package unnamed;

import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.ShortArray;

import java.util.Locale;
import java.util.Random;

/** Angles, vectors, distances and text helpers, and polygon bodies from outlines. */
public class GeometryUtil {
	private static final Random random = new Random();

	/** The angle of a vector in degrees, from -180 to 180. */
	public static float angleOf(Vector2 vector) {
		return (float) Math.toDegrees(Math.atan2(vector.y, vector.x));
	}

	/** A new vector of this length at this angle in degrees. */
	public static Vector2 polarVector(float angle, float length) {
		double radians = Math.toRadians(angle);
		return new Vector2((float) (Math.cos(radians) * length), (float) (Math.sin(radians) * length));
	}

	public static float distance(float x1, float y1, float x2, float y2) {
		return (float) Math.hypot(x2 - x1, y2 - y1);
	}

	public static void centerOrigin(Actor actor) {
		actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
	}

	/** Scales an actor down so that it is no wider than the camera. */
	public static void fitToWidth(Actor actor) {
		float cameraWidth = ActivityHolder.instance.camera.getWidth();
		if (actor.getWidth() * actor.getScaleX() > cameraWidth) {
			actor.setScale(cameraWidth / actor.getWidth());
		}
	}

	public static <T> T pick(T[] items) {
		return items[random.nextInt(items.length)];
	}

	/** A constant's name as words: "NEMESIS" gives "Nemesis". */
	public static String prettify(String name) {
		String words = name.replace('_', ' ').toLowerCase(Locale.US);
		return words.isEmpty() ? words : Character.toUpperCase(words.charAt(0)) + words.substring(1);
	}

	public static String formatDistance(float distance, int decimals) {
		return String.format(Locale.US, "%." + decimals + "f", distance);
	}

	/**
	 * A body from an outline in the actor's texture pixels, concave or not: the outline is cut
	 * into triangles, one fixture each. The body sits on the actor's origin and is bound to the
	 * actor, which follows it when bound is set.
	 */
	public static Body createPolygonBody(float[][] outline, SpriteActor actor, BodyType type, boolean bound,
			FixtureDef fixtureDef, PhysicsWorld world) {
		float[] vertices = new float[outline.length * 2];
		for (int i = 0; i < outline.length; i++) {
			vertices[2 * i] = (outline[i][0] - actor.getOriginX()) * actor.getScaleX() / BodyFactory.PIXELS_PER_METER;
			vertices[2 * i + 1] = (outline[i][1] - actor.getOriginY()) * actor.getScaleY() / BodyFactory.PIXELS_PER_METER;
		}
		Body body = BodyFactory.createBody(world, actor.getX() + actor.getOriginX(), actor.getY() + actor.getOriginY(),
				actor.getRotation(), type, null, null);
		ShortArray triangles = new EarClippingTriangulator().computeTriangles(vertices);
		for (int i = 0; i < triangles.size; i += 3) {
			float[] triangle = new float[6];
			for (int j = 0; j < 3; j++) {
				triangle[2 * j] = vertices[2 * triangles.get(i + j)];
				triangle[2 * j + 1] = vertices[2 * triangles.get(i + j) + 1];
			}
			// Box2D cannot take a triangle with next to no area.
			float area = (triangle[2] - triangle[0]) * (triangle[5] - triangle[1])
					- (triangle[4] - triangle[0]) * (triangle[3] - triangle[1]);
			if (Math.abs(area) > 0.001f) {
				PolygonShape polygon = new PolygonShape();
				polygon.set(triangle);
				BodyFactory.addFixture(body, fixtureDef, polygon);
			}
		}
		world.addBinding(new BodyBinding(actor, body, bound, bound));
		return body;
	}
}
