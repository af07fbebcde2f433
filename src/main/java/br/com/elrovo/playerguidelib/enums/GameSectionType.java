/*
 * Contract for a name resource id and an integer section id.
 */
package br.com.elrovo.playerguidelib.enums;

public interface GameSectionType {

	int getResourceName();
	
	int getIdGameSection();
}
