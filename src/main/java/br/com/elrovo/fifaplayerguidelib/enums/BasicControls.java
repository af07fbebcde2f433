/*
 * Lists the basic-control sections of the guide, each pairing a string resource for its label with
 * the numeric game-section id exposed through GameSectionType.
 */
package br.com.elrovo.fifaplayerguidelib.enums;

import br.com.elrovo.fifaplayerguidelib.R;
import br.com.elrovo.playerguidelib.enums.GameSectionType;

public enum BasicControls implements  GameSectionType {

    /**
     * Ids are not contiguous: DEFENDING has ordinal 2, so ordinal()+1 gives 3 but its id is 4, and
     * callers must read getIdGameSection.
     */
    MOVEMENT(R.string.basic_controls_movement, 1),
    ATTACKING(R.string.basic_controls_attacking_simple, 2),
    DEFENDING(R.string.basic_controls_defending, 4),
    GOALKEEPER(R.string.basic_controls_goalkeeper, 5);

    private BasicControls(int resourceName, int idGameSection) {
        this.resourceName = resourceName;
        this.idGameSection = idGameSection;
    }

    private int resourceName;
    private int idGameSection;

    public int getIdGameSection() {
        return idGameSection;
    }

    public int getResourceName() {
        return resourceName;
    }
}
