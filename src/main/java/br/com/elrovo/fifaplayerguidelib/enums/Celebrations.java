/*
 * Lists the celebration sections of the guide, each holding a label string resource and the
 * game-section id that GameSectionType exposes to shared code.
 */
package br.com.elrovo.fifaplayerguidelib.enums;

import br.com.elrovo.fifaplayerguidelib.R;
import br.com.elrovo.playerguidelib.enums.GameSectionType;

public enum Celebrations implements GameSectionType {

    /**
     * Ids run 20 to 23 in declaration order, so here id equals ordinal()+20, e.g. PRO_UNLOCKABLES
     * is ordinal 2 and id 22.
     */
    RUNNING_MOVES(R.string.celebrations_running_moves, 20),
    FINISHING_MOVES(R.string.celebrations_finishing_moves, 21),
    PRO_UNLOCKABLES(R.string.celebrations_pro_unlockables, 22),
    EAS_FC_UNLOCKABLES(R.string.celebrations_eas_fc_unlockables, 23);

    private Celebrations(int resourceName, int idGameSection) {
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
