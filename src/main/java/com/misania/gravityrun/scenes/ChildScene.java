package com.misania.gravityrun.scenes;

import android.view.KeyEvent;

import unnamed.ActivityHolder;
import unnamed.Camera;
import unnamed.GravityRunGame;

/**Encapsulates the state and functionality of a scene in the game.
 * 
 *
 */
public abstract class ChildScene {
	/**Identifies various scenes in the game.
	 * 
	 *
	 */
	public enum Scenes {
		/**
		 * Identifiers passed to switchScene when changing between scenes.
		 */
		MENU_SCENE,
		GAME_SCENE,
		LAUNCHER_SCENE
	}

	/**Reference to the game.*/
	public GravityRunGame parent;

	/**Reference to {@link ActivityHolder}.*/
	public ActivityHolder app;
	
	/**Engine camera.*/
	public Camera camera;
	
	/**Child scene class constructor.
	 * 
	 * @param parent reference to the parent scene
	 */
	public ChildScene(GravityRunGame parent){
		this.parent = parent;
		// The activity holder and its camera are read once here, so ActivityHolder.instance and
		// its camera must be set before any scene is constructed.
		app = ActivityHolder.instance;
		camera = app.camera;
	}


	/**Overridable event handler for key actions.  
	 * 
	 * @param keyCode key code
	 * @param event the orignal event object
	 * @return true if the event has been handled and should not be propagated
	 */
	public abstract boolean onKeyDown(int keyCode, KeyEvent event);

	/**Called when the scene is entered.*/
	public abstract void enter();
	
	/**Called when the scene is exited.*/
	public abstract void exit();
	
	/**Called when the scene is loaded.*/
	public abstract void load();
}
