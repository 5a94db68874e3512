package org.andengine.util;

/** Stand-in for the game engine's horizontal text alignments. */
public enum HorizontalAlign {
	LEFT,
	CENTER
}
