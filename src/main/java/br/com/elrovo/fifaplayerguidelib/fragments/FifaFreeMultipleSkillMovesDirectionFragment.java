/*
 * Fills a multi-section skill moves screen with one direction-aware section fragment per Skills
 * value returned by getSectionTypes, all sharing the screen's repository, platform and joystick.
 */
package br.com.elrovo.fifaplayerguidelib.fragments;

import br.com.elrovo.fifaplayerguidelib.enums.Skills;
import br.com.elrovo.playerguidelib.android.fragment.GameSectionFragment;

import java.util.ArrayList;
import java.util.List;

public class FifaFreeMultipleSkillMovesDirectionFragment extends MultipleSkillMovesFragment {

    @Override
    protected List<GameSectionFragment> createFragments() {
        List<GameSectionFragment> fragments = new ArrayList<>();

        // List order follows getSectionTypes; e.g. SKILLS_1_STAR_MOVES yields a fragment for
        // section 33 titled with its string resource.
        for (Skills skill : getSectionTypes())
            fragments.add(FifaFreeGameSectionDirectionFragment.newInstance(getRepository(), getPlatform(), getJoystick(), skill.getIdGameSection(), skill.getResourceName()));

        return fragments;
    }
}
