/*
 * Finds the binding that owns a connector's body, then posts a ConnectorRemover to the activity
 * handler with that binding and the connector's sprite.
 */
package unnamed;

class ConnectorDespawnTask implements Runnable{
	final ConnectorSpawner spawner;
	final MeteoriteEntry connector;
	
	ConnectorDespawnTask(ConnectorSpawner spawner,MeteoriteEntry entry){
		this.spawner = spawner;
		this.connector = entry;
	}

	@Override
	public void run() {
		// findEntity scans every binding and returns null when none holds this body.
		BodyBinding connectorBody = spawner.game.findEntity(connector.body);
		System.out.println("Connector: "+connectorBody);
		final SpriteActor sprite = connector.sprite;
		spawner.app.handler.post(new ConnectorRemover(this,connectorBody,sprite));		
	}
}
