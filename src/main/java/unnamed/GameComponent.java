package unnamed;

/**Base class from which all the components of the game inherit.
 * 
 *
 */
public abstract class GameComponent {

	/**Pixels per meter conversion value.*/
	protected float pixelsPerMeter = BodyFactory.PIXELS_PER_METER;
	
	/**Reference to the game world.*/
	protected GameWorld game;
	
	/**Reference to {@link ActivityHolder}.*/
	protected ActivityHolder app;
	
	/**Skin containing game resources.*/
	protected Skin skin;
	
	/**Reference to the default resource manager.*/
	protected ResourceManager assets;
	
	/**Physics simulator.*/
	protected PhysicsWorld world;
	
	/**Main game stage.*/
	protected Stage stage;
	
	/**Head-up display.*/
	protected Hud hud;
	
	/**Engine camera.*/
	protected Camera camera;
	
	/**Main scene reference.*/
	protected GravityRunGame scene;
	
	/**Creates a new instance of GameComponent with references to the main scene objects.*/
	public GameComponent(GameWorld game){
		this.game = game;
		// Components read shared objects from ActivityHolder.instance, so the holder, its skin,
		// resources and camera must be set before any component is built.
		this.app = ActivityHolder.instance;
		this.skin = app.skin;
		this.assets = app.resources;
		this.stage = game.getStage();
		this.world = game.getWorld();
		this.hud = app.camera.getHud();
		this.camera = app.camera;
		// The stage is cast to GravityRunGame, so any other stage type throws ClassCastException
		// here.
		this.scene = (GravityRunGame) stage;
	}
}
