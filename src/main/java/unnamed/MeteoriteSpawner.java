/*
 * Creates one meteorite at a given point. It picks a random texture and its matching outline,
 * builds a convex hull in meters from that outline, makes a dynamic body with zero gravity and a
 * spin, and registers the sprite, body binding and entry with the owning spawner.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.ArrayList;

class MeteoriteSpawner implements Runnable {
  final ConnectorSpawner owner;
  final float spawnX, spawnY;
  final Vector2 velocity;

  MeteoriteSpawner(ConnectorSpawner owner, float spawnX, float spawnY,
      Vector2 velocity) {
    this.owner = owner;
    this.spawnX = spawnX;
    this.spawnY = spawnY;
    this.velocity = velocity;
  }

  @Override
  public void run() {
    // The same index is used for meteoriteNames and shapeOutlines, so both arrays must cover every
    // index of meteoriteNames.
    int choice = owner.random.nextInt(ResourceManager.meteoriteNames.length);
    int[][] outline = ResourceManager.shapeOutlines[choice];
    Texture tex = owner.assets.getRegion(ResourceManager.meteoriteNames[choice]);
    ArrayList<Vector2> outlineVectors = new ArrayList<Vector2>();

    // Construct SpriteActor for meteorite
    SpriteActor actor = new SpriteActor(spawnX, spawnY, tex, owner.skin);
    actor.setInteractive(true);
    actor.setName("meteorite");
    actor.setScale(0.5f);

    // Construct physics body for meteorite
    for (int i = 0; i < outline.length; i++)
      outlineVectors.add(new Vector2((outline[i][0] * actor.getScaleX()
          - (tex.getWidth() * actor.getScaleX() / 2))
          / owner.pixelsPerMeter, (outline[i][1] * actor.getScaleY()
          - (tex.getHeight() * actor.getScaleX() / 2))
          / owner.pixelsPerMeter));
    HullBuilder builder = new ConvexHullBuilder();
    ArrayList<Vector2> hull = new ArrayList<Vector2>(builder.buildHull(outlineVectors));
    Body body = BodyFactory.createBody(owner.world, actor, hull,
        BodyType.DynamicBody, BodyFactory.createMaterial(100.0f, 0.01f, 0.01f));
    body.setUserData("meteorite");
    // Spin is between 2 and 7 radians per second.
    body.setAngularVelocity(owner.random.nextInt(6) + 2);
    body.setLinearVelocity(velocity);
    // With a gravity scale of 0, world gravity leaves its path alone and it keeps the given
    // velocity.
    body.setGravityScale(0);
    owner.stage.addActor(actor);
    owner.world.addBinding(new BodyBinding(actor, body, true, true));
    MeteoriteEntry entry = new MeteoriteEntry(owner, actor, body, velocity);
    owner.connectors.add(entry);

  }

}
