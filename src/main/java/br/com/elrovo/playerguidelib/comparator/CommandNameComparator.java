/*
 * Orders commands alphabetically by their localized title text, ignoring case, so "attack" sorts
 * before "Block". Each comparison resolves both titles through the stored context.
 */
package br.com.elrovo.playerguidelib.comparator;

import android.content.Context;

import br.com.elrovo.playerguidelib.GameCommand;

public class CommandNameComparator extends ContextCommandComparator {

	public CommandNameComparator(Context context) {
		super(context);
	}

	@Override
	public int compare(GameCommand command1, GameCommand command2) {
		return getContext().getText(command1.getTitleResId()).toString().compareToIgnoreCase(getContext().getText(command2.getTitleResId()).toString());
	}

}
