/*
 * Base for command comparators that need a Context, for example to resolve resource text; it keeps
 * the context given at construction.
 */
package br.com.elrovo.playerguidelib.comparator;

import android.content.Context;

import br.com.elrovo.playerguidelib.GameCommand;

import java.util.Comparator;

public abstract class ContextCommandComparator implements Comparator<GameCommand> {

	private Context context;
	
	public ContextCommandComparator(Context context){
		this.context = context;
	}
	
	public Context getContext() {
		return context;
	}
	
}
