/*
 * Describes one boolean setting: its Settings key, display label, default value and whether it is
 * visible (true unless changed), each set through a chained setter.
 */
package com.misania.gravityrun.playerdata;

public class Setting {
	public Settings key;
	public String label;
	public boolean defaultValue;
	public boolean visible = true;
	public Setting setKey(Settings key) {
		this.key = key;
		return this;
	}
	public Setting setLabel(String label) {
		this.label = label;
		return this;
	}
	public Setting setDefaultValue(boolean defaultValue) {
		this.defaultValue = defaultValue;
		return this;
	}
	public Setting setVisible(boolean visible) {
		this.visible = visible;
		return this;
	}
}
