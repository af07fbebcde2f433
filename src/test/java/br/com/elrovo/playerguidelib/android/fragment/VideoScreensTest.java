/*
 * Checks the screens that play a command's video on a device where the player service is reported
 * missing: a fragment screen, a dialog fragment and a standalone player activity. Each test starts
 * a new process. A command gets a video when its title is set to the video id video1, and setting
 * the title to null takes the video away, as the dialog test does partway through.
 * assertMissingReported reads the latest alert dialog, checks that it is showing with the
 * missing-service message, and dismisses it so that the next check finds a new one.
 */
package br.com.elrovo.playerguidelib.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.fifa17playerguidefree.activity.GuideActivity;
import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.activity.YouTubeActivity;
import br.com.elrovo.playerguidelib.android.dialog.YouTubeGameCommandDialogFragment;
import br.com.elrovo.playerguidelib.android.youtube.YouTubeFragment;

/** The command video screens, where the video player service is missing. */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    /**
     * The message the missing-service alert must show, compared as a whole string.
     */
    private static final String MISSING = "The video player service is missing on this device.";

    @Before
    public void newProcess() throws Exception {
        Host.newProcess();
    }

    @Test
    public void commandVideoScreenAndDialogSayThePlayerIsMissingAndStillShowTheSteps() {
        GuideActivity guide = (GuideActivity) Host.newUser(Platform.PS4);
        // The first command of section 33 is given the video id video1.
        GameCommand command = guide.getRepository().getSection(33).getCommands().get(0);
        command.setTitle("video1");
        // the views of the steps on the command's own card in the skill moves list
        View card = ((RecyclerView) guide.findViewById(R.id.rvGameCommands)).getChildAt(0);
        // The card's step count is the yardstick every screen below must match; requiring at least
        // one step keeps that comparison meaningful.
        int steps = ((ViewGroup) card.findViewById(R.id.ltGameCommand)).getChildCount();
        assertTrue(steps > 0);

        GameCommandYouTubeFragment screen = new GameCommandYouTubeFragment();
        screen.setArguments(arguments(command, guide));
        // commitNow puts the fragment screen into the frame container at once; it must then report
        // the missing player, still hold its child player fragment and show as many steps as the
        // card.
        guide.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, screen).commitNow();
        Host.settle();
        assertMissingReported();
        assertNotNull(screen.getChildFragmentManager().findFragmentById(R.id.frYoutube));
        assertEquals(steps, ((ViewGroup) screen.getView().findViewById(R.id.ltGameCommand)).getChildCount());

        YouTubeGameCommandDialogFragment dialog = showDialog(guide, command);
        assertMissingReported();
        // The dialog likewise holds a YouTubeFragment child and the same steps, and its title is
        // the juggle command's text, not video1.
        assertTrue(dialog.getChildFragmentManager().findFragmentById(R.id.ltYoutubeFragment) instanceof YouTubeFragment);
        assertEquals(steps, ((ViewGroup) dialog.getView().findViewById(R.id.ltGameCommand)).getChildCount());
        assertEquals("skill_moves_1_star_moves_ball_juggle_while_standing", shadowOf(dialog.getDialog()).getTitle());

        // a command without a video: no player and no report, only the steps
        command.setTitle(null);
        // The first dialog is dismissed and the shadow dialogs are reset, so getLatestDialog can
        // afterwards only return the new one.
        dialog.dismiss();
        ShadowDialog.reset();
        dialog = showDialog(guide, command);
        // Without a video the player container is gone, and no report appears because the latest
        // dialog is the command dialog itself, while the steps stay the same.
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.ltYoutubeFragment).getVisibility());
        assertEquals(dialog.getDialog(), ShadowDialog.getLatestDialog());
        assertEquals(steps, ((ViewGroup) dialog.getView().findViewById(R.id.ltGameCommand)).getChildCount());
    }

    @Test
    public void playerScreenStartsAndSaysThePlayerIsMissing() {
        // The player activity is started with the video id under KEY_VIDEO_ID and taken through
        // setup.
        Intent intent = new Intent().putExtra("KEY_VIDEO_ID", "video1");
        Activity player = Robolectric.buildActivity(YouTubeActivity.class, intent).setup().get();
        Host.settle();
        assertNotNull(player.findViewById(R.id.youTubePlayerView));
        // a missing player service is one the user can mend, so its dialog shows
        assertMissingReported();
        // Reporting the missing service does not finish the activity.
        assertTrue(!player.isFinishing());
    }

    private static Bundle arguments(GameCommand command, GuideActivity guide) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("gameCommand", command);
        arguments.putSerializable("joystick", guide.getJoystick());
        return arguments;
    }

    /**
     * Shows a new dialog for the command and settles before returning it, so that its view and
     * dialog exist.
     */
    private static YouTubeGameCommandDialogFragment showDialog(GuideActivity guide, GameCommand command) {
        YouTubeGameCommandDialogFragment dialog = new YouTubeGameCommandDialogFragment();
        dialog.setArguments(arguments(command, guide));
        dialog.show(guide.getSupportFragmentManager(), "video");
        Host.settle();
        return dialog;
    }

    private static void assertMissingReported() {
        AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(report.isShowing());
        assertEquals(MISSING, shadowOf(report).getMessage().toString());
        report.dismiss();
    }
}
