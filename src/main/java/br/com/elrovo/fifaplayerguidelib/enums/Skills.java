/*
 * Lists the skill-move sections, one per star rating plus juggling tricks, each holding a label
 * string resource and the game-section id exposed through GameSectionType.
 */
package br.com.elrovo.fifaplayerguidelib.enums;

import br.com.elrovo.fifaplayerguidelib.R;
import br.com.elrovo.playerguidelib.enums.GameSectionType;

public enum Skills implements GameSectionType {

    /**
     * Ids 33 to 37 follow star rating, so an N-star constant has id 32+N, e.g. 3 stars gives 35;
     * juggling tricks take 38.
     */
    SKILLS_1_STAR_MOVES(R.string.skill_moves_1_star_moves, 33),
    SKILLS_2_STAR_MOVES(R.string.skill_moves_2_star_moves, 34),
    SKILLS_3_STAR_MOVES(R.string.skill_moves_3_star_moves, 35),
    SKILLS_4_STAR_MOVES(R.string.skill_moves_4_star_moves, 36),
    SKILLS_5_STAR_MOVES(R.string.skill_moves_5_star_moves, 37),
    SKILLS_5_STAR_JUGGLING_TRICKS(R.string.skill_moves_5_star_juggling_tricks, 38);

    private Skills(int resourceName, int idGameSection) {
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
