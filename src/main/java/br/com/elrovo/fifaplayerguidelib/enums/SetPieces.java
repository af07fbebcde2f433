/*
 * Lists the set-piece sections of the guide, each pairing a label string resource with the
 * game-section id that GameSectionType exposes.
 */
package br.com.elrovo.fifaplayerguidelib.enums;

import br.com.elrovo.fifaplayerguidelib.R;
import br.com.elrovo.playerguidelib.enums.GameSectionType;

public enum SetPieces implements GameSectionType {

    /**
     * Ids 6, 8, 9 and 16 are scattered, so no section id can be derived from position; PENALTIES
     * is ordinal 3 but id 16.
     */
    FREE_KICKS(R.string.basic_controls_set_pieces_free_kicks, 6),
    CORNERS(R.string.basic_controls_set_pieces_corners, 8),
    THROW_INS(R.string.basic_controls_set_pieces_throw_ins, 9),
    PENALTIES(R.string.basic_controls_set_pieces_penalties, 16);

    private SetPieces(int resourceName, int idGameSection) {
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
