package unnamed;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Random;

/**Spawns connectors that drift towards the ship and removes those far away from it.
 * 
 *
 */
public class ConnectorSpawner extends GameComponent implements Updatable{
	ArrayList<MeteoriteEntry> connectors = new ArrayList<MeteoriteEntry>();
	Random random = new Random();
	private long lastSpawnTime;
	
	/**Creates the connector spawner.
	 * 
	 * @param world game world reference
	 */
	public ConnectorSpawner(GameWorld world) {
		super(world);
	}

	/**Not implemented.*/
	public void load() {
	}
	

	/**Not implemented.*/
	public void show() {
	}
	
	/**Removes all connectors from the screen.*/
	public void removeFromStage() {
		
		for(int i=0;i<connectors.size();i++){
			final MeteoriteEntry connector = connectors.get(i);
			stage.removeActor(connector.sprite);
		}
	}

	/**Removes connectors that are far from the ship and periodically spawns new ones approaching it.*/
	public void update(float delta) {
		// Connectors more than 1000 pixels from the ship sprite leave the list now and are torn
		// down in a posted task.
		for(int i=0;i<connectors.size();i++){
			final MeteoriteEntry connector =connectors.get(i);
			final float shipX = game.ship.getSprite().getX();
			final float shipY = game.ship.getSprite().getY();
			final double distance = Math.sqrt(Math.pow(shipX-connector.sprite.getX(),2)+Math.pow(shipY-connector.sprite.getY(),2));
			if(distance>1000){
				connectors.remove(i);
				i--;
				app.handler.post(new ConnectorDespawnTask(this,connector));
			}
		}
		// At most one spawn per 5000 ms of wall-clock time, regardless of delta.
		if(System.currentTimeMillis()-lastSpawnTime>5000){
			final Ship ship = game.ship;
			// The spawn point is half a screen away on each axis, on a random side. This is one of
			// the view's four corners around the ship body's position, converted to pixels.
			final float x = ship.getBody().getPosition().x*pixelsPerMeter+camera.getWidth()/2f*(random.nextInt(2)==0? -1 : 1);
			final float y = ship.getBody().getPosition().y*pixelsPerMeter+camera.getHeight()/2f*(random.nextInt(2)==0? -1 : 1);
			spawnConnector(x,y,ship.getSprite().getX(),ship.getSprite().getY());
			lastSpawnTime = System.currentTimeMillis();
		}
	}


	/**Spawns a new connector to drift towards the player.
	 * 
	 * @param x spawn point x-coordinate
	 * @param y spawn point y-coordinate
	 * @param shipX ship x-position
	 * @param shipY ship y-position
	 */
	public void spawnConnector(float x, float y,float shipX,float shipY){
		final Vector2 spawnPoint = new Vector2().set(x, y);
		final Vector2 shipPosition = new Vector2().set(shipX, shipY);
		final Vector2 motion = shipPosition.sub(spawnPoint);
		// The heading deviates by a whole number of degrees from -4 to 3, and the speed factor
		// ranges from 1 up to, but not including, 2.
		final float angle = random.nextInt(8)-4;
		motion.nor().rotate(angle).scl(random.nextFloat()+1);
		addConnector(x, y, motion);
	}
	

	private void addConnector(float x,float y, Vector2 motion){
		// Creation is posted to the handler rather than done during update.
		app.handler.post(new MeteoriteSpawner(this,x,y,motion));
	}

	@Override
	public void dispose() {
	}
}
