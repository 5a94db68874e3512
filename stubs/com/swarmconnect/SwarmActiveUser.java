package com.swarmconnect;

/** Stand-in for the sign-in service's logged-in user. */
public class SwarmActiveUser {
	public final String username;

	SwarmActiveUser(String username) {
		this.username = username;
	}
}
