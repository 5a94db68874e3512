/*
 * Keys of the boolean settings that PlayerData stores and SettingsDescriptor describes.
 */
package com.misania.gravityrun.playerdata;

public enum Settings { 
	SWARM_AUTO_LOGIN, 
	LAZY_INIT, 
	ANIMATIONS, 
	INVERT_STEERING,
	SHOW_CONTROL_TUTORIAL,
	AD_FREE,
	SOUNDS;
}
