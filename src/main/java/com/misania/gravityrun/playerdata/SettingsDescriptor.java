/*
 * Holds the table of setting definitions; the PlayerData constructor copies each entry's key and
 * default into its settings map.
 */
package com.misania.gravityrun.playerdata;

public class SettingsDescriptor {
	/**
	 * Each Settings constant appears exactly once. Only SHOW_CONTROL_TUTORIAL defaults to true,
	 * and AD_FREE, SHOW_CONTROL_TUTORIAL and SOUNDS are marked invisible.
	 */
	public static final Setting[] ALL_SETTINGS = new Setting[] {
		new Setting().setKey(Settings.SWARM_AUTO_LOGIN).setDefaultValue(false)
			.setLabel("Automatic log into Swarm"),
		new Setting().setKey(Settings.LAZY_INIT).setDefaultValue(false)
			.setLabel("Delay load of texture until it's need"),
		new Setting().setKey(Settings.ANIMATIONS).setDefaultValue(false)
			.setLabel("Improve graphic effects"),
		new Setting().setKey(Settings.INVERT_STEERING).setDefaultValue(false)
			.setLabel("Invert steering"),
		new Setting().setKey(Settings.AD_FREE).setDefaultValue(false)
			.setLabel("Ad-free version :)").setVisible(false),
		new Setting().setKey(Settings.SHOW_CONTROL_TUTORIAL).setDefaultValue(true)
			.setLabel("Show control tutorial").setVisible(false),
		new Setting().setKey(Settings.SOUNDS).setDefaultValue(false)
			.setLabel("Play background music").setVisible(false)
	};
}
