/*
 * Gson instance creator that ignores the requested type and returns a new PlayerData already
 * filled with defaults.
 */
package com.misania.gravityrun.playerdata;

import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

public class PlayerDataCreator implements InstanceCreator {

	@Override
	public Object createInstance(Type type) {
		return createPlayerData(type);
	}
	
	public PlayerData createPlayerData(Type type) {
		return new PlayerData();
	}

}
