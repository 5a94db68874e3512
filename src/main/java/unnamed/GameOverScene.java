/*
 * Builds and animates the end-of-run results on the HUD and records the run's rewards.
 * createBackground must run before showResults, which fades that background in; addBackground puts
 * it on the HUD, and clearScene removes whatever was created. showResults stacks the title, stars
 * and stats labels downward, places two buttons along the bottom, reveals everything after delays,
 * and registers a GameOverTouchListener. It then updates and saves player data and submits the
 * score. isFinished tells GameWorld.update to stop updating the game components.
 */
package unnamed;

import android.opengl.GLES20;

import com.misania.gravityrun.R;
import com.misania.gravityrun.ResNames;
import com.misania.gravityrun.game.galaxies.Galaxies;
import com.misania.gravityrun.playerdata.PlayerData;
import com.swarmconnect.SwarmLeaderboard;

/**Displays game results when the game is over.
 *
 */
public class GameOverScene extends GameComponent implements Updatable{
	/**Translucent background.*/
	private ColorRect background;
	
	/**Displays the game over title.*/
	private TextLabel titleLabel;
	
	/**Displays the number of stars gained*/
	private TextLabel starsLabel;
	
	/**Displays various game statistics.*/
	private TextLabel statsLabel;
	
	/**Try again button.*/
	SpriteActor playButton;
	
	/**Menu button.*/
	SpriteActor menuButton;
	
	/**Handles touch input for the game over buttons.*/
	private TouchListener touchHandler;
	
	/**Whether the results are displayed.*/
	private boolean finished;
	
	/**Creates the game over scene.
	 * 
	 * @param world game world
	 */
	public GameOverScene(GameWorld world) {
		super(world);
	}

	/**Displays all the results.*/
	public void showResults() {
		titleLabel = new TextLabel(0,0,assets.highlightFont,"Out of fuel!", skin);
		// The title sits 8 pixels below the ads view, so this layout uses that view's measured
		// height.
		titleLabel.setPosition(camera.getWidth()/2f-titleLabel.getWidth()/2f,
				ActivityHolder.instance.activity.findViewById(R.id.ads).getHeight()+8);
		// Standard alpha blending lets the alpha of 0 set below hide the label until its
		// ColorAction runs.
		titleLabel.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		titleLabel.setAlpha(0);		
		hud.addActor(titleLabel);
		
		// This score is the run's star gain, used for the label and for every player data update
		// below.
		final int gain = game.stars.getScore();
		starsLabel = new TextLabel(0,0,assets.accentFont,"+"+gain+" stars", skin);
		starsLabel.setPosition(camera.getWidth()/2f-starsLabel.getWidth()/2f,
				titleLabel.getY()+titleLabel.getHeight()+8);
		starsLabel.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		starsLabel.setAlpha(0);		
		hud.addActor(starsLabel);
		// Each statistic is on its own line; the elapsed seconds are truncated to a whole number.
		final String statText = 
				GeometryUtil.formatDistance(game.trailTracker.getDistance(),0)+" meters travelled\n"+
				game.trailTracker.getTurnCount()+" flips\n"+
				game.galaxySpawner.getStarCount()+" super stars collected\n"+
				(int)game.getElapsed()+" seconds played\n"+
				game.getCrashCount()+" crashes";
		statsLabel = new TextLabel(0,0,assets.headerFont,statText, skin);
		statsLabel.setPosition(
				camera.getWidth()/2f-statsLabel.getWidth()/2f,starsLabel.getY()+starsLabel.getHeight()+8);
		statsLabel.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		statsLabel.setAlpha(0);
		hud.addActor(statsLabel);
		
		GeometryUtil.fitToWidth(starsLabel);
		GeometryUtil.fitToWidth(statsLabel);
		
		playButton = new SpriteActor(0,0,assets.getRegion(ResNames.PLAY_AGAIN_BUTTON), skin);
		playButton.setAlpha(0);
		menuButton = new SpriteActor(0,0,assets.getRegion(ResNames.MAIN_MENU_BUTTON), skin);
		menuButton.setAlpha(0);
		
		// Both buttons plus a 16 pixel gap form one centred row; with two 100 pixel buttons this
		// is 216, so play starts 108 left of centre and menu starts 8 right of it.
		final float buttonsWidth = playButton.getWidth()+menuButton.getWidth()+16;
		playButton.setPosition(
				camera.getWidth()/2f-buttonsWidth/2,
				camera.getHeight()-playButton.getHeight()-8);
		menuButton.setPosition(
				camera.getWidth()/2f-buttonsWidth/2+playButton.getWidth()+16,
				camera.getHeight()-menuButton.getHeight()-8);

		hud.addActor(playButton);
		hud.addActor(menuButton);
		
		// configure actions
		titleLabel.addAction(new SequenceAction(
				new DelayAction(0.5f),
				new ColorAction(1,0,1)));
		
		// After a 1.5 second delay a ColorAction runs, then the label keeps pulsing from scale 1
		// to 1.1 and back, one second each way.
		starsLabel.addAction(new SequenceAction(
				new DelayAction(1.5f),
				new ColorAction(1,0,1),
				new RepeatAction(new SequenceAction(
						new ScaleAction(1,1f,1.1f, CosineEasing.getInstance()),
						new ScaleAction(1,1.1f,1f, CosineEasing.getInstance())
						))
				));
		
		// Each cycle pulses to 1.05 and back in 0.4 seconds, then rests 2 seconds.
		statsLabel.addAction(new SequenceAction(
				new DelayAction(1.5f),
				new ColorAction(1,0,1),
				new RepeatAction(new SequenceAction(
						new ScaleAction(0.2f,1f,1.05f, CosineEasing.getInstance()),
						new ScaleAction(0.2f,1.05f,1f, CosineEasing.getInstance()),
						new DelayAction(2)
						))
				));
		
		playButton.addAction(new SequenceAction(
				new DelayAction(1.5f),
				new ColorAction(1,0,1)));
		menuButton.addAction(new SequenceAction(
				new DelayAction(1.5f),
				new ColorAction(1,0,1)));
		
		// configure touch listener
		touchHandler = new GameOverTouchListener(this);
		// The listener claims every HUD point, so it stays active until clearScene unregisters it.
		hud.registerTouchArea(touchHandler);
		
		// background is null unless createBackground ran first.
		background.addAction(new ColorAction(1,0,0.65f));
		// From the next frame GameWorld.update skips the game components while this is set.
		finished = true;
		
		// do not turn off the screen
		game.setKeepScreenOn(true); 
		
		// update player data
		final PlayerData data = PlayerData.getInstance();
		final Galaxies galaxy = data.getCurrentGalaxy();
		data.addTotalStars(galaxy, gain);
		data.setStars(data.getStars()+gain);
		data.getCurrentShipStatus().totalDistanceTravelled+= game.trailTracker.getDistance();
		// The best score only rises: a stored best of 40 with a gain of 35 stays 40.
		if(data.getBestScore(galaxy)<gain){
			data.setBestScore(galaxy, gain);
		}
		// The gain goes to the current galaxy's Swarm leaderboard before the player data is saved.
		SwarmLeaderboard.submitScore(galaxy.swarmLeaderboardId, gain);
		data.save();
	}

	/**Returns whether the results are being displayed.*/
	public boolean isFinished() {
		return finished;
	}

	/**Not implemented.*/
	public void update(float delta) {		
	}

	/**Not implemented.*/
	public void dispose() {		
	}


	/**Generates the background overlay actor.*/
	public void createBackground() {
		// A black overlay covering the whole camera starts fully transparent; showResults raises
		// it with ColorAction(1,0,0.65f).
		background = new ColorRect(0,0,camera.getWidth(),camera.getHeight(),skin);
		background.setColor(Color.BLACK);
		background.setAlpha(0);
	}


	/**Adds the background.*/
	public void addBackground() {
		hud.addActor(background);
	}


	/**Removes all the objects related to the scene.*/
	public void clearScene() {
		// background has no null check, so createBackground must have run; the other items exist
		// only after showResults.
		hud.removeActor(background);
		if(statsLabel!=null){
			hud.removeActor(statsLabel);
		}
		if(menuButton!=null){
			hud.removeActor(menuButton);
		}
		if(playButton!=null){
			hud.removeActor(playButton);
		}
		if(starsLabel!=null){
			hud.removeActor(starsLabel);
		}
		if(titleLabel!=null){
			hud.removeActor(titleLabel);
		}
		if(touchHandler!=null){
			hud.unregisterTouchArea(touchHandler);
		}
		// Releases the keep-screen-on request made by showResults.
		game.setKeepScreenOn(false);
	}
}
