package com.misania.gravityrun.scenes;

/**Identifies various scenes in the game.
 * 
 *
 */
public enum ChildScene$Scenes {
	/**
	 * Identifiers passed to switchScene when changing between scenes.
	 */
	MENU_SCENE,
	GAME_SCENE,
	LAUNCHER_SCENE
}
