/*
 * Record of one spawned meteorite, holding its sprite, body and velocity, kept in the owner's
 * connectors list.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

class MeteoriteEntry {
  final ConnectorSpawner owner;
  SpriteActor sprite;
  Body body;
  private Vector2 velocity;

  MeteoriteEntry(ConnectorSpawner owner, SpriteActor sprite, Body body,
      Vector2 velocity) {
    this.owner = owner;
    this.sprite = sprite;
    this.body = body;
    this.velocity = velocity;
  }
}
