package org.andengine.engine.options;

/** Stand-in for the game engine's wake lock options: SCREEN_ON keeps the window's screen on. */
public enum WakeLockOptions {
	SCREEN_ON
}
