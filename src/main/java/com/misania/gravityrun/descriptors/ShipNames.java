/*
 * Keys for ship types, matched against ShipDescriptor and ShipStatus names.
 */
package com.misania.gravityrun.descriptors;

public enum ShipNames {
	TORUS, 
	SPECTRE, 
	NEMESIS, 
	WRAITH
}
