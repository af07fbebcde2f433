package br.com.elrovo.playerguidelib;

/**
 * Told by the guide's screens and listeners each time the user acts on a command, a favorite,
 * an achievement or the attack direction.
 */
public interface Callback {
	void onUserAction();
}
