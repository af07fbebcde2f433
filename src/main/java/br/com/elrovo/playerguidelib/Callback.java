package br.com.elrovo.playerguidelib;

/**
 * A single-method callback.
 */
public interface Callback {
	void execute2();
}
