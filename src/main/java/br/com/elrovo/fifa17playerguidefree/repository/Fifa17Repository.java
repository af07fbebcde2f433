/*
 * Defines the guide data for one game by overriding the build hooks of FifaRepository. Each hook
 * creates GameSection objects with GameSection.createSection(id, title) and fills each one with
 * addCommand calls. A call takes a title string resource, a joystick from getAttackJoystick() or
 * getDefenseJoystick(), optional boolean flags and one or more step strings. The hook then passes
 * every finished section to registerSection at its end. The step strings are passed through
 * unchanged, in the order written, and repeated strings are passed as separate arguments.
 * setupControls branches on the attack joystick's stick objects, setupCommands branches on
 * getPlatform(), and loadAchievements clears the achievement list and then registers one fixed
 * list for the current platform.
 */
package br.com.elrovo.fifa17playerguidefree.repository;

import android.content.Context;

import br.com.elrovo.fifa17playerguidefree.R;
import br.com.elrovo.fifaplayerguidelib.repository.FifaRepository;
import br.com.elrovo.playerguidelib.GameSection;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.achievement.OriginAchievement;
import br.com.elrovo.playerguidelib.achievement.SonyAchievement;
import br.com.elrovo.playerguidelib.achievement.SonyReward;
import br.com.elrovo.playerguidelib.achievement.Xbox360Achievement;
import br.com.elrovo.playerguidelib.achievement.XboxOneAchievement;

/**
 * Declares no fields of its own. Every hook reads context, language, joysticks and platform
 * through the inherited getters at the moment it runs. The only local state is the platform value
 * read in loadAchievements and the reused section variable in setupControls.
 */
public class Fifa17Repository extends FifaRepository {

    /**
     * Passes the context straight to FifaRepository and sets up nothing else. All section and
     * achievement data comes from the overridden hooks below.
     */
    public Fifa17Repository(Context context) {
        super(context);
    }

    /**
     * Builds the skill move sections, ids 33 to 37 for one to five stars and 38 for juggling, and
     * registers them in that order. Every entry passes getAttackJoystick() and true as the first flag.
     * Entries that also pass a second true use the longer addCommand overload. Each string after
     * the flags is one step, passed in the order written.
     */
    @Override
    protected void setupGameData() {

        // ===========
        // Skill Moves
        // ===========

        // region Skill Moves

        // Section: 1 Star Moves
        GameSection oneStarMoves = GameSection.createSection(33, R.string.skill_moves_1_star_moves);

        // This entry and the next end on the same second step, C;;P;;B6;;. They differ only in the
        // button field of the first step, B7 here and B5 below, so the title is the only other
        // thing that tells them apart.
        oneStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_1_star_moves_ball_juggle_while_standing,
                getAttackJoystick(), true,
                "C;;H;;B7;;",
                "C;;P;;B6;;");

        // Each addCommand call gets its own varargs array, so two entries in one section can end
        // on the same step string without sharing anything but the literal.
        oneStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_1_star_moves_foot_fake_while_standing,
                getAttackJoystick(), true,
                "C;;H;;B5;;",
                "C;;P;;B6;;");

        // Takes its title from R.string.basic_controls_attacking_simple_no_touch_small_feints, the
        // same resource that the attacking section in setupCommands uses for a one-step entry, so
        // editing that string's text changes both listings. Its first step ends with a trailing
        // number after the last semicolon. That number travels inside the string exactly as
        // written.
        oneStarMoves.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_simple_no_touch_small_feints,
                getAttackJoystick(), true,
                "C;;H;;B5;;2131165593",
                "C;;P;AD;DI;;");

        // Section: 2 Star Moves
        GameSection twoStarMoves = GameSection.createSection(34, R.string.skill_moves_2_star_moves);

        // The two-star section opens with one-step entries in right/left pairs. Body feint right
        // and left differ only in the direction field, R here and L below, with the same P third
        // field and SR fifth field.
        twoStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_2_star_moves_body_feint_right,
                getAttackJoystick(), true,
                "C;;P;R;SR;;");

        // Mirror of the entry above. Any change to one side of the pair needs the matching change
        // on the other to keep the pair symmetric.
        twoStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_2_star_moves_body_feint_left,
                getAttackJoystick(), true,
                "C;;P;L;SR;;");

        // Stepover right ends its pattern in CW (QCUCW), and stepover left below ends in CCW
        // (QCUCCW). Within each mirrored rotation pair in this method, the CW or CCW ending is the
        // only textual difference.
        twoStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_2_star_moves_stepover_right,
                getAttackJoystick(), true,
                "C;;P;QCUCW;SR;;");

        // The QCUCCW string reappears as the first step of the five-star special double touch exit
        // right. A literal copied there is not linked to this one.
        twoStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_2_star_moves_stepover_left,
                getAttackJoystick(), true,
                "C;;P;QCUCCW;SR;;");

        // The reverse stepovers pair the endings the other way round: right takes QCRCCW and left
        // takes QCLCW. Right does not always go with CW, so each pattern has to be copied exactly
        // as written.
        twoStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_2_star_moves_reverse_stepover_right,
                getAttackJoystick(), true,
                "C;;P;QCRCCW;SR;;");

        // This QCLCW step is also the opening step of the four-star double touch exit left and of
        // the five-star waka waka left.
        twoStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_2_star_moves_reverse_stepover_left,
                getAttackJoystick(), true,
                "C;;P;QCLCW;SR;;");

        // Ball roll right and left are single steps with H instead of P in the third field and are
        // otherwise laid out like the body feints. The same H;R and H;L strings reappear as first
        // steps in several four- and five-star combinations.
        twoStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_2_star_moves_ball_roll_right,
                getAttackJoystick(), true,
                "C;;H;R;SR;;");

        // Mirror of ball roll right. The juggling section's reverse foot bounce left uses this
        // identical string under another title.
        twoStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_2_star_moves_ball_roll_left,
                getAttackJoystick(), true,
                "C;;H;L;SR;;");

        // Drag back pairs a B6 press that carries a trailing number with a second step that has D
        // in the direction field and DI, not SR, in the fifth field.
        twoStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_2_star_moves_drag_back,
                getAttackJoystick(), true,
                "C;;P;;B6;;2131165593",
                "C;;P;D;DI;;");

        // With five steps, this is the longest entry in this section. Its last three steps, the B1
        // and B3 presses with their trailing numbers followed by a bare B2, recur as a fixed tail
        // in the two chop entries, the scop turns, the standing fake pass, the fancy drag back
        // hold and the dummy fake shot. Each copy is a separate literal, so a change to the tail
        // must be repeated in every one.
        twoStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_2_star_moves_unlisted_heel_to_heel_variation,
                getAttackJoystick(), true,
                "C;;H;;B7;;2131165593",
                "C;;P;U;SL;;2131165857",
                "C;;P;;B1;;2131165584",
                "C;;P;;B3;;2131165683",
                "C;;P;;B2;;");

        // A one-step entry that still carries a trailing number. Short entries therefore cannot be
        // assumed to end at the last semicolon.
        twoStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_2_star_moves_unlisted_flick_back,
                getAttackJoystick(), true,
                "C;;P;D;SR;;2131165958");

        // Pairs a held B8 with a second step whose direction field is AD, the same two-letter code
        // used by several movement and set-piece entries in setupCommands. The trailing number on
        // the second step differs from the ones in the five-step tail above.
        twoStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_2_star_moves_unlisted_nutmeg_run_around,
                getAttackJoystick(), true,
                "C;;H;;B8;;",
                "C;;P;AD;SR;;2131165956");

        // Section: 3 Star Moves
        GameSection threeStarMoves = GameSection.createSection(35, R.string.skill_moves_3_star_moves);

        // The U-then-D pair of heel flick is repeated verbatim by the four-star heel to heel
        // flick. Identical step lists under different titles and sections are passed as separate
        // entries.
        threeStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_3_star_moves_heel_flick,
                getAttackJoystick(), true,
                "C;;P;U;SR;;",
                "C;;P;D;SR;;");

        // Repeats one step three times. The number of copies is the only thing that records how
        // often the input repeats, so adding or dropping a copy changes the listed input.
        threeStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_3_star_moves_flick_up,
                getAttackJoystick(), true,
                "C;;P;U;SR;;",
                "C;;P;U;SR;;",
                "C;;P;U;SR;;");

        // The roulettes use a TQD pattern: CW for right here, CCW for left below.
        threeStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_3_star_moves_roulette_right,
                getAttackJoystick(), true,
                "C;;P;TQDCW;SR;;");

        // Mirror of roulette right. The only difference is the CCW ending.
        threeStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_3_star_moves_roulette_left,
                getAttackJoystick(), true,
                "C;;P;TQDCCW;SR;;");

        // This HCLCCW step is the same single step used by the four-star feint left and exit right
        // and by the five-star reverse elastico. The entry below, with HCRCW, matches the
        // four-star feint right and exit left and the five-star elastico.
        threeStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_3_star_moves_fake_left_and_go_right,
                getAttackJoystick(), true,
                "C;;P;HCLCCW;SR;;");

        // HCRCW is the most reused single step in the skill move data. It appears as a whole entry
        // three times and as the last step of the triple elastico and the drag back face right.
        threeStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_3_star_moves_fake_right_and_go_left,
                getAttackJoystick(), true,
                "C;;P;HCRCW;SR;;");

        // Section: 4 Star Moves
        GameSection fourStarMoves = GameSection.createSection(36, R.string.skill_moves_4_star_moves);

        // The fifth field here is BSR with an empty direction field, a shape shared with the chest
        // flick in the juggling section, which also uses BSL.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_ball_hop_while_standing,
                getAttackJoystick(), true,
                "C;;P;;BSR;;");

        // Same U-then-D pair as the three-star heel flick. Only the section and title differ.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_heel_to_heel_flick,
                getAttackJoystick(), true,
                "C;;P;U;SR;;",
                "C;;P;D;SR;;");

        // The simple rainbow and the advanced rainbow below share their first and last steps, D
        // then U. They differ only in the third field of the middle step, P here and H there. The
        // juggling rainbow later repeats this entry step for step.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_simple_rainbow,
                getAttackJoystick(), true,
                "C;;P;D;SR;;",
                "C;;P;U;SR;;",
                "C;;P;U;SR;;");

        // The held middle step is the sole difference from the simple rainbow above.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_advanced_rainbow,
                getAttackJoystick(), true,
                "C;;P;D;SR;;",
                "C;;H;U;SR;;",
                "C;;P;U;SR;;");

        // Same single HCRCW step as the three-star fake right and go left and the five-star
        // elastico.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_feint_right_and_exit_left,
                getAttackJoystick(), true,
                "C;;P;HCRCW;SR;;");

        // Mirror of the entry above with the HCLCCW step.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_feint_left_and_exit_right,
                getAttackJoystick(), true,
                "C;;P;HCLCCW;SR;;");

        // Spin right repeats the RD step twice, and spin left below repeats LD twice. RD and LD
        // are two-letter direction codes of the same form as the RU and LU used by the double
        // touch exits.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_spin_right,
                getAttackJoystick(), true,
                "C;;P;RD;SR;;",
                "C;;P;RD;SR;;");

        // Mirror of spin right. The two copies of LD are needed, since the count is part of the
        // data.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_spin_left,
                getAttackJoystick(), true,
                "C;;P;LD;SR;;",
                "C;;P;LD;SR;;");

        // The two stop and turn entries share the U first step and differ only in the second
        // step's direction. The same two pairs appear verbatim as the five-star turn and spin
        // right and left.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_stop_and_turn_right_while_running,
                getAttackJoystick(), true,
                "C;;P;U;SR;;",
                "C;;P;R;SR;;");

        // Mirror of the entry above, ending on L.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_stop_and_turn_left_while_running,
                getAttackJoystick(), true,
                "C;;P;U;SR;;",
                "C;;P;L;SR;;");

        // Ball roll cut right holds L first and ends with a held R in the DI field, and the left
        // version mirrors both letters. The DI second step is what separates this entry from the
        // later ball roll chop right, which starts the same way.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_ball_roll_cut_right,
                getAttackJoystick(), true,
                "C;;H;L;SR;;",
                "C;;H;R;DI;;");

        // Mirror of ball roll cut right: it holds R first and ends on L.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_ball_roll_cut_left,
                getAttackJoystick(), true,
                "C;;H;R;SR;;",
                "C;;H;L;DI;;");

        // First skill move to pass a second true, which selects the two-flag overload. Its second
        // step has an empty third field, C;;;U;DI;;, a shape found only in this entry and its left
        // mirror below.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_unlisted_neymar_stepover_right,
                getAttackJoystick(), true, true,
                "C;;H;R;SR;;2131165683",
                "C;;;U;DI;;");

        // Differs from the right variant only in the first step's direction, L instead of R. The
        // trailing number and the second step are unchanged.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_unlisted_neymar_stepover_left,
                getAttackJoystick(), true, true,
                "C;;H;L;SR;;2131165683",
                "C;;;U;DI;;");

        // The two v drag entries have six steps each and are identical except for the last step's
        // direction, L or R. Their fourth step carries + in the sixth field, a marker used
        // throughout the basic controls in setupCommands.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_unlisted_v_drag_move_left,
                getAttackJoystick(), true, true,
                "C;;H;;B8;;2131165857",
                "C;;P;;B1;;2131165584",
                "C;;P;;B3;;2131165683",
                "C;;P;;B2;+;",
                "C;;P;U;DI;;",
                "C;;P;L;DI;;");

        // Mirror of the v drag left entry. Only the final DI step changes, to R.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_unlisted_v_drag_move_right,
                getAttackJoystick(), true, true,
                "C;;H;;B8;;2131165857",
                "C;;P;;B1;;2131165584",
                "C;;P;;B3;;2131165683",
                "C;;P;;B2;+;",
                "C;;P;U;DI;;",
                "C;;P;R;DI;;");

        // The two chop entries differ only in the second step's direction field, L or R. Their
        // last three steps are the same tail used by the two-star heel to heel variation.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_unlisted_ronaldo_chop_left,
                getAttackJoystick(), true,
                "C;;H;;B7;;2131165593",
                "C;;P;L;DI;;2131165857",
                "C;;P;;B1;;2131165584",
                "C;;P;;B3;;2131165683",
                "C;;P;;B2;;");

        // Mirror of the chop above. The opener and the three-step tail stay unchanged.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_unlisted_ronaldo_chop_right,
                getAttackJoystick(), true,
                "C;;H;;B7;;2131165593",
                "C;;P;R;DI;;2131165857",
                "C;;P;;B1;;2131165584",
                "C;;P;;B3;;2131165683",
                "C;;P;;B2;;");

        // The scop turns drop the held B7 opener that the chops have and start at the directional
        // step, which leaves four steps ending in the shared tail.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_unlisted_scop_turn_right,
                getAttackJoystick(), true,
                "C;;P;R;DI;;2131165857",
                "C;;P;;B1;;2131165584",
                "C;;P;;B3;;2131165683",
                "C;;P;;B2;;");

        // Mirror of scop turn right with L in the first step.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_unlisted_scop_turn_left,
                getAttackJoystick(), true,
                "C;;P;L;DI;;2131165857",
                "C;;P;;B1;;2131165584",
                "C;;P;;B3;;2131165683",
                "C;;P;;B2;;");

        // The standing fake pass holds B8 and then runs the shared tail. The five-star dummy fake
        // shot does the same after holding B7, so the first button is the only difference between
        // them.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_unlisted_fake_pass_while_standing,
                getAttackJoystick(), true,
                "C;;H;;B8;;2131165857",
                "C;;P;;B1;;2131165584",
                "C;;P;;B3;;2131165683",
                "C;;P;;B2;;");

        // Ball roll chop right starts with the same held L as ball roll cut right. Its second step
        // uses P with SR rather than H with DI, and that is what separates the two entries.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_unlisted_ball_roll_chop_right,
                getAttackJoystick(), true,
                "C;;H;L;SR;;",
                "C;;P;R;SR;;");

        // Mirror of the chop above: it holds R, then presses L.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_unlisted_ball_roll_chop_left,
                getAttackJoystick(), true,
                "C;;H;R;SR;;",
                "C;;P;L;SR;;");

        // Double touch exit right opens with the two-star reverse stepover right step, QCRCCW, and
        // then adds a diagonal RU step in the DI field.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_unlisted_double_touch_exit_right,
                getAttackJoystick(), true,
                "C;;P;QCRCCW;SR;;",
                "C;;P;RU;DI;;");

        // The left version opens with QCLCW and ends on LU. Both letters and the rotation ending
        // flip together.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_unlisted_double_touch_exit_left,
                getAttackJoystick(), true,
                "C;;P;QCLCW;SR;;",
                "C;;P;LU;DI;;");

        // Double touch spin right starts with a plain L press and ends on RD, so the first and
        // last directions point opposite ways. The left version below mirrors both.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_unlisted_double_touch_spin_right,
                getAttackJoystick(), true,
                "C;;P;L;SR;;",
                "C;;P;RD;DI;;");

        // Mirror of the entry above: it starts with R and ends on LD.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_unlisted_double_touch_spin_left,
                getAttackJoystick(), true,
                "C;;P;R;SR;;",
                "C;;P;LD;DI;;");

        // Puts a held B6 step in front of the heel flick's U-then-D pair. The two flick entries in
        // the five-star section keep this held B6 and U opening.
        fourStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_4_star_moves_unlisted_heel_flick_turn,
                getAttackJoystick(), true,
                "C;;H;;B6;;",
                "C;;P;U;SR;;",
                "C;;P;D;SR;;");

        // Section: 5 Star Moves
        GameSection fiveStarMoves = GameSection.createSection(37, R.string.skill_moves_5_star_moves);

        // The two elasticos are one-step entries whose strings also appear under three- and
        // four-star titles. Each section gets its own addCommand call, so removing one leaves the
        // others untouched.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_elastico,
                getAttackJoystick(), true,
                "C;;P;HCRCW;SR;;");

        // The reverse elastico's HCLCCW step is the one the five-star hocus pocus uses as its
        // second step.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_reverse_elastico,
                getAttackJoystick(), true,
                "C;;P;HCLCCW;SR;;");

        // Quick ball rolls holds D. Together with the two-star H;R and H;L ball rolls, it
        // completes the set of held one-step rolls.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_quick_ball_rolls,
                getAttackJoystick(), true,
                "C;;H;D;SR;;");

        // Hocus pocus and triple elastico below each join a QCD step to an HC step. Hocus pocus
        // pairs QCDCW with HCLCCW, and triple elastico pairs QCDCCW with HCRCW, so both endings
        // flip together.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_hocus_pocus,
                getAttackJoystick(), true,
                "C;;P;QCDCW;SR;;",
                "C;;P;HCLCCW;SR;;");

        // Mirror of hocus pocus. Both rotation endings are swapped, not just one.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_triple_elastico,
                getAttackJoystick(), true,
                "C;;P;QCDCCW;SR;;",
                "C;;P;HCRCW;SR;;");

        // The ball roll and flick right entry holds L and then presses U, and the left version
        // holds R. As with the ball roll chops, the held letter is opposite to the side named in
        // the title resource.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_ball_roll_and_flick_right_while_running,
                getAttackJoystick(), true,
                "C;;H;L;SR;;",
                "C;;P;U;SR;;");

        // Mirror of the entry above: it holds R, then presses U.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_ball_roll_and_flick_left_while_running,
                getAttackJoystick(), true,
                "C;;H;R;SR;;",
                "C;;P;U;SR;;");

        // This is the three-star flick up with its third U replaced by D, so the two entries share
        // their first two steps.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_sombrero_flick_while_standing,
                getAttackJoystick(), true,
                "C;;P;U;SR;;",
                "C;;P;U;SR;;",
                "C;;P;D;SR;;");

        // The turn and spin entries repeat the four-star stop and turn pairs exactly, U then R
        // here and U then L below.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_turn_and_spin_right,
                getAttackJoystick(), true,
                "C;;P;U;SR;;",
                "C;;P;R;SR;;");

        // Step-for-step identical to the four-star stop and turn left while running.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_turn_and_spin_left,
                getAttackJoystick(), true,
                "C;;P;U;SR;;",
                "C;;P;L;SR;;");

        // Ball roll fake right holds R with a trailing number and then presses L. The left version
        // below swaps both letters and keeps the same trailing number.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_ball_roll_fake_right_while_standing,
                getAttackJoystick(), true,
                "C;;H;R;SR;;2131165683",
                "C;;P;L;SR;;");

        // Mirror of the entry above: it holds L, then presses R.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_ball_roll_fake_left_while_standing,
                getAttackJoystick(), true,
                "C;;H;L;SR;;2131165683",
                "C;;P;R;SR;;");

        // Five steps. It uses the held B7 opener and the B1 and B3 steps shared with the chops,
        // but here the B2 step also carries a trailing number and a fifth step with D in the DI
        // field follows. A copy of the shared tail would therefore not match this entry.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_rabona_fake_while_jogging,
                getAttackJoystick(), true,
                "C;;H;;B7;;2131165593",
                "C;;P;;B1;;2131165584",
                "C;;P;;B3;;2131165683",
                "C;;P;;B2;;2131165593",
                "C;;P;D;DI;;");

        // The elastico chops share the D first step and differ only in the second direction, R
        // here and L below.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_elastico_chop_right,
                getAttackJoystick(), true,
                "C;;P;D;SR;;",
                "C;;P;R;SR;;");

        // Mirror of the elastico chop right, ending on L.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_elastico_chop_left,
                getAttackJoystick(), true,
                "C;;P;D;SR;;",
                "C;;P;L;SR;;");

        // The only five-star entry that uses the two-flag overload. Its single step holds U in the
        // SR field.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_unlisted_okocha_sombrero_flick,
                getAttackJoystick(), true, true,
                "C;;H;U;SR;;");

        // The two flick right/left entries keep the heel flick turn's held B6 and U opening and
        // end with R or L where that entry ends with D.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_unlisted_bolasie_flick_right,
                getAttackJoystick(), true,
                "C;;H;;B6;;",
                "C;;P;U;SR;;",
                "C;;P;R;SR;;");

        // Mirror of the flick above, ending on L.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_unlisted_bolasie_flick_left,
                getAttackJoystick(), true,
                "C;;H;;B6;;",
                "C;;P;U;SR;;",
                "C;;P;L;SR;;");

        // Opens with QCUCCW, the two-star stepover left step, and ends on RU. The four-star double
        // touch exit right reaches the same RU ending from QCRCCW, so only the first step tells
        // the two apart.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_unlisted_special_double_touch_exit_right,
                getAttackJoystick(), true,
                "C;;P;QCUCCW;SR;;",
                "C;;P;RU;DI;;");

        // Mirror of the entry above: it opens with QCUCW and ends on LU.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_unlisted_special_double_touch_exit_left,
                getAttackJoystick(), true,
                "C;;P;QCUCW;SR;;",
                "C;;P;LU;DI;;");

        // The four fenomeno entries all begin with a held R or L. The plain right and left entries
        // end on a U press, and the two alternates end on the same letter that was held first.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_unlisted_ronaldo_fenomeno_right,
                getAttackJoystick(), true,
                "C;;H;R;SR;;",
                "C;;P;U;SR;;");

        // Holds L and then presses U. This entry and the ball roll and flick right entry earlier
        // have the same steps.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_unlisted_ronaldo_fenomeno_left,
                getAttackJoystick(), true,
                "C;;H;L;SR;;",
                "C;;P;U;SR;;");

        // The alternate ends on R after holding R. That second letter is the only difference from
        // the plain right entry above.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_unlisted_ronaldo_fenomeno_right_alternate,
                getAttackJoystick(), true,
                "C;;H;R;SR;;",
                "C;;P;R;SR;;");

        // Holds L and then presses L. It mirrors the alternate above.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_unlisted_ronaldo_fenomeno_left_alternate,
                getAttackJoystick(), true,
                "C;;H;L;SR;;",
                "C;;P;L;SR;;");

        // Three steps: a held B6, then a QCD step with SL in the fifth field, then an HC step in
        // the DI field. The left version swaps CW and CCW on both rotation steps and changes the
        // HC letter from R to L.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_unlisted_drag_back_face_right,
                getAttackJoystick(), true,
                "C;;H;;B6;;",
                "C;;P;QCDCCW;SL;;",
                "C;;P;HCRCW;DI;;");

        // Mirror of the drag back face right entry. The rotation endings become QCDCW and HCLCCW.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_unlisted_drag_back_face_left,
                getAttackJoystick(), true,
                "C;;H;;B6;;",
                "C;;P;QCDCW;SL;;",
                "C;;P;HCLCCW;DI;;");

        // Laid out like the chops, but with U as the second step's direction, followed by the same
        // three-step tail.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_unlisted_fancy_drag_back_hold,
                getAttackJoystick(), true,
                "C;;H;;B7;;2131165593",
                "C;;P;U;DI;;2131165857",
                "C;;P;;B1;;2131165584",
                "C;;P;;B3;;2131165683",
                "C;;P;;B2;;");

        // Holds B7 with a trailing number and goes straight into the shared tail, skipping the
        // directional step that the chops have after their opener.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_unlisted_dummy_fake_shot,
                getAttackJoystick(), true,
                "C;;H;;B7;;2131165857",
                "C;;P;;B1;;2131165584",
                "C;;P;;B3;;2131165683",
                "C;;P;;B2;;");

        // Waka waka right begins with the same QCRCCW step as the four-star double touch exit
        // right but ends on a plain L press in the DI field. The left version ends on R.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_unlisted_waka_waka_right,
                getAttackJoystick(), true,
                "C;;P;QCRCCW;SR;;",
                "C;;P;L;DI;;");

        // Mirror of waka waka right: it opens with QCLCW and ends on R.
        fiveStarMoves.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_moves_unlisted_waka_waka_left,
                getAttackJoystick(), true,
                "C;;P;QCLCW;SR;;",
                "C;;P;R;DI;;");

        // Section: 5 Star Juggling Tricks
        GameSection jugglingTricks = GameSection.createSection(38, R.string.skill_moves_5_star_juggling_tricks);

        // Laces flick up presses B7 with a trailing number and then holds B6. The unlisted flick
        // further down presses B6 instead, so the third field of the second step is all that
        // separates the two.
        jugglingTricks.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_juggling_tricks_laces_flick_up,
                getAttackJoystick(), true,
                "C;;P;;B7;;2131165593",
                "C;;H;;B6;;");

        // The three one-step sombrero flicks hold D, R or L in the DI field. The held U in the DI
        // field belongs to the flick up for volley further down.
        jugglingTricks.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_juggling_tricks_sombrero_flick_backwards,
                getAttackJoystick(), true,
                "C;;H;D;DI;;");

        // Held R in the DI field. The same direction held in the SR field appears below as reverse
        // foot bounce right.
        jugglingTricks.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_juggling_tricks_sombrero_flick_right,
                getAttackJoystick(), true,
                "C;;H;R;DI;;");

        // Mirror of the sombrero flick right with L.
        jugglingTricks.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_juggling_tricks_sombrero_flick_left,
                getAttackJoystick(), true,
                "C;;H;L;DI;;");

        // Around the world presses an FCU step with CW and then the same step with CCW. The t
        // around the world below keeps the CW step, changes its trailing number and ends on a
        // plain U instead.
        jugglingTricks.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_juggling_tricks_around_the_world,
                getAttackJoystick(), true,
                "C;;P;FCUCW;SR;;2131165584",
                "C;;P;FCUCCW;SR;;");

        // The in-air elastico is R then L, and the reverse below is L then R, so the pair differs
        // only in step order. The order of the varargs is therefore significant.
        jugglingTricks.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_juggling_tricks_in_air_elastico,
                getAttackJoystick(), true,
                "C;;P;R;SR;;",
                "C;;P;L;SR;;");

        // The same two strings as the entry above in the opposite order.
        jugglingTricks.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_juggling_tricks_reverse_in_air_elastico,
                getAttackJoystick(), true,
                "C;;P;L;SR;;",
                "C;;P;R;SR;;");

        // Single held U in the DI field. It is the fourth direction of the set that the sombrero
        // flicks started.
        jugglingTricks.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_juggling_tricks_flick_up_for_volley,
                getAttackJoystick(), true,
                "C;;H;U;DI;;");

        // Five steps: a U press in the DI field, a held BSL, then three identical BSR presses. The
        // repeat count is part of the data.
        jugglingTricks.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_juggling_tricks_chest_flick,
                getAttackJoystick(), true,
                "C;;P;U;DI;;",
                "C;;H;;BSL;;",
                "C;;P;;BSR;;",
                "C;;P;;BSR;;",
                "C;;P;;BSR;;");

        // Shares its first step's CW rotation with around the world but carries a different
        // trailing number, so the two first steps are not the same string.
        jugglingTricks.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_juggling_tricks_t_around_the_world,
                getAttackJoystick(), true,
                "C;;P;FCUCW;SR;;2131165683",
                "C;;P;U;SR;;");

        // Both steps are presses. The first matches laces flick up, trailing number included.
        jugglingTricks.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_juggling_tricks_unlisted_malouda_flick,
                getAttackJoystick(), true,
                "C;;P;;B7;;2131165593",
                "C;;P;;B6;;");

        // Step for step the same as the four-star simple rainbow. Only the section and title
        // differ.
        jugglingTricks.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_juggling_tricks_unlisted_juggling_rainbow,
                getAttackJoystick(), true,
                "C;;P;D;SR;;",
                "C;;P;U;SR;;",
                "C;;P;U;SR;;");

        // Holds D with a trailing number and then presses an FCD step ending in CW, the only FCD
        // step in this method.
        jugglingTricks.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_juggling_tricks_unlisted_hop_the_world,
                getAttackJoystick(), true,
                "C;;H;D;DI;;2131165857",
                "C;;P;FCDCW;SR;;");

        // The two reverse foot bounces are single held steps in the SR field, R or L. They are
        // identical to the two-star ball roll strings, and only the title and section differ.
        jugglingTricks.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_juggling_tricks_unlisted_reverse_foot_bounce_right,
                getAttackJoystick(), true,
                "C;;H;R;SR;;");

        // Mirror of the entry above with L.
        jugglingTricks.addCommand(getContext(),
                getLanguage(), R.string.skill_moves_5_star_juggling_tricks_unlisted_reverse_foot_bounce_left,
                getAttackJoystick(), true,
                "C;;H;L;SR;;");

        // endregion

        registerSection(oneStarMoves);
        // Registration happens only after all six sections have been filled, so no section is
        // handed over while still partly built. A section created above but left out of these
        // calls is never passed to registerSection.
        registerSection(twoStarMoves);
        registerSection(threeStarMoves);
        registerSection(fourStarMoves);
        registerSection(fiveStarMoves);
        // jugglingTricks is registered last, after the five star-rated sections.
        registerSection(jugglingTricks);
    }

    /**
     * Builds the single tactics section, id 19. The if/else chooses between two encodings of the
     * same nine tactics, listed in the same order with the same letter pairs, so an edit to one
     * branch needs the matching edit in the other. Every tactic has two steps and uses the
     * overload without boolean flags.
     */
    @Override
    protected void setupControls() {
        // Declared without a value and assigned once below. All addCommand calls in both branches
        // go to this one section, which is registered after the if/else.
        GameSection section;

        // =======
        // Tactics
        // =======

        // region Tactics

        // Section: Tactics
        section = GameSection.createSection(19, R.string.game_section_tactics);

        // The == compares references, so the first branch runs only when getDirectional() and
        // getAnalogueStickL() return the same object, or when both return null. An equal but
        // distinct instance takes the else branch.
        if (getAttackJoystick().getDirectional() == getAttackJoystick().getAnalogueStickL()) {
            // In this branch each step leaves the direction field empty and puts the letter U, D,
            // L or R in the fifth field. For example, offside trap is written C;;P;;U;; twice.
            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_offside_trap, getAttackJoystick(),
                    "C;;P;;U;;",
                    "C;;P;;U;;");

            // Tactics that start with U run through the second letters U, D, L, R: offside trap,
            // team press, swap wings, CB joins attack.
            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_team_press, getAttackJoystick(),
                    "C;;P;;U;;",
                    "C;;P;;D;;");

            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_swap_wings, getAttackJoystick(),
                    "C;;P;;U;;",
                    "C;;P;;L;;");

            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_cb_joins_attack, getAttackJoystick(),
                    "C;;P;;U;;",
                    "C;;P;;R;;");

            // Tactics that start with D follow the same second-letter order: counter attack, high
            // pressure, possession and long ball.
            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_counter_attack, getAttackJoystick(),
                    "C;;P;;D;;",
                    "C;;P;;U;;");

            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_high_pressure, getAttackJoystick(),
                    "C;;P;;D;;",
                    "C;;P;;D;;");

            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_possession, getAttackJoystick(),
                    "C;;P;;D;;",
                    "C;;P;;L;;");

            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_long_ball, getAttackJoystick(),
                    "C;;P;;D;;",
                    "C;;P;;R;;");

            // Change mentality is the only pair that starts with L, going L then R. No pair starts
            // with R in either branch.
            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_change_mentality, getAttackJoystick(),
                    "C;;P;;L;;",
                    "C;;P;;R;;");
        } else {
            // Else branch: the same letters move to the fourth field, and the fifth field becomes
            // SL. For example, long ball is C;;P;;D;; then C;;P;;R;; above, and C;;P;D;SL;; then
            // C;;P;R;SL;; here.
            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_offside_trap, getAttackJoystick(),
                    "C;;P;U;SL;;",
                    "C;;P;U;SL;;");

            // Team press becomes U;SL then D;SL, matching U then D in the first branch.
            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_team_press, getAttackJoystick(),
                    "C;;P;U;SL;;",
                    "C;;P;D;SL;;");

            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_swap_wings, getAttackJoystick(),
                    "C;;P;U;SL;;",
                    "C;;P;L;SL;;");

            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_cb_joins_attack, getAttackJoystick(),
                    "C;;P;U;SL;;",
                    "C;;P;R;SL;;");

            // From here the D-first tactics mirror the first branch, each letter now sitting in
            // the fourth field with SL.
            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_counter_attack, getAttackJoystick(),
                    "C;;P;D;SL;;",
                    "C;;P;U;SL;;");

            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_high_pressure, getAttackJoystick(),
                    "C;;P;D;SL;;",
                    "C;;P;D;SL;;");

            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_possession, getAttackJoystick(),
                    "C;;P;D;SL;;",
                    "C;;P;L;SL;;");

            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_long_ball, getAttackJoystick(),
                    "C;;P;D;SL;;",
                    "C;;P;R;SL;;");

            // Last of nine addCommand calls in this branch. Both branches make the same number of
            // calls in the same title order, so only the step strings differ between them.
            section.addCommand(getContext(),
                    getLanguage(), R.string.tactics_change_mentality, getAttackJoystick(),
                    "C;;P;L;SL;;",
                    "C;;P;R;SL;;");
        }

        // endregion

        registerSection(section);
    }

    /**
     * Fills this hook with four celebration sections, ids 20 to 23, registered in creation order.
     * Every entry uses getAttackJoystick(). Every step string starts with D, where the skill move and
     * control sections use C.
     */
    @Override
    protected void setupTeams() {

        // ===========
        // Celebration
        // ===========

        // region Celebration

        // Section: Running Moves
        GameSection runningMoves = GameSection.createSection(20, R.string.game_section_celebrations);

        // Running moves start with three single held button steps, B3, B1 and B4. The next three
        // entries press and then hold the same buttons in the same order, each reusing the button
        // of its one-step counterpart.
        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_one_arm_raised,
                getAttackJoystick(),
                "D;;H;;B3;;");

        // Held B1. The arms-out entry below presses and then holds this same button.
        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_thumb_suck,
                getAttackJoystick(),
                "D;;H;;B1;;");

        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_ear_twist,
                getAttackJoystick(),
                "D;;H;;B4;;");

        // Press then hold of B3, the button held on its own by the one-arm-raised entry.
        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_finger_points,
                getAttackJoystick(),
                "D;;P;;B3;;",
                "D;;H;;B3;;");

        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_arms_out,
                getAttackJoystick(),
                "D;;P;;B1;;",
                "D;;H;;B1;;");

        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_wrist_flick,
                getAttackJoystick(),
                "D;;P;;B4;;",
                "D;;H;;B4;;");

        // Aeroplane holds SR with an empty direction field. The next four entries hold SR with U,
        // R, D and L in that order, one direction each.
        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_aeroplane,
                getAttackJoystick(),
                "D;;H;;SR;;");

        // Held U in SR. Blow kisses and arms pointing up below both end on this same held step.
        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_point_to_sky,
                getAttackJoystick(),
                "D;;H;U;SR;;");

        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_shhhhh,
                getAttackJoystick(),
                "D;;H;R;SR;;");

        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_telephone,
                getAttackJoystick(),
                "D;;H;D;SR;;");

        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_can_you_hear_me,
                getAttackJoystick(),
                "D;;H;L;SR;;");

        // The eight two-step entries that start here each press one direction with a trailing
        // number and then hold a direction. The first four hold the opposite letter to the press
        // (R then L, L then R, D then U, U then D), and the last four hold the same letter.
        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_hands_out,
                getAttackJoystick(),
                "D;;P;R;SR;;2131165683",
                "D;;H;L;SR;;");

        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_come_on,
                getAttackJoystick(),
                "D;;P;L;SR;;2131165683",
                "D;;H;R;SR;;");

        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_blow_kisses,
                getAttackJoystick(),
                "D;;P;D;SR;;2131165683",
                "D;;H;U;SR;;");

        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_double_arm_swing,
                getAttackJoystick(),
                "D;;P;U;SR;;2131165683",
                "D;;H;D;SR;;");

        // First of the four entries that hold the same letter they pressed, in the order R, L, D,
        // U.
        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_flying_bird,
                getAttackJoystick(),
                "D;;P;R;SR;;2131165683",
                "D;;H;R;SR;;");

        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_hand_on_head,
                getAttackJoystick(),
                "D;;P;L;SR;;2131165683",
                "D;;H;L;SR;;");

        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_heart_symbol,
                getAttackJoystick(),
                "D;;P;D;SR;;2131165683",
                "D;;H;D;SR;;");

        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_arms_pointing_up,
                getAttackJoystick(),
                "D;;P;U;SR;;2131165683",
                "D;;H;U;SR;;");

        // The only running move whose step has a rotation pattern, FCUCW, pressed once with no
        // held step.
        runningMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_running_moves_windmill,
                getAttackJoystick(),
                "D;;P;FCUCW;SR;;");

        // Section: Finishing Moves
        GameSection finishingMoves = GameSection.createSection(21, R.string.game_section_celebrations);

        // Finishing moves use the same title resource as running moves, game_section_celebrations,
        // so ids 20 and 21 tell the two sections apart. Most entries begin with a held button,
        // first B5 and later B7, B8 or B6, followed by one or two presses.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_point_to_the_sky,
                getAttackJoystick(),
                "D;;H;;B5;;",
                "D;;P;;B3;;");

        // Show respect is point to the sky with its last press repeated. The two entries differ
        // only in step count, so the number of B3 strings is what distinguishes them.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_show_respect,
                getAttackJoystick(),
                "D;;H;;B5;;",
                "D;;P;;B3;;",
                "D;;P;;B3;;");

        // Holds B7 and then presses U twice. The backflip entry below presses U twice after
        // holding B5, so the opener alone separates them.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_spanish_dance,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;P;U;SR;;",
                "D;;P;U;SR;;");

        // Held B5 then a B1 press, the single-press counterpart of the B7 entry further down that
        // uses B1.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_belly_flop,
                getAttackJoystick(),
                "D;;H;;B5;;",
                "D;;P;;B1;;");

        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_riding_the_wave,
                getAttackJoystick(),
                "D;;H;;B5;;",
                "D;;P;;B4;;");

        // The first celebration to pass false, true, choosing the two-flag overload with the first
        // flag off. Seven finishing moves do this, and none of the running, pro or easFc entries
        // do.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_triangle,
                getAttackJoystick(), false, true,
                "D;;H;;B5;;",
                "D;;P;D;SR;;",
                "D;;P;D;SR;;");

        // Two-flag entry that holds B5 and then holds R in SR. The baby girl entry below holds L
        // instead.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_big_man,
                getAttackJoystick(), false, true,
                "D;;H;;B5;;",
                "D;;H;R;SR;;");

        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_baby_girl,
                getAttackJoystick(), false, true,
                "D;;H;;B5;;",
                "D;;H;L;SR;;");

        // D then U after the B5 hold. The B7-held knee slide further down uses the reverse order,
        // U then D.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_chest_slide,
                getAttackJoystick(),
                "D;;H;;B5;;",
                "D;;P;D;SR;;",
                "D;;P;U;SR;;");

        // L then R after the B5 hold. The samba dance further down uses the same pair after
        // holding B7.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_point_up,
                getAttackJoystick(),
                "D;;H;;B5;;",
                "D;;P;L;SR;;",
                "D;;P;R;SR;;");

        // The one finishing entry that is a single pressed step with no held opener.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_signature_finishing_move,
                getAttackJoystick(),
                "D;;P;;B2;;");

        // Shares the two U presses with the spanish dance above but holds B5 first.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_backflip_for_agile_players_or_arms_to_croud,
                getAttackJoystick(),
                "D;;H;;B5;;",
                "D;;P;U;SR;;",
                "D;;P;U;SR;;");

        // The hand spring presses FCUCW after the B5 hold, and the floor spin below presses FCUCCW
        // after the same hold. The flip and twist flip entries later repeat this pair after a B7
        // hold.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_hand_spring_for_agile_players_and_roll_and_punch,
                getAttackJoystick(),
                "D;;H;;B5;;",
                "D;;P;FCUCW;SR;;");

        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_floor_spin,
                getAttackJoystick(), false, true,
                "D;;H;;B5;;",
                "D;;P;FCUCCW;SR;;");

        // The B7-held run that begins here follows much the same order as the B5 run: single
        // presses B3, B1 and B4, then doubled presses, held directions U, R, D and L, direction
        // pairs, and the two FCU rotations.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_timber,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;P;;B3;;");

        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_violinist,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;P;;B1;;");

        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_spanish_archer,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;P;;B4;;");

        // Presses B1 twice after B7. The doubled press is the only difference from the violinist
        // entry above.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_hands_on_ears,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;P;;B1;;",
                "D;;P;;B1;;");

        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_stomach_slide,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;P;;B4;;",
                "D;;P;;B4;;");

        // The four held-direction entries after the B7 hold go U, R, D, L, the same order the
        // running moves use for their held SR steps.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_knee_slide_arms_out,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;H;U;SR;;");

        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_i_cant_hear_you,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;H;R;SR;;");

        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_side_slide,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;H;D;SR;;");

        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_brick_fall,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;H;L;SR;;");

        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_knee_slide,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;P;U;SR;;",
                "D;;P;D;SR;;");

        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_samba_dance,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;P;L;SR;;",
                "D;;P;R;SR;;");

        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_who_am_i,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;P;R;SR;;",
                "D;;P;L;SR;;");

        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_knee_slide_to_sit,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;P;D;SR;;",
                "D;;P;D;SR;;");

        // Presses L twice after B7, next to the knee slide to sit, which presses D twice.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_knee_slide_fail,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;P;L;SR;;",
                "D;;P;L;SR;;");

        // Same FCUCW press as the B5-held hand spring, but after a B7 hold.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_flip_for_agile_players_or_cartwheel,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;P;FCUCW;SR;;");

        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_twist_flip_for_agile_players_or_cartwheel_roll,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;P;FCUCCW;SR;;");

        // A two-flag entry that holds B8 and then presses SR with an empty direction field. It
        // opens the closing run of B8 and B6 holds.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_rugby,
                getAttackJoystick(), false, true,
                "D;;H;;B8;;",
                "D;;P;;SR;;");

        // This entry and push it down further down both use the two-flag overload with B6 held.
        // They differ in the doubled button, B4 here and B3 there.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_elbow,
                getAttackJoystick(), false, true,
                "D;;H;;B6;;",
                "D;;P;;B4;;",
                "D;;P;;B4;;");

        // Holds B8 and then presses B3 twice. Pro unlockables and easFc entries below reuse this
        // doubled-press shape with other buttons.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_kiss_the_pitch,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;;B3;;",
                "D;;P;;B3;;");

        // Holds B6 and then presses B4 once. The two-flag elbow entry above presses B4 twice after
        // the same hold.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_the_salute,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;P;;B4;;");

        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_chest_thump,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;D;SR;;",
                "D;;P;D;SR;;");

        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_push_it_down,
                getAttackJoystick(), false, true,
                "D;;H;;B6;;",
                "D;;P;;B3;;",
                "D;;P;;B3;;");

        // Closes the finishing section with a held B6 and two L presses.
        finishingMoves.addCommand(getContext(),
                getLanguage(), R.string.celebrations_finishing_moves_glamour_slide,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;P;L;SR;;",
                "D;;P;L;SR;;");

        // Section: Pro Unlockables
        GameSection proUnlockables = GameSection.createSection(22, R.string.celebrations_pro_unlockables);

        // Pro unlockables have their own title resource and id 22. Each entry holds B8 or B6 first
        // and then takes single direction presses, doubled presses, button presses or FCU
        // rotations.
        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_many_bows,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;U;SR;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_pardon,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;R;SR;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_fall_to_knees_and_beg,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;D;SR;;");

        // Backflips and slide on back below both press B1 twice. They differ only in the held
        // opener, B8 here and B6 there.
        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_backflips,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;;B1;;",
                "D;;P;;B1;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_slide_on_back,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;P;;B1;;",
                "D;;P;;B1;;");

        // Presses SR with an empty direction field, the same follow-up as the rugby finishing move
        // and the old man and gallop dance entries in the easFc section.
        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_cockroach,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;P;;SR;;");

        // Holds B6 and then presses U twice. The spin and fall entry further down does the same
        // after holding B8.
        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_river_dance,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;P;U;SR;;",
                "D;;P;U;SR;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_break_dance,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;P;R;SR;;",
                "D;;P;R;SR;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_praise_on_knees,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;L;SR;;");

        // Backwards worm holds B6 and then presses FCUCCW. The handstand holds B8 with the same
        // rotation, and the uncontrolled backflip holds B8 with FCUCW, so the hold and the
        // rotation ending together pick the entry.
        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_backwards_worm,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;P;FCUCCW;SR;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_uncontrolled_backflip,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;FCUCW;SR;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_handstand,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;FCUCCW;SR;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_spin_and_fall,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;U;SR;;",
                "D;;P;U;SR;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_rowing_on_knees,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;L;SR;;",
                "D;;P;L;SR;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_seated_rowing,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;R;SR;;",
                "D;;P;R;SR;;");

        // The knee walk and cradle swing entries press B1 or B4 once after B8, and the baby entry
        // presses B4 twice.
        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_knee_walk,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;;B1;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_cradle_swing,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;;B4;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_baby,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;;B4;;",
                "D;;P;;B4;;");

        // The three held-direction entries after B6 use U, R and D. No entry in this section holds
        // L after B6.
        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_flying_dive,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;H;U;SR;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_karate_kicks,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;H;R;SR;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_jump_kicks,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;H;D;SR;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_ice_skating,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;P;D;SR;;",
                "D;;P;U;SR;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_golf_swing,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;P;L;SR;;",
                "D;;P;R;SR;;");

        // The four dance entries all hold B8 and then press two directions: D then U, U then D, L
        // then R, R then L. The ice skating and golf swing entries above use the first and third
        // of these pairs after a B6 hold.
        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_dance_1,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;D;SR;;",
                "D;;P;U;SR;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_dance_2,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;U;SR;;",
                "D;;P;D;SR;;");

        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_dance_3,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;L;SR;;",
                "D;;P;R;SR;;");

        // The last pro entry, R then L after B8. It is the reverse of the dance entry above.
        proUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_pro_unlockables_dance_4,
                getAttackJoystick(),
                "D;;H;;B8;;",
                "D;;P;R;SR;;",
                "D;;P;L;SR;;");

        // Section: EAS FC Unlockables
        GameSection easFcUnlockables = GameSection.createSection(23, R.string.celebrations_eas_fc_unlockables);

        // easFc unlockables have their own title and id 23 and close the celebration data. Their
        // entries hold B5, B6 or B7 first and reuse the follow-up shapes of the sections above.
        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_ko,
                getAttackJoystick(),
                "D;;H;;B5;;",
                "D;;P;;B1;;",
                "D;;P;;B1;;");

        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_right_here_right_now,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;P;;B3;;");

        // Holds B7 and then presses D then U, the same pair that the finishing chest slide uses
        // after holding B5.
        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_hand_bite,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;P;D;SR;;",
                "D;;P;U;SR;;");

        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_stand_tall,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;H;L;SR;;");

        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_kiss_the_wrist,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;P;;B3;;",
                "D;;P;;B3;;");

        // Holds B7 and then presses SR with no direction. The gallop dance at the end makes the
        // same press after holding B5.
        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_old_man,
                getAttackJoystick(),
                "D;;H;;B7;;",
                "D;;P;;SR;;");

        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_calm_down,
                getAttackJoystick(),
                "D;;H;;B5;;",
                "D;;P;;B4;;",
                "D;;P;;B4;;");

        // The bear and motorbike both hold B5 and then hold a direction, U or D, in SR.
        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_the_bear,
                getAttackJoystick(),
                "D;;H;;B5;;",
                "D;;H;U;SR;;");

        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_motorbike,
                getAttackJoystick(),
                "D;;H;;B5;;",
                "D;;H;D;SR;;");

        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_bailando_robot,
                getAttackJoystick(),
                "D;;H;;B5;;",
                "D;;P;U;SR;;",
                "D;;P;D;SR;;");

        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_muevelo,
                getAttackJoystick(),
                "D;;H;;B5;;",
                "D;;P;R;SR;;",
                "D;;P;L;SR;;");

        // Presses R twice after a B5 hold. The muevelo entry above presses R then L after the same
        // hold, so the second direction alone separates them.
        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_patty_cake,
                getAttackJoystick(),
                "D;;H;;B5;;",
                "D;;P;R;SR;;",
                "D;;P;R;SR;;");

        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_muscle_flex,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;P;U;SR;;",
                "D;;P;D;SR;;");

        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_push_ups,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;P;R;SR;;",
                "D;;P;L;SR;;");

        // A single FCUCW press after B6, the same follow-up as the pro uncontrolled backflip,
        // which holds B8 first.
        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_the_worm,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;P;FCUCW;SR;;");

        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_dance,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;P;D;SR;;",
                "D;;P;D;SR;;");

        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_prancing_bird,
                getAttackJoystick(),
                "D;;H;;B6;;",
                "D;;P;;B1;;");

        // Ends the section with a held B5 and an SR press that has no direction.
        easFcUnlockables.addCommand(getContext(),
                getLanguage(), R.string.celebrations_eas_fc_unlockables_gallop_dance,
                getAttackJoystick(),
                "D;;H;;B5;;",
                "D;;P;;SR;;");

        // endregion

        registerSection(runningMoves);
        // Registration follows creation order, with running moves first. The four sections reach
        // registerSection only after every addCommand above has run.
        registerSection(finishingMoves);
        registerSection(proUnlockables);
        registerSection(easFcUnlockables);
    }

    /**
     * Fills this hook with the two Be a Pro sections, ids 40 and 41, both titled
     * game_section_be_a_pro, and registers suggestions before goalkeeper. Every entry uses
     * getAttackJoystick().
     */
    @Override
    protected void setupSounds() {

        // ========
        // Be a Pro
        // ========

        // region Be a Pro

        // Section: Be a Pro: calls and suggestions
        GameSection suggestions = GameSection.createSection(40, R.string.game_section_be_a_pro);

        // Suggestions use the flagless overload and one pressed button per entry, B2, B4, B1 and
        // B3, before the camera toggle.
        suggestions.addCommand(getContext(),
                getLanguage(), R.string.beapro_gk_call_for_or_suggest_pass,
                getAttackJoystick(),
                "C;;P;;B2;;");

        suggestions.addCommand(getContext(),
                getLanguage(), R.string.beapro_gk_suggest_through_ball,
                getAttackJoystick(),
                "C;;P;;B4;;");

        suggestions.addCommand(getContext(),
                getLanguage(), R.string.beapro_gk_suggest_cross,
                getAttackJoystick(),
                "C;;P;;B1;;");

        // The only suggestion titled with a beapro_player resource. The other entries here use
        // beapro_gk strings.
        suggestions.addCommand(getContext(),
                getLanguage(), R.string.beapro_player_suggest_shot,
                getAttackJoystick(),
                "C;;P;;B3;;");

        // The two camera toggle entries are the only steps in this method that start with D
        // instead of C. The same title and step are added again at the end of the goalkeeper
        // section, and each section gets its own call.
        suggestions.addCommand(getContext(),
                getLanguage(), R.string.beapro_gk_toggle_camera_target,
                getAttackJoystick(),
                "D;;P;;B9;;");

        // Section: Be a Pro: goalkeeper
        GameSection goalkeeper = GameSection.createSection(41, R.string.game_section_be_a_pro);

        // Holds AD in the SR field. Dive 2 below reaches an AD hold in the DI field after a B2
        // press with a trailing number.
        goalkeeper.addCommand(getContext(),
                getLanguage(), R.string.beapro_gk_dive_1,
                getAttackJoystick(),
                "C;;H;AD;SR;;");

        goalkeeper.addCommand(getContext(),
                getLanguage(), R.string.beapro_gk_dive_2,
                getAttackJoystick(),
                "C;;P;;B2;;2131165593",
                "C;;H;AD;DI;;");

        // A held B5. In setupCommands, a single B5 press is the defending change player entry.
        goalkeeper.addCommand(getContext(),
                getLanguage(), R.string.beapro_gk_autopositioning,
                getAttackJoystick(),
                "C;;H;;B5;;");

        // Presses B7 with a trailing number and then presses BSL, the same button field that the
        // chest flick holds in setupGameData.
        goalkeeper.addCommand(getContext(),
                getLanguage(), R.string.beapro_gk_slow_movement_facing_ball,
                getAttackJoystick(),
                "C;;P;;B7;;2131165593",
                "C;;P;;BSL;;");

        // The punch holds B4, and the dive at feet and anticipation save below press B1 and B3.
        goalkeeper.addCommand(getContext(),
                getLanguage(), R.string.beapro_gk_charge_punch,
                getAttackJoystick(),
                "C;;H;;B4;;");

        goalkeeper.addCommand(getContext(),
                getLanguage(), R.string.beapro_gk_dive_at_feet,
                getAttackJoystick(),
                "C;;P;;B1;;");

        goalkeeper.addCommand(getContext(),
                getLanguage(), R.string.beapro_gk_antecipation_save,
                getAttackJoystick(),
                "C;;P;;B3;;");

        // Holds B6, the same step as the teammate contain entry in the defending section of
        // setupCommands.
        goalkeeper.addCommand(getContext(),
                getLanguage(), R.string.beapro_gk_2nd_defender_contain,
                getAttackJoystick(),
                "C;;H;;B6;;");

        goalkeeper.addCommand(getContext(),
                getLanguage(), R.string.beapro_gk_toggle_camera_target,
                getAttackJoystick(),
                "D;;P;;B9;;");

        // endregion

        registerSection(suggestions);
        registerSection(goalkeeper);
    }

    /**
     * Builds the basic control sections: movement 1, attacking 2, defending 4, goalkeeping 5, free
     * kicks 6, corners 8, throw-ins 9 and penalties 16. Defending and goalkeeping pass
     * getDefenseJoystick(); every other section in this class passes getAttackJoystick().
     */
    @Override
    protected void setupCommands() {

        // ==============
        // Basic Controls
        // ==============

        // region Basic Controls

        // Section: Movement
        GameSection movement = GameSection.createSection(1, R.string.game_section_basic_controls);

        // A one-step AD press in the DI field. The sprint and protect entries below pair a button
        // step marked with + with this same AD step.
        movement.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_movement_move_player,
                getAttackJoystick(),
                "C;;P;AD;DI;;");

        // Presses B8 with + and then an AD step in SR. The sprint below holds B8 with + instead
        // and uses the DI field.
        movement.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_movement_first_touch_knock_on,
                getAttackJoystick(),
                "C;;P;;B8;+;",
                "C;;P;AD;SR;;");

        movement.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_movement_skill_moves,
                getAttackJoystick(),
                "C;;P;;SR;;");

        // Stop and face goal and stop ball are single steps with + in the sixth field and the same
        // trailing number. That number differs from the ones on the skill move steps, so it must
        // be copied exactly.
        movement.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_movement_stop_and_face_goal,
                getAttackJoystick(),
                "C;;P;;B5;+;2131165583");

        movement.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_movement_stop_ball,
                getAttackJoystick(),
                "C;;P;;B8;+;2131165583");

        movement.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_movement_sprint,
                getAttackJoystick(),
                "C;;H;;B8;+;",
                "C;;P;AD;DI;;");

        // Protect and face up dribbling share the B7;+ step, held for protect and pressed for face
        // up. After that they differ: an AD step in DI here, a B8 press there.
        movement.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_movement_protect_slow_dribble_jockey,
                getAttackJoystick(),
                "C;;H;;B7;+;",
                "C;;P;AD;DI;;");

        movement.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_movement_face_up_dribbliing,
                getAttackJoystick(),
                "C;;P;;B7;+;",
                "C;;P;;B8;;");

        // Section: Attacking (simple and advanced)
        GameSection attacking = GameSection.createSection(2, R.string.game_section_basic_controls);

        // Simple attacking starts with four single presses, B2, B1, B4 and B3. Later entries reuse
        // these as second steps after a button marked with +.
        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_simple_short_pass_header,
                getAttackJoystick(),
                "C;;P;;B2;;");

        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_simple_lob_pass_cross_header,
                getAttackJoystick(),
                "C;;P;;B1;;");

        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_simple_through_ball,
                getAttackJoystick(),
                "C;;P;;B4;;");

        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_simple_shoot_volley_header,
                getAttackJoystick(),
                "C;;P;;B3;;");

        // A single B5 press under the same title resource that the third one-star skill move in
        // setupGameData uses with two steps. The two entries live in different sections.
        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_simple_no_touch_small_feints,
                getAttackJoystick(),
                "C;;P;;B5;;");

        // B5;+ is paired here with B8, in the next two entries with B7 and B3, and in the advanced
        // block with B4 and B1. B6;+ and B7;+ are paired the same way, so the first and second
        // buttons together pick the entry.
        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_simple_no_touch_big_feints,
                getAttackJoystick(),
                "C;;P;;B5;+;",
                "C;;P;;B8;;");

        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_simple_manual_protect,
                getAttackJoystick(),
                "C;;P;;B5;+;",
                "C;;P;;B7;;");

        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_simple_chip_shot,
                getAttackJoystick(),
                "C;;P;;B5;+;",
                "C;;P;;B3;;");

        // The B6;+ opener pairs with B3 here and later with B4, B1 and B2 in the threaded,
        // bouncing lob and driven ground pass entries.
        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_simple_finesse_shot,
                getAttackJoystick(),
                "C;;P;;B6;+;",
                "C;;P;;B3;;");

        // A two-flag entry that presses B3 twice. Shoot above is the same B3 pressed once, so the
        // step count separates them.
        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_simple_low_shot_downward_header,
                getAttackJoystick(), true, true,
                "C;;P;;B3;;",
                "C;;P;;B3;;");

        // The fake shot and fake pass share the B2;+ and AD steps and differ only in their first
        // button, B3 or B1, each carrying the same trailing number.
        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_simple_fake_shot,
                getAttackJoystick(),
                "C;;P;;B3;;2131165683",
                "C;;P;;B2;+;",
                "C;;P;AD;DI;;");

        // Two-flag entry, B6;+ then B4. The lobbed through ball in the advanced block reaches B4
        // from B5;+ instead.
        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_simple_theared_through_pass,
                getAttackJoystick(), true, true,
                "C;;P;;B6;+;",
                "C;;P;;B4;;");

        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_simple_fake_pass,
                getAttackJoystick(),
                "C;;P;;B1;;2131165683",
                "C;;P;;B2;+;",
                "C;;P;AD;DI;;");

        // A single B7 press. It is the same step as the simple manual protect's second step,
        // without the B5;+ opener.
        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_advanced_protect_ball,
                getAttackJoystick(),
                "C;;P;;B7;;");

        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_advanced_lobbed_through_ball,
                getAttackJoystick(),
                "C;;P;;B5;+;",
                "C;;P;;B4;;");

        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_advanced_bouncing_lob_pass,
                getAttackJoystick(),
                "C;;P;;B6;+;",
                "C;;P;;B1;;");

        // The crosses are told apart by repeat count: the lob pass/cross is a single B1, the low
        // cross presses B1 twice and the ground cross three times. The corners section repeats
        // this one-two-three pattern.
        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_advanced_low_cross,
                getAttackJoystick(),
                "C;;P;;B1;;",
                "C;;P;;B1;;");

        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_advanced_ground_cross,
                getAttackJoystick(),
                "C;;P;;B1;;",
                "C;;P;;B1;;",
                "C;;P;;B1;;");

        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_advanced_early_cross,
                getAttackJoystick(),
                "C;;P;;B5;+;",
                "C;;P;;B1;;");

        // Call for support is a single B6 press under the two-flag overload. The dummy a pass
        // entry below holds the same button under the flagless one.
        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_advanced_call_for_support,
                getAttackJoystick(), true, true,
                "C;;P;;B6;;");

        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_advanced_dummy_a_pass,
                getAttackJoystick(),
                "C;;H;;B6;;");

        // B7;+ pairs with B8 here, then with B2 and B3 for the flair pass and flair shot.
        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_advanced_cancel,
                getAttackJoystick(),
                "C;;P;;B7;+;",
                "C;;P;;B8;;");

        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_advanced_flair_pass,
                getAttackJoystick(),
                "C;;P;;B7;+;",
                "C;;P;;B2;;");

        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_advanced_flair_shot,
                getAttackJoystick(),
                "C;;P;;B7;+;",
                "C;;P;;B3;;");

        attacking.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_attacking_advanced_driven_ground_pass,
                getAttackJoystick(),
                "C;;P;;B6;+;",
                "C;;P;;B2;;");

        // Section: Defending
        GameSection defending = GameSection.createSection(4, R.string.game_section_basic_controls);

        // Defending reuses buttons from the attacking section: change player presses B5, and
        // switch player presses AD in the SR field.
        defending.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_defending_change_player,
                getDefenseJoystick(),
                "C;;P;;B5;;");

        defending.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_defending_switch_player,
                getDefenseJoystick(),
                "C;;P;AD;SR;;");

        defending.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_defending_tackle_push_or_pull,
                getDefenseJoystick(),
                "C;;P;;B3;;");

        defending.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_defending_sliding_tackle,
                getDefenseJoystick(),
                "C;;P;;B1;;");

        // Clearance has the same single B3 press as the tackle entry above, and quick get up
        // further down has the same B1 press as the sliding tackle. Entries with identical steps
        // are told apart by their titles only.
        defending.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_defending_clearance,
                getDefenseJoystick(),
                "C;;P;;B3;;");

        // Holds of B7, B2, B6 and B3 follow. Pull and hold holds the same B3 that the tackle
        // presses.
        defending.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_defending_tackle_push_or_pull_jockey,
                getDefenseJoystick(),
                "C;;H;;B7;;");

        defending.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_defending_contain,
                getDefenseJoystick(),
                "C;;H;;B2;;");

        defending.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_defending_teammate_contain,
                getDefenseJoystick(),
                "C;;H;;B6;;");

        // Holds B7 with + and then presses B8. This matches the attacking cancel entry except that
        // the first step is held rather than pressed.
        defending.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_defending_running_jockey,
                getDefenseJoystick(),
                "C;;H;;B7;+;",
                "C;;P;;B8;;");

        defending.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_defending_pull_and_hold,
                getDefenseJoystick(),
                "C;;H;;B3;;");

        defending.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_defending_quick_get_up,
                getDefenseJoystick(),
                "C;;P;;B1;;");

        // The only defending entry that uses the two-flag overload. Its AD step in the DI field
        // ends with a trailing number.
        defending.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_defending_engage_shielding_opponent,
                getDefenseJoystick(), true, true,
                "C;;P;;B7;+;",
                "C;;P;AD;DI;;2131165957");

        // Section: Goalkeeping
        GameSection goalkeeping = GameSection.createSection(5, R.string.game_section_basic_controls);

        // Presses B3 with a trailing number and then B1. The driven kick further down reaches B1
        // from B6;+ instead.
        goalkeeping.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_goalkeeper_drop_kick,
                getDefenseJoystick(),
                "C;;P;;B3;;2131165584",
                "C;;P;;B1;;");

        goalkeeping.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_goalkeeper_throw_pass,
                getDefenseJoystick(),
                "C;;P;;B2;;");

        // Single presses of B4 and then B6 for picking up the ball. The driven entries below reuse
        // B6 with + as their opener.
        goalkeeping.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_goalkeeper_charge_drop_ball,
                getDefenseJoystick(),
                "C;;P;;B4;;");

        goalkeeping.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_goalkeeper_pick_up_ball,
                getDefenseJoystick(),
                "C;;P;;B6;;");

        // Only Platform.PS4 takes the BTP step. Every other platform, and a null platform, since
        // == does not throw, takes B9. Each branch makes exactly one addCommand call with the same
        // title.
        if (getPlatform() == Platform.PS4) {
            goalkeeping.addCommand(getContext(),
                    getLanguage(), R.string.basic_controls_goalkeeper_switch_to_gk,
                    getDefenseJoystick(),
                    "C;;P;;BTP;;");
        } else {
            // B9 here matches the button field of the camera toggle steps in setupSounds.
            goalkeeping.addCommand(getContext(),
                    getLanguage(), R.string.basic_controls_goalkeeper_switch_to_gk,
                    getDefenseJoystick(),
                    "C;;P;;B9;;");
        }

        // The driven throw and driven kick share the B6;+ opener and the two-flag overload. Their
        // second press, B2 or B1, matches the plain throw and the drop kick's last step.
        goalkeeping.addCommand(getContext(), getLanguage(), R.string.basic_controls_goalkeeper_driven_throw, getDefenseJoystick(), true, true,
                "C;;P;;B6;+;",
                "C;;P;;B2;;");

        goalkeeping.addCommand(getContext(), getLanguage(), R.string.basic_controls_goalkeeper_driven_kick, getDefenseJoystick(), true, true,
                "C;;P;;B6;+;",
                "C;;P;;B1;;");

        // Section: Free Kicks
        GameSection freeKicks = GameSection.createSection(6, R.string.basic_controls_set_pieces_free_kicks);

        // Free kicks have their own title resource, and the first three entries are single presses
        // of B2, B1 and B3.
        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_ground_pass,
                getAttackJoystick(),
                "C;;P;;B2;;");

        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_high_pass_cross,
                getAttackJoystick(),
                "C;;P;;B1;;");

        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_curled_shot,
                getAttackJoystick(),
                "C;;P;;B3;;");

        // B5;+ then B3, the same pair as the attacking chip shot, under a free kick title.
        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_driven_shot,
                getAttackJoystick(),
                "C;;P;;B5;+;",
                "C;;P;;B3;;");

        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_wall_jump,
                getAttackJoystick(),
                "C;;P;;B4;;");

        // The same single B2 step as the ground pass above. Within this section only the title
        // differs.
        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_wall_change,
                getAttackJoystick(),
                "C;;P;;B2;;");

        // Presses B7 with a trailing number and then B8.
        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_move_wall,
                getAttackJoystick(),
                "C;;P;;B7;;2131165584",
                "C;;P;;B8;;");

        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_wall_creep,
                getAttackJoystick(),
                "C;;P;;B6;;");

        // The six consecutive entries from here use the two-flag overload. The position, aim and
        // curl entries use AD, and apply shot power reuses the curled shot's B3.
        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_adjust_start_position,
                getAttackJoystick(), true, true,
                "C;;P;AD;DI;;");

        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_aim_move_camera,
                getAttackJoystick(), true, true,
                "C;;P;AD;SR;;");

        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_apply_shot_power,
                getAttackJoystick(), true, true,
                "C;;P;;B3;;");

        // The same AD step in the DI field as adjust start position, with the same flags, in the
        // same section.
        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_apply_curl_during_run_up,
                getAttackJoystick(), true, true,
                "C;;P;AD;DI;;");

        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_select_kick_taker,
                getAttackJoystick(), true, true,
                "C;;P;;B8;;");

        // Presses B6 with a trailing number and then B7. It is the last of the six two-flag free
        // kick entries.
        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_add_kick_taker,
                getAttackJoystick(), true, true,
                "C;;P;;B6;;2131165584",
                "C;;P;;B7;;");

        // The advanced block calls the second kick taker with a B7 press and the third with a B6
        // press, then uses B7;+ or B6;+ as the opener for that taker's options.
        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_advanced_call_2nd_kick_taker,
                getAttackJoystick(),
                "C;;P;;B7;;");

        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_advanced_2nd_kick_taker_curled_shot,
                getAttackJoystick(),
                "C;;P;;B7;+;",
                "C;;P;;B3;;");

        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_advanced_2nd_kick_taker_layoff_pass,
                getAttackJoystick(),
                "C;;P;;B7;+;",
                "C;;P;;B2;;");

        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_advanced_2nd_kick_taker_layoff_chip,
                getAttackJoystick(),
                "C;;P;;B7;+;",
                "C;;P;;B1;;");

        // Inserts a B3 press with a trailing number between the B7;+ opener and a B2 press. The
        // third-taker version at the end swaps the opener for B6;+ and keeps the rest.
        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_advanced_2nd_kick_taker_run_over_ball,
                getAttackJoystick(),
                "C;;P;;B7;+;",
                "C;;P;;B3;;2131165683",
                "C;;P;;B2;;");

        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_advanced_call_3rd_kick_taker,
                getAttackJoystick(),
                "C;;P;;B6;;");

        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_advanced_3rd_kick_taker_curled_shot,
                getAttackJoystick(),
                "C;;P;;B6;+;",
                "C;;P;;B3;;");

        // The same last two steps as the second-taker run over ball. Only the opener differs.
        freeKicks.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_free_kicks_advanced_3rd_kick_taker_run_over_ball,
                getAttackJoystick(),
                "C;;P;;B6;+;",
                "C;;P;;B3;;2131165683",
                "C;;P;;B2;;");

        // Section: Corners
        GameSection corners = GameSection.createSection(8, R.string.basic_controls_set_pieces_corners);

        // Corners have their own title resource. The lob, low and ground crosses press B1 once,
        // twice and three times, the same counts as the attacking crosses.
        corners.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_corners_and_throw_ins_corners_lob_cross,
                getAttackJoystick(),
                "C;;P;;B1;;");

        corners.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_corners_and_throw_ins_corners_low_cross,
                getAttackJoystick(),
                "C;;P;;B1;;",
                "C;;P;;B1;;");

        corners.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_corners_and_throw_ins_corners_ground_cross,
                getAttackJoystick(),
                "C;;P;;B1;;",
                "C;;P;;B1;;",
                "C;;P;;B1;;");

        corners.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_corners_and_throw_ins_corners_pass,
                getAttackJoystick(),
                "C;;P;;B2;;");

        // The three corner entries that use the two-flag overload: aim with AD, kick power with
        // B1, short call with B7.
        corners.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_corners_and_throw_ins_corners_aim_kick,
                getAttackJoystick(), true, true,
                "C;;P;AD;DI;;");

        corners.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_corners_and_throw_ins_corners_apply_kick_power,
                getAttackJoystick(), true, true,
                "C;;P;;B1;;");

        corners.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_corners_and_throw_ins_corners_call_player_short,
                getAttackJoystick(), true, true,
                "C;;P;;B7;;");

        // Section: Throw Ins
        GameSection throwIns = GameSection.createSection(9, R.string.basic_controls_set_pieces_throw_ins);

        // Throw-ins start with a two-flag AD entry in the DI field. The plain throws press B2, B4
        // and B1, and moving the receiver presses B5.
        throwIns.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_corners_and_throw_ins_movement_along_the_line,
                getAttackJoystick(), true, true,
                "C;;P;AD;DI;;");

        throwIns.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_corners_and_throw_ins_short_throw_in,
                getAttackJoystick(),
                "C;;P;;B2;;");

        throwIns.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_corners_and_throw_ins_short_throw_in_manual,
                getAttackJoystick(),
                "C;;P;;B4;;");

        throwIns.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_corners_and_throw_ins_long_throw_in,
                getAttackJoystick(),
                "C;;P;;B1;;");

        throwIns.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_corners_and_throw_ins_move_throw_in_receiver,
                getAttackJoystick(),
                "C;;P;;B5;;");

        // Four steps under the two-flag overload: B1 with +, B2 with a trailing number, B2 with +,
        // then B1.
        throwIns.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_corners_and_throw_ins_fake_throw,
                getAttackJoystick(), true, true,
                "C;;P;;B1;+;",
                "C;;P;;B2;;2131165584",
                "C;;P;;B2;+;",
                "C;;P;;B1;;");

        // Section: Penalties
        GameSection penalties = GameSection.createSection(16, R.string.basic_controls_set_pieces_penalties);

        // Penalties open with six two-flag entries and finish with six flagless ones. Adjust start
        // position and goalkeeper dive share the AD step in SR, while movement during run up, aim
        // and goalkeeper move side to side share the AD step in DI.
        penalties.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_penalties_adjust_start_position,
                getAttackJoystick(), true, true,
                "C;;P;AD;SR;;");

        penalties.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_penalties_movement_during_run_up,
                getAttackJoystick(), true, true,
                "C;;P;AD;DI;;");

        penalties.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_penalties_shutter,
                getAttackJoystick(), true, true,
                "C;;P;;B7;;");

        // A single B8 press, unlike the movement section's held B8;+ with an AD step. The select
        // kick taker entry below also presses B8, without flags.
        penalties.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_penalties_sprint,
                getAttackJoystick(), true, true,
                "C;;P;;B8;;");

        penalties.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_penalties_apply_kick_power,
                getAttackJoystick(), true, true,
                "C;;P;;B1;;");

        penalties.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_penalties_aim,
                getAttackJoystick(), true, true,
                "C;;P;AD;DI;;");

        penalties.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_penalties_select_kick_taker,
                getAttackJoystick(),
                "C;;P;;B8;;");

        penalties.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_penalties_shoot,
                getAttackJoystick(),
                "C;;P;;B3;;");

        // The finesse and chip penalty shots copy the attacking section's B6;+ and B5;+ openers
        // before B3.
        penalties.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_penalties_finesse_shoot,
                getAttackJoystick(),
                "C;;P;;B6;+;",
                "C;;P;;B3;;");

        penalties.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_penalties_chip_shot,
                getAttackJoystick(),
                "C;;P;;B5;+;",
                "C;;P;;B3;;");

        // The same AD step in SR as the two-flag adjust start position at the top of this section,
        // here without flags.
        penalties.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_penalties_goalkeeper_dive,
                getAttackJoystick(),
                "C;;P;AD;SR;;");

        penalties.addCommand(getContext(),
                getLanguage(), R.string.basic_controls_set_pieces_penalties_goalkeeper_move_side_to_side,
                getAttackJoystick(),
                "C;;P;AD;DI;;");

        // endregion

        registerSection(attacking);
        // Attacking (id 2) is registered before movement (id 1), although movement is created
        // first. The remaining six follow creation order, so the registration sequence of ids is
        // 2, 1, 4, 5, 6, 8, 9, 16.
        registerSection(movement);
        registerSection(defending);
        registerSection(goalkeeping);
        registerSection(freeKicks);
        registerSection(corners);
        registerSection(throwIns);
        registerSection(penalties);
    }

    /**
     * Rebuilds the achievement list for the current platform: it reads getPlatform() once, calls
     * clearAchievements(), then registers one fixed list per Platform case. Ids start at 1001,
     * 2001, 3001, 4001 and 5001 for XBOX_360, XBOX_ONE, PS3, PS4 and PC, so the thousands digit
     * gives the platform and no id repeats across cases.
     */
    @Override
    protected void loadAchievements() {
        // Read once into a local variable. The switch uses this value rather than making further
        // getPlatform() calls.
        Platform platform = getPlatform();

        // Clear current achievements
        clearAchievements();

        // A switch on an enum throws NullPointerException when the value is null, and here that
        // would happen after clearAchievements has already run. A platform with no case falls to
        // default and registers nothing.
        switch (platform) {
            case XBOX_360:
                // XBOX_360 list: 45 Xbox360Achievement entries, ids 1001 to 1045. Each has a title
                // and description string, a drawable and an int as its last argument. Title
                // resources with oldgen in their name are used here and for PS3, while names
                // without it are shared with the other cases.
                registerAchievement(new Xbox360Achievement(1001,
                        R.string.achievement_telepathic,
                        R.string.achievement_telepathic_description,
                        R.drawable.achievement_xbox_360_telepathic,
                        30));

                registerAchievement(new Xbox360Achievement(1002,
                        R.string.achievement_slotted,
                        R.string.achievement_slotted_description,
                        R.drawable.achievement_xbox_360_slotted,
                        15));

                // This oldgen title has an XBOX_ONE counterpart with nextgen in its name, id 2003.
                // Both keep the same int value, 30.
                registerAchievement(new Xbox360Achievement(1003,
                        R.string.achievement_oldgen_the_architect,
                        R.string.achievement_oldgen_the_architect_description,
                        R.drawable.achievement_xbox_360_the_architect,
                        30));

                registerAchievement(new Xbox360Achievement(1004,
                        R.string.achievement_cant_believe_you_fell_for_that,
                        R.string.achievement_cant_believe_you_fell_for_that_description,
                        R.drawable.achievement_xbox_360_cant_believe_you_fell_for_that,
                        15));

                registerAchievement(new Xbox360Achievement(1005,
                        R.string.achievement_100,
                        R.string.achievement_100_description,
                        R.drawable.achievement_xbox_360_100,
                        30));

                // The int values in this case are 15, 30, 80 or 90. Over the 45 entries there are
                // thirty-four 15s (510), eight 30s (240), two 80s (160) and one 90, which sum to
                // 1000.
                registerAchievement(new Xbox360Achievement(1006,
                        R.string.achievement_offence_starts_with_the_keeper,
                        R.string.achievement_offence_starts_with_the_keeper_description,
                        R.drawable.achievement_xbox_360_offence_starts_with_the_keeper,
                        80));

                registerAchievement(new Xbox360Achievement(1007,
                        R.string.achievement_pure_class,
                        R.string.achievement_pure_class_description,
                        R.drawable.achievement_xbox_360_pure_class,
                        15));

                registerAchievement(new Xbox360Achievement(1008,
                        R.string.achievement_they_did_their_homework,
                        R.string.achievement_they_did_their_homework_description,
                        R.drawable.achievement_xbox_360_they_did_their_homework,
                        15));

                registerAchievement(new Xbox360Achievement(1009,
                        R.string.achievement_aerial_threat,
                        R.string.achievement_aerial_threat_description,
                        R.drawable.achievement_xbox_360_aerial_threat,
                        15));

                registerAchievement(new Xbox360Achievement(1010,
                        R.string.achievement_sweet_spot,
                        R.string.achievement_sweet_spot_description,
                        R.drawable.achievement_xbox_360_sweet_spot,
                        15));

                // The ids are contiguous, so the last id equals 1000 plus the number of entries.
                // PS3 entries 3001 to 3045 follow these titles one for one.
                registerAchievement(new Xbox360Achievement(1011,
                        R.string.achievement_oldgen_first_exchange,
                        R.string.achievement_oldgen_first_exchange_description,
                        R.drawable.achievement_xbox_360_first_exchange,
                        15));

                registerAchievement(new Xbox360Achievement(1012,
                        R.string.achievement_oldgen_trial_of_power,
                        R.string.achievement_oldgen_trial_of_power_description,
                        R.drawable.achievement_xbox_360_trial_of_power,
                        80));

                registerAchievement(new Xbox360Achievement(1013,
                        R.string.achievement_oldgen_practice_run,
                        R.string.achievement_oldgen_practice_run_description,
                        R.drawable.achievement_xbox_360_practice_run,
                        15));

                registerAchievement(new Xbox360Achievement(1014,
                        R.string.achievement_oldgen_make_it_count,
                        R.string.achievement_oldgen_make_it_count_description,
                        R.drawable.achievement_xbox_360_make_it_count,
                        15));

                registerAchievement(new Xbox360Achievement(1015,
                        R.string.achievement_oldgen_half_a_century,
                        R.string.achievement_oldgen_half_a_century_description,
                        R.drawable.achievement_xbox_360_half_a_century,
                        15));

                registerAchievement(new Xbox360Achievement(1016,
                        R.string.achievement_oldgen_friendship_endures,
                        R.string.achievement_oldgen_friendship_endures_description,
                        R.drawable.achievement_xbox_360_friendship_endures,
                        15));

                registerAchievement(new Xbox360Achievement(1017,
                        R.string.achievement_exchange_student,
                        R.string.achievement_exchange_student_description,
                        R.drawable.achievement_xbox_360_exchange_student,
                        15));

                registerAchievement(new Xbox360Achievement(1018,
                        R.string.achievement_oldgen_grouped_together,
                        R.string.achievement_oldgen_grouped_together_description,
                        R.drawable.achievement_xbox_360_grouped_together,
                        15));

                registerAchievement(new Xbox360Achievement(1019,
                        R.string.achievement_oldgen_the_science_of_fut,
                        R.string.achievement_oldgen_the_science_of_fut_description,
                        R.drawable.achievement_xbox_360_the_science_of_fut,
                        15));

                // The ids from here to 1026 alternate oldgen titles with shared ones. Matching
                // titles in the nextgen cases sit at different ids.
                registerAchievement(new Xbox360Achievement(1020,
                        R.string.achievement_oldgen_proving_grounds,
                        R.string.achievement_oldgen_proving_grounds_description,
                        R.drawable.achievement_xbox_360_proving_grounds,
                        15));

                registerAchievement(new Xbox360Achievement(1021,
                        R.string.achievement_oldgen_champions,
                        R.string.achievement_oldgen_champions_description,
                        R.drawable.achievement_xbox_360_champions,
                        30));

                registerAchievement(new Xbox360Achievement(1022,
                        R.string.achievement_oldgen_a_shift_in_power,
                        R.string.achievement_oldgen_a_shift_in_power_description,
                        R.drawable.achievement_xbox_360_a_shift_in_power,
                        15));

                registerAchievement(new Xbox360Achievement(1023,
                        R.string.achievement_oldgen_ill_use_all_the_help_i_can_get,
                        R.string.achievement_oldgen_ill_use_all_the_help_i_can_get_description,
                        R.drawable.achievement_xbox_360_ill_use_all_the_help_i_can_get,
                        15));

                registerAchievement(new Xbox360Achievement(1024,
                        R.string.achievement_oldgen_totally_worth_it,
                        R.string.achievement_oldgen_totally_worth_it_description,
                        R.drawable.achievement_xbox_360_totally_worth_it,
                        15));

                registerAchievement(new Xbox360Achievement(1025,
                        R.string.achievement_oldgen_here_we_go,
                        R.string.achievement_oldgen_here_we_go_description,
                        R.drawable.achievement_xbox_360_here_we_go,
                        30));

                registerAchievement(new Xbox360Achievement(1026,
                        R.string.achievement_still_friends,
                        R.string.achievement_still_friends_description,
                        R.drawable.achievement_xbox_360_still_friends,
                        15));

                // The only 90 in this case. PS3 gives the matching title GOLD, as it does for the
                // two 80 entries.
                registerAchievement(new Xbox360Achievement(1027,
                        R.string.achievement_oldgen_talent_thief,
                        R.string.achievement_oldgen_talent_thief_description,
                        R.drawable.achievement_xbox_360_talent_thief,
                        90));

                registerAchievement(new Xbox360Achievement(1028,
                        R.string.achievement_oldgen_instant_karma,
                        R.string.achievement_oldgen_instant_karma_description,
                        R.drawable.achievement_xbox_360_instant_karma,
                        15));

                registerAchievement(new Xbox360Achievement(1029,
                        R.string.achievement_oldgen_mine,
                        R.string.achievement_oldgen_mine_description,
                        R.drawable.achievement_xbox_360_mine,
                        15));

                registerAchievement(new Xbox360Achievement(1030,
                        R.string.achievement_game_on,
                        R.string.achievement_game_on_description,
                        R.drawable.achievement_xbox_360_game_on,
                        15));

                registerAchievement(new Xbox360Achievement(1031,
                        R.string.achievement_best_of_the_best,
                        R.string.achievement_best_of_the_best_description,
                        R.drawable.achievement_xbox_360_best_of_the_best,
                        30));

                registerAchievement(new Xbox360Achievement(1032,
                        R.string.achievement_unstoppable,
                        R.string.achievement_unstoppable_description,
                        R.drawable.achievement_xbox_360_unstoppable,
                        15));

                registerAchievement(new Xbox360Achievement(1033,
                        R.string.achievement_oldgen_stand_your_ground,
                        R.string.achievement_oldgen_stand_your_ground_description,
                        R.drawable.achievement_xbox_360_stand_your_ground,
                        30));

                registerAchievement(new Xbox360Achievement(1034,
                        R.string.achievement_oldgen_ill_take_it,
                        R.string.achievement_oldgen_ill_take_it_description,
                        R.drawable.achievement_xbox_360_ill_take_it,
                        15));

                registerAchievement(new Xbox360Achievement(1035,
                        R.string.achievement_oldgen_got_flair,
                        R.string.achievement_oldgen_got_flair_description,
                        R.drawable.achievement_xbox_360_got_flair,
                        15));

                registerAchievement(new Xbox360Achievement(1036,
                        R.string.achievement_oldgen_nice_catch,
                        R.string.achievement_oldgen_nice_catch_description,
                        R.drawable.achievement_xbox_360_nice_catch,
                        15));

                registerAchievement(new Xbox360Achievement(1037,
                        R.string.achievement_oldgen_managing_for_results,
                        R.string.achievement_oldgen_managing_for_results_description,
                        R.drawable.achievement_xbox_360_managing_for_results,
                        15));

                registerAchievement(new Xbox360Achievement(1038,
                        R.string.achievement_oldgen_work_hard_play_hard,
                        R.string.achievement_oldgen_work_hard_play_hard_description,
                        R.drawable.achievement_xbox_360_work_hard_play_hard,
                        30));

                registerAchievement(new Xbox360Achievement(1039,
                        R.string.achievement_oldgen_agrade_student,
                        R.string.achievement_oldgen_agrade_student_description,
                        R.drawable.achievement_xbox_360_agrade_student,
                        15));

                registerAchievement(new Xbox360Achievement(1040,
                        R.string.achievement_oldgen_fill_in_the_blanks,
                        R.string.achievement_oldgen_fill_in_the_blanks_description,
                        R.drawable.achievement_xbox_360_fill_in_the_blanks,
                        15));

                registerAchievement(new Xbox360Achievement(1041,
                        R.string.achievement_oldgen_pencil_it_in,
                        R.string.achievement_oldgen_pencil_it_in_description,
                        R.drawable.achievement_xbox_360_pencil_it_in,
                        15));

                registerAchievement(new Xbox360Achievement(1042,
                        R.string.achievement_oldgen_self_improvement,
                        R.string.achievement_oldgen_self_improvement_description,
                        R.drawable.achievement_xbox_360_self_improvement,
                        15));

                registerAchievement(new Xbox360Achievement(1043,
                        R.string.achievement_oldgen_best_two_out_of_three,
                        R.string.achievement_oldgen_best_two_out_of_three_description,
                        R.drawable.achievement_xbox_360_best_two_out_of_three,
                        15));

                registerAchievement(new Xbox360Achievement(1044,
                        R.string.achievement_oldgen_practice_makes_perfect,
                        R.string.achievement_oldgen_practice_makes_perfect_description,
                        R.drawable.achievement_xbox_360_practice_makes_perfect,
                        15));

                // Closes the XBOX_360 list. XBOX_ONE, PS4 and PC place the same title eleventh.
                registerAchievement(new Xbox360Achievement(1045,
                        R.string.achievement_wheres_the_ball,
                        R.string.achievement_wheres_the_ball_description,
                        R.drawable.achievement_xbox_360_wheres_the_ball,
                        15));
                // This break keeps XBOX_360 from falling through into the XBOX_ONE registrations
                // below. Without it, two platforms' lists would be registered.
                break;
            case XBOX_ONE:
                // XBOX_ONE list: 44 XboxOneAchievement entries, ids 2001 to 2044, using nextgen
                // title resources and xbox_one drawables. PS4 (4001 to 4044) and PC (5001 to 5044)
                // follow this exact title order.
                registerAchievement(new XboxOneAchievement(2001,
                        R.string.achievement_telepathic,
                        R.string.achievement_telepathic_description,
                        R.drawable.achievement_xbox_one_telepathic,
                        30));

                registerAchievement(new XboxOneAchievement(2002,
                        R.string.achievement_slotted,
                        R.string.achievement_slotted_description,
                        R.drawable.achievement_xbox_one_slotted,
                        15));

                registerAchievement(new XboxOneAchievement(2003,
                        R.string.achievement_nextgen_the_architect,
                        R.string.achievement_nextgen_the_architect_description,
                        R.drawable.achievement_xbox_one_the_architect,
                        30));

                registerAchievement(new XboxOneAchievement(2004,
                        R.string.achievement_cant_believe_you_fell_for_that,
                        R.string.achievement_cant_believe_you_fell_for_that_description,
                        R.drawable.achievement_xbox_one_cant_believe_you_fell_for_that,
                        15));

                registerAchievement(new XboxOneAchievement(2005,
                        R.string.achievement_100,
                        R.string.achievement_100_description,
                        R.drawable.achievement_xbox_one_100,
                        30));

                registerAchievement(new XboxOneAchievement(2006,
                        R.string.achievement_offence_starts_with_the_keeper,
                        R.string.achievement_offence_starts_with_the_keeper_description,
                        R.drawable.achievement_xbox_one_offence_starts_with_the_keeper,
                        80));

                registerAchievement(new XboxOneAchievement(2007,
                        R.string.achievement_pure_class,
                        R.string.achievement_pure_class_description,
                        R.drawable.achievement_xbox_one_pure_class,
                        15));

                // From here the order departs from XBOX_360: aerial threat and sweet spot come
                // before they did their homework, and the missing-ball title follows directly.
                // Matching titles therefore have different offsets in the two cases; for example,
                // sweet spot is 1010 there and 2009 here.
                registerAchievement(new XboxOneAchievement(2008,
                        R.string.achievement_aerial_threat,
                        R.string.achievement_aerial_threat_description,
                        R.drawable.achievement_xbox_one_aerial_threat,
                        15));

                registerAchievement(new XboxOneAchievement(2009,
                        R.string.achievement_sweet_spot,
                        R.string.achievement_sweet_spot_description,
                        R.drawable.achievement_xbox_one_sweet_spot,
                        15));

                registerAchievement(new XboxOneAchievement(2010,
                        R.string.achievement_they_did_their_homework,
                        R.string.achievement_they_did_their_homework_description,
                        R.drawable.achievement_xbox_one_they_did_their_homework,
                        15));

                registerAchievement(new XboxOneAchievement(2011,
                        R.string.achievement_wheres_the_ball,
                        R.string.achievement_wheres_the_ball_description,
                        R.drawable.achievement_xbox_one_wheres_the_ball,
                        15));

                registerAchievement(new XboxOneAchievement(2012,
                        R.string.achievement_nextgen_first_exchange,
                        R.string.achievement_nextgen_first_exchange_description,
                        R.drawable.achievement_xbox_one_first_exchange,
                        15));

                registerAchievement(new XboxOneAchievement(2013,
                        R.string.achievement_nextgen_grouped_together,
                        R.string.achievement_nextgen_grouped_together_description,
                        R.drawable.achievement_xbox_one_grouped_together,
                        15));

                registerAchievement(new XboxOneAchievement(2014,
                        R.string.achievement_nextgen_trial_of_power,
                        R.string.achievement_nextgen_trial_of_power_description,
                        R.drawable.achievement_xbox_one_trial_of_power,
                        80));

                registerAchievement(new XboxOneAchievement(2015,
                        R.string.achievement_nextgen_make_it_count,
                        R.string.achievement_nextgen_make_it_count_description,
                        R.drawable.achievement_xbox_one_make_it_count,
                        15));

                registerAchievement(new XboxOneAchievement(2016,
                        R.string.achievement_nextgen_practice_run,
                        R.string.achievement_nextgen_practice_run_description,
                        R.drawable.achievement_xbox_one_practice_run,
                        15));

                registerAchievement(new XboxOneAchievement(2017,
                        R.string.achievement_nextgen_half_a_century,
                        R.string.achievement_nextgen_half_a_century_description,
                        R.drawable.achievement_xbox_one_half_a_century,
                        15));

                registerAchievement(new XboxOneAchievement(2018,
                        R.string.achievement_nextgen_friendship_endures,
                        R.string.achievement_nextgen_friendship_endures_description,
                        R.drawable.achievement_xbox_one_friendship_endures,
                        15));

                registerAchievement(new XboxOneAchievement(2019,
                        R.string.achievement_exchange_student,
                        R.string.achievement_exchange_student_description,
                        R.drawable.achievement_xbox_one_exchange_student,
                        15));

                registerAchievement(new XboxOneAchievement(2020,
                        R.string.achievement_nextgen_the_science_of_fut,
                        R.string.achievement_nextgen_the_science_of_fut_description,
                        R.drawable.achievement_xbox_one_the_science_of_fut,
                        15));

                registerAchievement(new XboxOneAchievement(2021,
                        R.string.achievement_nextgen_proving_grounds,
                        R.string.achievement_nextgen_proving_grounds_description,
                        R.drawable.achievement_xbox_one_proving_grounds,
                        15));

                registerAchievement(new XboxOneAchievement(2022,
                        R.string.achievement_nextgen_champions,
                        R.string.achievement_nextgen_champions_description,
                        R.drawable.achievement_xbox_one_champions,
                        30));

                registerAchievement(new XboxOneAchievement(2023,
                        R.string.achievement_nextgen_a_shift_in_power,
                        R.string.achievement_nextgen_a_shift_in_power_description,
                        R.drawable.achievement_xbox_one_a_shift_in_power,
                        15));

                // Ids 2024 to 2028 and several later ones have no XBOX_360 counterpart, so this
                // list is not a renumbered copy of the oldgen one.
                registerAchievement(new XboxOneAchievement(2024,
                        R.string.achievement_nextgen_public_relations,
                        R.string.achievement_nextgen_public_relations_description,
                        R.drawable.achievement_xbox_one_public_relations,
                        15));

                registerAchievement(new XboxOneAchievement(2025,
                        R.string.achievement_nextgen_positive_cash_flow,
                        R.string.achievement_nextgen_positive_cash_flow_description,
                        R.drawable.achievement_xbox_one_positive_cash_flow,
                        15));

                registerAchievement(new XboxOneAchievement(2026,
                        R.string.achievement_nextgen_strategic_planning,
                        R.string.achievement_nextgen_strategic_planning_description,
                        R.drawable.achievement_xbox_one_strategic_planning,
                        15));

                registerAchievement(new XboxOneAchievement(2027,
                        R.string.achievement_nextgen_show_me_your_skills,
                        R.string.achievement_nextgen_show_me_your_skills_description,
                        R.drawable.achievement_xbox_one_show_me_your_skills,
                        15));

                registerAchievement(new XboxOneAchievement(2028,
                        R.string.achievement_nextgen_ill_take_all_the_help_i_can_get,
                        R.string.achievement_nextgen_ill_take_all_the_help_i_can_get_description,
                        R.drawable.achievement_xbox_one_ill_take_all_the_help_i_can_get,
                        15));

                registerAchievement(new XboxOneAchievement(2029,
                        R.string.achievement_nextgen_here_we_go,
                        R.string.achievement_nextgen_here_we_go_description,
                        R.drawable.achievement_xbox_one_here_we_go,
                        30));

                registerAchievement(new XboxOneAchievement(2030,
                        R.string.achievement_nextgen_fancy_a_match,
                        R.string.achievement_nextgen_fancy_a_match_description,
                        R.drawable.achievement_xbox_one_fancy_a_match,
                        15));

                registerAchievement(new XboxOneAchievement(2031,
                        R.string.achievement_still_friends,
                        R.string.achievement_still_friends_description,
                        R.drawable.achievement_xbox_one_still_friends,
                        15));

                registerAchievement(new XboxOneAchievement(2032,
                        R.string.achievement_nextgen_just_warming_up,
                        R.string.achievement_nextgen_just_warming_up_description,
                        R.drawable.achievement_xbox_one_just_warming_up,
                        15));

                registerAchievement(new XboxOneAchievement(2033,
                        R.string.achievement_nextgen_upgraded,
                        R.string.achievement_nextgen_upgraded_description,
                        R.drawable.achievement_xbox_one_upgraded,
                        15));

                registerAchievement(new XboxOneAchievement(2034,
                        R.string.achievement_nextgen_team_spirit,
                        R.string.achievement_nextgen_team_spirit_description,
                        R.drawable.achievement_xbox_one_team_spirit,
                        15));

                registerAchievement(new XboxOneAchievement(2035,
                        R.string.achievement_nextgen_instant_karma,
                        R.string.achievement_nextgen_instant_karma_description,
                        R.drawable.achievement_xbox_one_instant_karma,
                        15));

                registerAchievement(new XboxOneAchievement(2036,
                        R.string.achievement_nextgen_mine,
                        R.string.achievement_nextgen_mine_description,
                        R.drawable.achievement_xbox_one_mine,
                        15));

                registerAchievement(new XboxOneAchievement(2037,
                        R.string.achievement_game_on,
                        R.string.achievement_game_on_description,
                        R.drawable.achievement_xbox_one_game_on,
                        15));

                registerAchievement(new XboxOneAchievement(2038,
                        R.string.achievement_best_of_the_best,
                        R.string.achievement_best_of_the_best_description,
                        R.drawable.achievement_xbox_one_best_of_the_best,
                        30));

                registerAchievement(new XboxOneAchievement(2039,
                        R.string.achievement_unstoppable,
                        R.string.achievement_unstoppable_description,
                        R.drawable.achievement_xbox_one_unstoppable,
                        15));

                registerAchievement(new XboxOneAchievement(2040,
                        R.string.achievement_nextgen_got_flair,
                        R.string.achievement_nextgen_got_flair_description,
                        R.drawable.achievement_xbox_one_got_flair,
                        15));

                // The three entries from 2041 to 2043 take 30 and have no oldgen counterparts. PS4
                // marks the matching titles SILVER.
                registerAchievement(new XboxOneAchievement(2041,
                        R.string.achievement_nextgen_top_of_the_class,
                        R.string.achievement_nextgen_top_of_the_class_description,
                        R.drawable.achievement_xbox_one_top_of_the_class,
                        30));

                registerAchievement(new XboxOneAchievement(2042,
                        R.string.achievement_nextgen_hard_to_get,
                        R.string.achievement_nextgen_hard_to_get_description,
                        R.drawable.achievement_xbox_one_hard_to_get,
                        30));

                registerAchievement(new XboxOneAchievement(2043,
                        R.string.achievement_nextgen_social_media_star,
                        R.string.achievement_nextgen_social_media_star_description,
                        R.drawable.achievement_xbox_one_social_media_star,
                        30));

                // The last entry and the only 90 in this case. Thirty-two 15s (480), nine 30s
                // (270), two 80s (160) and this 90 sum to 1000.
                registerAchievement(new XboxOneAchievement(2044,
                        R.string.achievement_nextgen_the_best_is_yet_to_come,
                        R.string.achievement_nextgen_the_best_is_yet_to_come_description,
                        R.drawable.achievement_xbox_one_the_best_is_yet_to_come,
                        90));
                // Ends the XBOX_ONE case before the PS3 registrations.
                break;
            case PS3:
                // PS3 list: 46 SonyAchievement entries, ids 3001 to 3046, taking the XBOX_360
                // titles in the same order with trophy_ps3 drawables and a SonyReward instead of
                // an int. Where XBOX_360 has 15 this case has BRONZE, where it has 30 SILVER, and
                // where it has 80 or 90 GOLD.
                registerAchievement(new SonyAchievement(3001,
                        R.string.achievement_telepathic,
                        R.string.achievement_telepathic_description,
                        R.drawable.trophy_ps3_telepathic,
                        SonyReward.SILVER));

                registerAchievement(new SonyAchievement(3002,
                        R.string.achievement_slotted,
                        R.string.achievement_slotted_description,
                        R.drawable.trophy_ps3_slotted,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3003,
                        R.string.achievement_oldgen_the_architect,
                        R.string.achievement_oldgen_the_architect_description,
                        R.drawable.trophy_ps3_the_architect,
                        SonyReward.SILVER));

                registerAchievement(new SonyAchievement(3004,
                        R.string.achievement_cant_believe_you_fell_for_that,
                        R.string.achievement_cant_believe_you_fell_for_that_description,
                        R.drawable.trophy_ps3_cant_believe_you_fell_for_that,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3005,
                        R.string.achievement_100,
                        R.string.achievement_100_description,
                        R.drawable.trophy_ps3_100,
                        SonyReward.SILVER));

                // GOLD here pairs with the 80 at 1006, following the mapping described at the top
                // of this case.
                registerAchievement(new SonyAchievement(3006,
                        R.string.achievement_offence_starts_with_the_keeper,
                        R.string.achievement_offence_starts_with_the_keeper_description,
                        R.drawable.trophy_ps3_offence_starts_with_the_keeper,
                        SonyReward.GOLD));

                registerAchievement(new SonyAchievement(3007,
                        R.string.achievement_pure_class,
                        R.string.achievement_pure_class_description,
                        R.drawable.trophy_ps3_pure_class,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3008,
                        R.string.achievement_they_did_their_homework,
                        R.string.achievement_they_did_their_homework_description,
                        R.drawable.trophy_ps3_they_did_their_homework,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3009,
                        R.string.achievement_aerial_threat,
                        R.string.achievement_aerial_threat_description,
                        R.drawable.trophy_ps3_aerial_threat,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3010,
                        R.string.achievement_sweet_spot,
                        R.string.achievement_sweet_spot_description,
                        R.drawable.trophy_ps3_sweet_spot,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3011,
                        R.string.achievement_oldgen_first_exchange,
                        R.string.achievement_oldgen_first_exchange_description,
                        R.drawable.trophy_ps3_first_exchange,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3012,
                        R.string.achievement_oldgen_trial_of_power,
                        R.string.achievement_oldgen_trial_of_power_description,
                        R.drawable.trophy_ps3_trial_of_power,
                        SonyReward.GOLD));

                registerAchievement(new SonyAchievement(3013,
                        R.string.achievement_oldgen_practice_run,
                        R.string.achievement_oldgen_practice_run_description,
                        R.drawable.trophy_ps3_practice_run,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3014,
                        R.string.achievement_oldgen_make_it_count,
                        R.string.achievement_oldgen_make_it_count_description,
                        R.drawable.trophy_ps3_make_it_count,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3015,
                        R.string.achievement_oldgen_half_a_century,
                        R.string.achievement_oldgen_half_a_century_description,
                        R.drawable.trophy_ps3_half_a_century,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3016,
                        R.string.achievement_oldgen_friendship_endures,
                        R.string.achievement_oldgen_friendship_endures_description,
                        R.drawable.trophy_ps3_friendship_endures,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3017,
                        R.string.achievement_exchange_student,
                        R.string.achievement_exchange_student_description,
                        R.drawable.trophy_ps3_exchange_student,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3018,
                        R.string.achievement_oldgen_grouped_together,
                        R.string.achievement_oldgen_grouped_together_description,
                        R.drawable.trophy_ps3_grouped_together,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3019,
                        R.string.achievement_oldgen_the_science_of_fut,
                        R.string.achievement_oldgen_the_science_of_fut_description,
                        R.drawable.trophy_ps3_the_science_of_fut,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3020,
                        R.string.achievement_oldgen_proving_grounds,
                        R.string.achievement_oldgen_proving_grounds_description,
                        R.drawable.trophy_ps3_proving_grounds,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3021,
                        R.string.achievement_oldgen_champions,
                        R.string.achievement_oldgen_champions_description,
                        R.drawable.trophy_ps3_champions,
                        SonyReward.SILVER));

                registerAchievement(new SonyAchievement(3022,
                        R.string.achievement_oldgen_a_shift_in_power,
                        R.string.achievement_oldgen_a_shift_in_power_description,
                        R.drawable.trophy_ps3_a_shift_in_power,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3023,
                        R.string.achievement_oldgen_ill_use_all_the_help_i_can_get,
                        R.string.achievement_oldgen_ill_use_all_the_help_i_can_get_description,
                        R.drawable.trophy_ps3_ill_use_all_the_help_i_can_get,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3024,
                        R.string.achievement_oldgen_totally_worth_it,
                        R.string.achievement_oldgen_totally_worth_it_description,
                        R.drawable.trophy_ps3_totally_worth_it,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3025,
                        R.string.achievement_oldgen_here_we_go,
                        R.string.achievement_oldgen_here_we_go_description,
                        R.drawable.trophy_ps3_here_we_go,
                        SonyReward.SILVER));

                registerAchievement(new SonyAchievement(3026,
                        R.string.achievement_still_friends,
                        R.string.achievement_still_friends_description,
                        R.drawable.trophy_ps3_still_friends,
                        SonyReward.BRONZE));

                // GOLD, pairing with the 90 at 1027. Both 80 and 90 map to the same reward.
                registerAchievement(new SonyAchievement(3027,
                        R.string.achievement_oldgen_talent_thief,
                        R.string.achievement_oldgen_talent_thief_description,
                        R.drawable.trophy_ps3_talent_thief,
                        SonyReward.GOLD));

                registerAchievement(new SonyAchievement(3028,
                        R.string.achievement_oldgen_instant_karma,
                        R.string.achievement_oldgen_instant_karma_description,
                        R.drawable.trophy_ps3_instant_karma,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3029,
                        R.string.achievement_oldgen_mine,
                        R.string.achievement_oldgen_mine_description,
                        R.drawable.trophy_ps3_mine,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3030,
                        R.string.achievement_game_on,
                        R.string.achievement_game_on_description,
                        R.drawable.trophy_ps3_game_on,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3031,
                        R.string.achievement_best_of_the_best,
                        R.string.achievement_best_of_the_best_description,
                        R.drawable.trophy_ps3_best_of_the_best,
                        SonyReward.SILVER));

                registerAchievement(new SonyAchievement(3032,
                        R.string.achievement_unstoppable,
                        R.string.achievement_unstoppable_description,
                        R.drawable.trophy_ps3_unstoppable,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3033,
                        R.string.achievement_oldgen_stand_your_ground,
                        R.string.achievement_oldgen_stand_your_ground_description,
                        R.drawable.trophy_ps3_stand_your_ground,
                        SonyReward.SILVER));

                registerAchievement(new SonyAchievement(3034,
                        R.string.achievement_oldgen_ill_take_it,
                        R.string.achievement_oldgen_ill_take_it_description,
                        R.drawable.trophy_ps3_ill_take_it,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3035,
                        R.string.achievement_oldgen_got_flair,
                        R.string.achievement_oldgen_got_flair_description,
                        R.drawable.trophy_ps3_got_flair,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3036,
                        R.string.achievement_oldgen_nice_catch,
                        R.string.achievement_oldgen_nice_catch_description,
                        R.drawable.trophy_ps3_nice_catch,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3037,
                        R.string.achievement_oldgen_managing_for_results,
                        R.string.achievement_oldgen_managing_for_results_description,
                        R.drawable.trophy_ps3_managing_for_results,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3038,
                        R.string.achievement_oldgen_work_hard_play_hard,
                        R.string.achievement_oldgen_work_hard_play_hard_description,
                        R.drawable.trophy_ps3_work_hard_play_hard,
                        SonyReward.SILVER));

                registerAchievement(new SonyAchievement(3039,
                        R.string.achievement_oldgen_agrade_student,
                        R.string.achievement_oldgen_agrade_student_description,
                        R.drawable.trophy_ps3_agrade_student,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3040,
                        R.string.achievement_oldgen_fill_in_the_blanks,
                        R.string.achievement_oldgen_fill_in_the_blanks_description,
                        R.drawable.trophy_ps3_fill_in_the_blanks,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3041,
                        R.string.achievement_oldgen_pencil_it_in,
                        R.string.achievement_oldgen_pencil_it_in_description,
                        R.drawable.trophy_ps3_pencil_it_in,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3042,
                        R.string.achievement_oldgen_self_improvement,
                        R.string.achievement_oldgen_self_improvement_description,
                        R.drawable.trophy_ps3_self_improvement,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3043,
                        R.string.achievement_oldgen_best_two_out_of_three,
                        R.string.achievement_oldgen_best_two_out_of_three_description,
                        R.drawable.trophy_ps3_best_two_out_of_three,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3044,
                        R.string.achievement_oldgen_practice_makes_perfect,
                        R.string.achievement_oldgen_practice_makes_perfect_description,
                        R.drawable.trophy_ps3_practice_makes_perfect,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(3045,
                        R.string.achievement_wheres_the_ball,
                        R.string.achievement_wheres_the_ball_description,
                        R.drawable.trophy_ps3_wheres_the_ball,
                        SonyReward.BRONZE));

                // The one entry without an XBOX_360 counterpart and the only PLATINUM in the case,
                // which is why PS3 has 46 entries to XBOX_360's 45.
                registerAchievement(new SonyAchievement(3046,
                        R.string.achievement_master_of_the_game,
                        R.string.achievement_master_of_the_game_description,
                        R.drawable.trophy_ps3_master_of_the_game,
                        SonyReward.PLATINUM));
                // Ends the PS3 case.
                break;
            case PS4:
                // PS4 list: 45 SonyAchievement entries, ids 4001 to 4045, taking the XBOX_ONE
                // titles in order with trophy_ps4 drawables. The rewards follow the same
                // int-to-reward mapping as PS3.
                registerAchievement(new SonyAchievement(4001,
                        R.string.achievement_telepathic,
                        R.string.achievement_telepathic_description,
                        R.drawable.trophy_ps4_telepathic,
                        SonyReward.SILVER));

                registerAchievement(new SonyAchievement(4002,
                        R.string.achievement_slotted,
                        R.string.achievement_slotted_description,
                        R.drawable.trophy_ps4_slotted,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4003,
                        R.string.achievement_nextgen_the_architect,
                        R.string.achievement_nextgen_the_architect_description,
                        R.drawable.trophy_ps4_the_architect,
                        SonyReward.SILVER));

                registerAchievement(new SonyAchievement(4004,
                        R.string.achievement_cant_believe_you_fell_for_that,
                        R.string.achievement_cant_believe_you_fell_for_that_description,
                        R.drawable.trophy_ps4_cant_believe_you_fell_for_that,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4005,
                        R.string.achievement_100,
                        R.string.achievement_100_description,
                        R.drawable.trophy_ps4_100,
                        SonyReward.SILVER));

                registerAchievement(new SonyAchievement(4006,
                        R.string.achievement_offence_starts_with_the_keeper,
                        R.string.achievement_offence_starts_with_the_keeper_description,
                        R.drawable.trophy_ps4_offence_starts_with_the_keeper,
                        SonyReward.GOLD));

                registerAchievement(new SonyAchievement(4007,
                        R.string.achievement_pure_class,
                        R.string.achievement_pure_class_description,
                        R.drawable.trophy_ps4_pure_class,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4008,
                        R.string.achievement_aerial_threat,
                        R.string.achievement_aerial_threat_description,
                        R.drawable.trophy_ps4_aerial_threat,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4009,
                        R.string.achievement_sweet_spot,
                        R.string.achievement_sweet_spot_description,
                        R.drawable.trophy_ps4_sweet_spot,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4010,
                        R.string.achievement_they_did_their_homework,
                        R.string.achievement_they_did_their_homework_description,
                        R.drawable.trophy_ps4_they_did_their_homework,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4011,
                        R.string.achievement_wheres_the_ball,
                        R.string.achievement_wheres_the_ball_description,
                        R.drawable.trophy_ps4_wheres_the_ball,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4012,
                        R.string.achievement_nextgen_first_exchange,
                        R.string.achievement_nextgen_first_exchange_description,
                        R.drawable.trophy_ps4_first_exchange,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4013,
                        R.string.achievement_nextgen_grouped_together,
                        R.string.achievement_nextgen_grouped_together_description,
                        R.drawable.trophy_ps4_grouped_together,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4014,
                        R.string.achievement_nextgen_trial_of_power,
                        R.string.achievement_nextgen_trial_of_power_description,
                        R.drawable.trophy_ps4_trial_of_power,
                        SonyReward.GOLD));

                registerAchievement(new SonyAchievement(4015,
                        R.string.achievement_nextgen_make_it_count,
                        R.string.achievement_nextgen_make_it_count_description,
                        R.drawable.trophy_ps4_make_it_count,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4016,
                        R.string.achievement_nextgen_practice_run,
                        R.string.achievement_nextgen_practice_run_description,
                        R.drawable.trophy_ps4_practice_run,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4017,
                        R.string.achievement_nextgen_half_a_century,
                        R.string.achievement_nextgen_half_a_century_description,
                        R.drawable.trophy_ps4_half_a_century,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4018,
                        R.string.achievement_nextgen_friendship_endures,
                        R.string.achievement_nextgen_friendship_endures_description,
                        R.drawable.trophy_ps4_friendship_endures,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4019,
                        R.string.achievement_exchange_student,
                        R.string.achievement_exchange_student_description,
                        R.drawable.trophy_ps4_exchange_student,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4020,
                        R.string.achievement_nextgen_the_science_of_fut,
                        R.string.achievement_nextgen_the_science_of_fut_description,
                        R.drawable.trophy_ps4_the_science_of_fut,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4021,
                        R.string.achievement_nextgen_proving_grounds,
                        R.string.achievement_nextgen_proving_grounds_description,
                        R.drawable.trophy_ps4_proving_grounds,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4022,
                        R.string.achievement_nextgen_champions,
                        R.string.achievement_nextgen_champions_description,
                        R.drawable.trophy_ps4_champions,
                        SonyReward.SILVER));

                registerAchievement(new SonyAchievement(4023,
                        R.string.achievement_nextgen_a_shift_in_power,
                        R.string.achievement_nextgen_a_shift_in_power_description,
                        R.drawable.trophy_ps4_a_shift_in_power,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4024,
                        R.string.achievement_nextgen_public_relations,
                        R.string.achievement_nextgen_public_relations_description,
                        R.drawable.trophy_ps4_public_relations,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4025,
                        R.string.achievement_nextgen_positive_cash_flow,
                        R.string.achievement_nextgen_positive_cash_flow_description,
                        R.drawable.trophy_ps4_positive_cash_flow,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4026,
                        R.string.achievement_nextgen_strategic_planning,
                        R.string.achievement_nextgen_strategic_planning_description,
                        R.drawable.trophy_ps4_strategic_planning,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4027,
                        R.string.achievement_nextgen_show_me_your_skills,
                        R.string.achievement_nextgen_show_me_your_skills_description,
                        R.drawable.trophy_ps4_show_me_your_skills,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4028,
                        R.string.achievement_nextgen_ill_take_all_the_help_i_can_get,
                        R.string.achievement_nextgen_ill_take_all_the_help_i_can_get_description,
                        R.drawable.trophy_ps4_ill_take_all_the_help_i_can_get,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4029,
                        R.string.achievement_nextgen_here_we_go,
                        R.string.achievement_nextgen_here_we_go_description,
                        R.drawable.trophy_ps4_here_we_go,
                        SonyReward.SILVER));

                registerAchievement(new SonyAchievement(4030,
                        R.string.achievement_nextgen_fancy_a_match,
                        R.string.achievement_nextgen_fancy_a_match_description,
                        R.drawable.trophy_ps4_fancy_a_match,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4031,
                        R.string.achievement_still_friends,
                        R.string.achievement_still_friends_description,
                        R.drawable.trophy_ps4_still_friends,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4032,
                        R.string.achievement_nextgen_just_warming_up,
                        R.string.achievement_nextgen_just_warming_up_description,
                        R.drawable.trophy_ps4_just_warming_up,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4033,
                        R.string.achievement_nextgen_upgraded,
                        R.string.achievement_nextgen_upgraded_description,
                        R.drawable.trophy_ps4_upgraded,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4034,
                        R.string.achievement_nextgen_team_spirit,
                        R.string.achievement_nextgen_team_spirit_description,
                        R.drawable.trophy_ps4_team_spirit,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4035,
                        R.string.achievement_nextgen_instant_karma,
                        R.string.achievement_nextgen_instant_karma_description,
                        R.drawable.trophy_ps4_instant_karma,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4036,
                        R.string.achievement_nextgen_mine,
                        R.string.achievement_nextgen_mine_description,
                        R.drawable.trophy_ps4_mine,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4037,
                        R.string.achievement_game_on,
                        R.string.achievement_game_on_description,
                        R.drawable.trophy_ps4_game_on,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4038,
                        R.string.achievement_best_of_the_best,
                        R.string.achievement_best_of_the_best_description,
                        R.drawable.trophy_ps4_best_of_the_best,
                        SonyReward.SILVER));

                registerAchievement(new SonyAchievement(4039,
                        R.string.achievement_unstoppable,
                        R.string.achievement_unstoppable_description,
                        R.drawable.trophy_ps4_unstoppable,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4040,
                        R.string.achievement_nextgen_got_flair,
                        R.string.achievement_nextgen_got_flair_description,
                        R.drawable.trophy_ps4_got_flair,
                        SonyReward.BRONZE));

                registerAchievement(new SonyAchievement(4041,
                        R.string.achievement_nextgen_top_of_the_class,
                        R.string.achievement_nextgen_top_of_the_class_description,
                        R.drawable.trophy_ps4_top_of_the_class,
                        SonyReward.SILVER));

                registerAchievement(new SonyAchievement(4042,
                        R.string.achievement_nextgen_hard_to_get,
                        R.string.achievement_nextgen_hard_to_get_description,
                        R.drawable.trophy_ps4_hard_to_get,
                        SonyReward.SILVER));

                registerAchievement(new SonyAchievement(4043,
                        R.string.achievement_nextgen_social_media_star,
                        R.string.achievement_nextgen_social_media_star_description,
                        R.drawable.trophy_ps4_social_media_star,
                        SonyReward.SILVER));

                // GOLD pairs with the XBOX_ONE entry whose last argument is 90.
                registerAchievement(new SonyAchievement(4044,
                        R.string.achievement_nextgen_the_best_is_yet_to_come,
                        R.string.achievement_nextgen_the_best_is_yet_to_come_description,
                        R.drawable.trophy_ps4_the_best_is_yet_to_come,
                        SonyReward.GOLD));

                // Adds PLATINUM as id 4045, after the 44 titles shared with XBOX_ONE.
                registerAchievement(new SonyAchievement(4045,
                        R.string.achievement_master_of_the_game,
                        R.string.achievement_master_of_the_game_description,
                        R.drawable.trophy_ps4_master_of_the_game,
                        SonyReward.PLATINUM));
                // Ends the PS4 case.
                break;
            case PC:
                // PC list: 44 OriginAchievement entries, ids 5001 to 5044, with the same titles,
                // order, int values and xbox_one drawables as the XBOX_ONE case. Only the class
                // and the id block differ, so a change to one of these two lists needs the
                // matching change in the other.
                registerAchievement(new OriginAchievement(5001,
                        R.string.achievement_telepathic,
                        R.string.achievement_telepathic_description,
                        R.drawable.achievement_xbox_one_telepathic,
                        30));

                registerAchievement(new OriginAchievement(5002,
                        R.string.achievement_slotted,
                        R.string.achievement_slotted_description,
                        R.drawable.achievement_xbox_one_slotted,
                        15));

                registerAchievement(new OriginAchievement(5003,
                        R.string.achievement_nextgen_the_architect,
                        R.string.achievement_nextgen_the_architect_description,
                        R.drawable.achievement_xbox_one_the_architect,
                        30));

                registerAchievement(new OriginAchievement(5004,
                        R.string.achievement_cant_believe_you_fell_for_that,
                        R.string.achievement_cant_believe_you_fell_for_that_description,
                        R.drawable.achievement_xbox_one_cant_believe_you_fell_for_that,
                        15));

                registerAchievement(new OriginAchievement(5005,
                        R.string.achievement_100,
                        R.string.achievement_100_description,
                        R.drawable.achievement_xbox_one_100,
                        30));

                registerAchievement(new OriginAchievement(5006,
                        R.string.achievement_offence_starts_with_the_keeper,
                        R.string.achievement_offence_starts_with_the_keeper_description,
                        R.drawable.achievement_xbox_one_offence_starts_with_the_keeper,
                        80));

                registerAchievement(new OriginAchievement(5007,
                        R.string.achievement_pure_class,
                        R.string.achievement_pure_class_description,
                        R.drawable.achievement_xbox_one_pure_class,
                        15));

                registerAchievement(new OriginAchievement(5008,
                        R.string.achievement_aerial_threat,
                        R.string.achievement_aerial_threat_description,
                        R.drawable.achievement_xbox_one_aerial_threat,
                        15));

                registerAchievement(new OriginAchievement(5009,
                        R.string.achievement_sweet_spot,
                        R.string.achievement_sweet_spot_description,
                        R.drawable.achievement_xbox_one_sweet_spot,
                        15));

                registerAchievement(new OriginAchievement(5010,
                        R.string.achievement_they_did_their_homework,
                        R.string.achievement_they_did_their_homework_description,
                        R.drawable.achievement_xbox_one_they_did_their_homework,
                        15));

                registerAchievement(new OriginAchievement(5011,
                        R.string.achievement_wheres_the_ball,
                        R.string.achievement_wheres_the_ball_description,
                        R.drawable.achievement_xbox_one_wheres_the_ball,
                        15));

                registerAchievement(new OriginAchievement(5012,
                        R.string.achievement_nextgen_first_exchange,
                        R.string.achievement_nextgen_first_exchange_description,
                        R.drawable.achievement_xbox_one_first_exchange,
                        15));

                registerAchievement(new OriginAchievement(5013,
                        R.string.achievement_nextgen_grouped_together,
                        R.string.achievement_nextgen_grouped_together_description,
                        R.drawable.achievement_xbox_one_grouped_together,
                        15));

                // 80, as at 2014. The PC values sum to 1000, the same as the XBOX_ONE case.
                registerAchievement(new OriginAchievement(5014,
                        R.string.achievement_nextgen_trial_of_power,
                        R.string.achievement_nextgen_trial_of_power_description,
                        R.drawable.achievement_xbox_one_trial_of_power,
                        80));

                registerAchievement(new OriginAchievement(5015,
                        R.string.achievement_nextgen_make_it_count,
                        R.string.achievement_nextgen_make_it_count_description,
                        R.drawable.achievement_xbox_one_make_it_count,
                        15));

                registerAchievement(new OriginAchievement(5016,
                        R.string.achievement_nextgen_practice_run,
                        R.string.achievement_nextgen_practice_run_description,
                        R.drawable.achievement_xbox_one_practice_run,
                        15));

                registerAchievement(new OriginAchievement(5017,
                        R.string.achievement_nextgen_half_a_century,
                        R.string.achievement_nextgen_half_a_century_description,
                        R.drawable.achievement_xbox_one_half_a_century,
                        15));

                registerAchievement(new OriginAchievement(5018,
                        R.string.achievement_nextgen_friendship_endures,
                        R.string.achievement_nextgen_friendship_endures_description,
                        R.drawable.achievement_xbox_one_friendship_endures,
                        15));

                registerAchievement(new OriginAchievement(5019,
                        R.string.achievement_exchange_student,
                        R.string.achievement_exchange_student_description,
                        R.drawable.achievement_xbox_one_exchange_student,
                        15));

                registerAchievement(new OriginAchievement(5020,
                        R.string.achievement_nextgen_the_science_of_fut,
                        R.string.achievement_nextgen_the_science_of_fut_description,
                        R.drawable.achievement_xbox_one_the_science_of_fut,
                        15));

                registerAchievement(new OriginAchievement(5021,
                        R.string.achievement_nextgen_proving_grounds,
                        R.string.achievement_nextgen_proving_grounds_description,
                        R.drawable.achievement_xbox_one_proving_grounds,
                        15));

                registerAchievement(new OriginAchievement(5022,
                        R.string.achievement_nextgen_champions,
                        R.string.achievement_nextgen_champions_description,
                        R.drawable.achievement_xbox_one_champions,
                        30));

                registerAchievement(new OriginAchievement(5023,
                        R.string.achievement_nextgen_a_shift_in_power,
                        R.string.achievement_nextgen_a_shift_in_power_description,
                        R.drawable.achievement_xbox_one_a_shift_in_power,
                        15));

                registerAchievement(new OriginAchievement(5024,
                        R.string.achievement_nextgen_public_relations,
                        R.string.achievement_nextgen_public_relations_description,
                        R.drawable.achievement_xbox_one_public_relations,
                        15));

                registerAchievement(new OriginAchievement(5025,
                        R.string.achievement_nextgen_positive_cash_flow,
                        R.string.achievement_nextgen_positive_cash_flow_description,
                        R.drawable.achievement_xbox_one_positive_cash_flow,
                        15));

                registerAchievement(new OriginAchievement(5026,
                        R.string.achievement_nextgen_strategic_planning,
                        R.string.achievement_nextgen_strategic_planning_description,
                        R.drawable.achievement_xbox_one_strategic_planning,
                        15));

                registerAchievement(new OriginAchievement(5027,
                        R.string.achievement_nextgen_show_me_your_skills,
                        R.string.achievement_nextgen_show_me_your_skills_description,
                        R.drawable.achievement_xbox_one_show_me_your_skills,
                        15));

                registerAchievement(new OriginAchievement(5028,
                        R.string.achievement_nextgen_ill_take_all_the_help_i_can_get,
                        R.string.achievement_nextgen_ill_take_all_the_help_i_can_get_description,
                        R.drawable.achievement_xbox_one_ill_take_all_the_help_i_can_get,
                        15));

                registerAchievement(new OriginAchievement(5029,
                        R.string.achievement_nextgen_here_we_go,
                        R.string.achievement_nextgen_here_we_go_description,
                        R.drawable.achievement_xbox_one_here_we_go,
                        30));

                registerAchievement(new OriginAchievement(5030,
                        R.string.achievement_nextgen_fancy_a_match,
                        R.string.achievement_nextgen_fancy_a_match_description,
                        R.drawable.achievement_xbox_one_fancy_a_match,
                        15));

                registerAchievement(new OriginAchievement(5031,
                        R.string.achievement_still_friends,
                        R.string.achievement_still_friends_description,
                        R.drawable.achievement_xbox_one_still_friends,
                        15));

                registerAchievement(new OriginAchievement(5032,
                        R.string.achievement_nextgen_just_warming_up,
                        R.string.achievement_nextgen_just_warming_up_description,
                        R.drawable.achievement_xbox_one_just_warming_up,
                        15));

                registerAchievement(new OriginAchievement(5033,
                        R.string.achievement_nextgen_upgraded,
                        R.string.achievement_nextgen_upgraded_description,
                        R.drawable.achievement_xbox_one_upgraded,
                        15));

                registerAchievement(new OriginAchievement(5034,
                        R.string.achievement_nextgen_team_spirit,
                        R.string.achievement_nextgen_team_spirit_description,
                        R.drawable.achievement_xbox_one_team_spirit,
                        15));

                registerAchievement(new OriginAchievement(5035,
                        R.string.achievement_nextgen_instant_karma,
                        R.string.achievement_nextgen_instant_karma_description,
                        R.drawable.achievement_xbox_one_instant_karma,
                        15));

                registerAchievement(new OriginAchievement(5036,
                        R.string.achievement_nextgen_mine,
                        R.string.achievement_nextgen_mine_description,
                        R.drawable.achievement_xbox_one_mine,
                        15));

                registerAchievement(new OriginAchievement(5037,
                        R.string.achievement_game_on,
                        R.string.achievement_game_on_description,
                        R.drawable.achievement_xbox_one_game_on,
                        15));

                registerAchievement(new OriginAchievement(5038,
                        R.string.achievement_best_of_the_best,
                        R.string.achievement_best_of_the_best_description,
                        R.drawable.achievement_xbox_one_best_of_the_best,
                        30));

                registerAchievement(new OriginAchievement(5039,
                        R.string.achievement_unstoppable,
                        R.string.achievement_unstoppable_description,
                        R.drawable.achievement_xbox_one_unstoppable,
                        15));

                registerAchievement(new OriginAchievement(5040,
                        R.string.achievement_nextgen_got_flair,
                        R.string.achievement_nextgen_got_flair_description,
                        R.drawable.achievement_xbox_one_got_flair,
                        15));

                registerAchievement(new OriginAchievement(5041,
                        R.string.achievement_nextgen_top_of_the_class,
                        R.string.achievement_nextgen_top_of_the_class_description,
                        R.drawable.achievement_xbox_one_top_of_the_class,
                        30));

                registerAchievement(new OriginAchievement(5042,
                        R.string.achievement_nextgen_hard_to_get,
                        R.string.achievement_nextgen_hard_to_get_description,
                        R.drawable.achievement_xbox_one_hard_to_get,
                        30));

                registerAchievement(new OriginAchievement(5043,
                        R.string.achievement_nextgen_social_media_star,
                        R.string.achievement_nextgen_social_media_star_description,
                        R.drawable.achievement_xbox_one_social_media_star,
                        30));

                // The last PC entry, mirroring 2044 with 90.
                registerAchievement(new OriginAchievement(5044,
                        R.string.achievement_nextgen_the_best_is_yet_to_come,
                        R.string.achievement_nextgen_the_best_is_yet_to_come_description,
                        R.drawable.achievement_xbox_one_the_best_is_yet_to_come,
                        90));
                // Ends the PC case. Falling through would only reach default, which breaks without
                // registering anything.
                break;
            // Any other Platform value registers nothing, leaving the list as clearAchievements
            // left it.
            default:
                break;
        }
    }
}
