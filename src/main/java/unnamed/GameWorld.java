package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.misania.gravityrun.descriptors.ShipNames;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.Settings;

/**Represents the game world.
 * 
 *
 */
public class GameWorld implements Updatable{
	/**Ship in the game scene.*/
	public Ship ship;
	
	/**Elapsed active time.*/
	private float elapsed;
	
	/**Whether slow motion is active.*/
	private boolean slowMotion;
	
	private int frameCount = 0;
	
	/**Reference to the game scene.*/
	private GameScene host;
	
	/**Physics simulator.*/
	public PhysicsWorld world;
	
	/**Main game stage.*/
	public Stage stage;
	
	/**Time since the last crash.*/
	private float sinceCrash;
	
	/**Number of collisions.*/
	private int crashCount;
	
	/**Galaxy spawner, which also sums the gravity.*/
	public GalaxySpawner galaxySpawner;
	
	/**Ship steering manager instance.*/
	public SteeringController steering;
	
	/**Steering input.*/
	public InputController input;
	
	/**Stars/score manager instance.*/
	public ScoreDisplay stars;
	
	/**Fuel manager instance.*/
	public FuelGauge fuel;
	
	/**Distance tracker.*/
	public TrailTracker trailTracker;
	
	/**Connector spawner instance.*/
	public ConnectorSpawner connectors;
	
	/**Message display.*/
	public MessageManager messages;
	
	/**Pause overlay.*/
	public PauseScreen pauseScreen;
	
	/**Game over screen.*/
	public GameOverScene gameOver;
	
	/**In-game tutorial.*/
	public SteerTutorialScreen tutorial;

	private ActivityHolder app;

	/**Creates the game world components.
	 * 
	 * @param host reference to the game scene
	 * @param world physics simulator instance
	 * @param stage stage instance
	 */
	public GameWorld(GameScene host,PhysicsWorld world, Stage stage){
		// Components only store references here. Their visuals are built in init, which must run
		// before addToStage and update.
		this.host = host;
		this.world = world;
		this.stage = stage;
		galaxySpawner = new GalaxySpawner(this);
		steering = new SteeringController(this);
		input = new InputController(this);
		stars = new ScoreDisplay(this);
		fuel = new FuelGauge(this);
		trailTracker = new TrailTracker(this);
		connectors = new ConnectorSpawner(this);
		messages = new MessageManager(this);
		pauseScreen = new PauseScreen(this);
		gameOver = new GameOverScene(this);
		tutorial = new SteerTutorialScreen(this);
		app = ActivityHolder.instance;
	}
	
	/**Initializes the components and creates their visual representation.*/
	public void init(){
		// Upgrades are applied first because the ship and the fuel gauge read ShipConfig while
		// they are being set up.
		ShipConfig.applyShipUpgrades();
		final ShipNames current = PlayerData.getInstance().getCurrentShip();
		switch(current){
		case NEMESIS:
			ship = new NemesisShip(world);
			break;
		case SPECTRE:
			ship = new SpectreShip(world);
			break;
		case WRAITH:
			ship = new WraithShip(world);
			break;
		case TORUS:
		// Any ship without its own case falls back to the Torus ship.
		default:
			ship = new TorusShip(world);
			break;
		}
		ship.getBody().setTransform(-15,0,0);
		galaxySpawner.init();
		steering.create();
		input.create();
		stars.create();
		fuel.buildHud();
		trailTracker.reset();
		connectors.load();
		messages.create();
		pauseScreen.create();
		// Only the background is prepared here. The results are built when the game ends.
		gameOver.createBackground();
		
		tutorial.initSteerHints();
		// The tutorial is shown only while the setting is on, and the setting is switched off
		// after the first showing.
		if(PlayerData.getInstance().getSetting(Settings.SHOW_CONTROL_TUTORIAL)){
			tutorial.showTutorial();
			PlayerData.getInstance().setSetting(Settings.SHOW_CONTROL_TUTORIAL, false);
		}
	}
	
	/**Adds all objects to the stage.*/
	public void addToStage(){
		stage.addActor(ship.getSprite());
		galaxySpawner.show();
		steering.show();
		input.show();
		stars.show();
		fuel.addToStage();
		trailTracker.hide();
		connectors.show();
		messages.show();
		pauseScreen.show();
		gameOver.addBackground();
		tutorial.onResume();
	}

	/**Hides and removes all the objects from the stage.*/
	public void removeFromStage(){
		// Undoes addToStage. The ship sprite is removed last.
		galaxySpawner.removeFromStage();
		steering.hide();
		input.hide();
		stars.hide();
		fuel.removeFromStage();
		trailTracker.clearTrails();
		connectors.removeFromStage();
		messages.removeAll();
		pauseScreen.hide();
		gameOver.clearScene();
		tutorial.hideHints();
		stage.removeActor(ship.getSprite());
	}
	
	/**Returns the descriptor for an entity given its physics body.*/
	public BodyBinding findEntity(Body body){
		// Matches by identity and returns null when no binding owns the body.
		for(int i=0;i<world.getBindings().size();i++){
			final BodyBinding element = world.getBindings().get(i);
			if(body==element.getBody()){
				return element;
			}
		}
		return null;
	}
	
	/**Returns the binding for an entity given its key.*/
	public BodyBinding findEntityByKey(Actor key){
		return world.getBindings().findBinding(key);
	}
	
	/**Prevents the device's screen from locking.
	 * 
	 * @param value true to keep the screen on; false to disable this setting
	 */
	public void setKeepScreenOn(boolean value){
		host.setKeepScreenOn(value);
	}

	/**Adds an action to the actor to remove it as it fades out.
	 * 
	 * @param actor actor to remove
	 */
	public void removeWithFade(Actor actor) {
		// Hides the actor, drops its running actions, then shrinks its scale to 0 over 0.2 s.
		// Removal from the stage is posted when that action finishes.
		actor.setVisible(false);
		actor.clearActions();
		// Pooled sprites skip their updates while animations are off, and the fade must run.
		actor.setIgnoreUpdate(false);
		final ScaleAction fadeAnimation = new ScaleAction(0.2f,actor.getScale(),0);
		actor.addAction(fadeAnimation);
		fadeAnimation.addListener(new ActorRemovalListener(this,actor));
	}

	/**Removes the binding from the world and the actor from the stage.
	 * 
	 * @param entity binding to remove
	 */
	public void removeEntity(BodyBinding entity){
		final Actor sprite = entity.getActor();
		// The sprite and the physics body are removed separately. The body is removed by a task
		// posted to the handler.
		removeWithFade(sprite);
		scheduleRemoval(entity);
	}

	/**Updates all sub-components.*/
	public void update(float delta) {
		// While paused, or once results are shown, components and timers freeze, but the world
		// gravity is still recomputed every frame.
		if(!pauseScreen.isPaused() && !gameOver.isFinished()){
			galaxySpawner.update(delta);
			steering.update(delta);
			input.update(delta);
			stars.update(delta);
			fuel.update(delta);
			trailTracker.update(delta);
			connectors.update(delta);
			messages.update(delta);
			pauseScreen.update(delta);
			elapsed+= delta;
			sinceCrash+= delta;
		}
		Vector2 force = new Vector2();
		force.set(galaxySpawner.getGravityForce(ship.getBody().getPosition(),ship.getBody().getMass()));
		// In slow motion the galaxy pull is dropped and only steering remains, scaled to 1%.
		// Example: steering (200, 0) becomes gravity (2, 0).
		if(slowMotion){
			force.scl(0);
		}	
		force.add(input.getSteering());
		if(slowMotion){
			force.scl(0.01f);
		}
		world.setGravity(force);
		if(gameOver.isFinished()){
			gameOver.update(delta);
		}
	}
	
	/**Not implemented*/
	public void dispose(){
		
	}

	/**Returns the current elapsed time.*/
	public float getElapsed() {
		return elapsed;
	}
	
	/**Returns a reference to the physics world.*/
	public PhysicsWorld getWorld() {
		return world;
	}

	/**Returns a reference to the stage.*/
	public Stage getStage() {
		return stage;
	}
	
	/**Returns the number of ship collisions.*/
	public int getCrashCount() {
		return crashCount;
	}

	/**Returns whether slow motion is active.*/
	public boolean isSlowMotion() {
		return slowMotion;
	}

	/**Sets the slow motion state.
	 * 
	 * @param slowMotion
	 */
	public void setSlowMotion(boolean slowMotion) {
		this.slowMotion = slowMotion;
	}

	/**Starts a task that will remove the the specified binding from the world and all its associated 
	 * resources from memory.
	 * 
	 * @param entity binding to remove
	 */
	public void scheduleRemoval(BodyBinding entity) {
		ActivityHolder.instance.handler.post(new BodyRemovalTask(this,entity));
	}

	/**Checks if enough time has passed since the last crash and drops stars if so.*/
	public void checkCrash() {
		// Crashes within 2 s of the last counted one are ignored. The penalty is 2% of the score,
		// at least 2. Example: a score of 500 loses 10, and a score of 50 loses 2.
		if(sinceCrash>2){
			final int reduction = (int)Math.max(2,stars.getScore()*0.02f);
			stars.subtractScore(reduction);
			messages.showMessage("Crash! You have dropped "+reduction+" stars");
			crashCount++;
			sinceCrash = 0f;
		}
	}
}
