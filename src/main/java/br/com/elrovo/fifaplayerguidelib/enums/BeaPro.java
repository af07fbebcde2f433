/*
 * Names the two Be a Pro guide sections, player and goalkeeper, binding each to a label string
 * resource and to section ids 40 and 41 through GameSectionType.
 */
package br.com.elrovo.fifaplayerguidelib.enums;

import br.com.elrovo.fifaplayerguidelib.R;
import br.com.elrovo.playerguidelib.enums.GameSectionType;

public enum BeaPro implements GameSectionType {

    PLAYER(R.string.beapro_player, 40),
    GOALKEEPER(R.string.beapro_goalkeeper, 41);

    private BeaPro(int resourceName, int idGameSection) {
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
