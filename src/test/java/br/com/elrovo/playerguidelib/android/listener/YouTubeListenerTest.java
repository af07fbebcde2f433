/*
 * Checks the video button on a command card in the skill moves list that a new user's main screen
 * opens with. firstCardWithVideo gives the first command of section 33 the video id video1,
 * rebinds the list and returns its first card, whose video button must then be visible. With the
 * intent setting on, a click opens a popup with the card's texts and steps and a page embedding
 * the video, or a no-internet page when there is no active network. With the setting off, the
 * click starts a view intent for the watch page and opens no popup.
 */
package br.com.elrovo.playerguidelib.android.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.fifa17playerguidefree.activity.GuideActivity;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.config.ActionIcons;

/** The video button of a command card, on the skill moves that the main screen opens with. */
@RunWith(RobolectricTestRunner.class)
public class YouTubeListenerTest {

    @Before
    public void newProcess() throws Exception {
        Host.newProcess();
    }

    @Test
    public void videoButtonOpensThePopupWithTheStepsAndTheVideoOrSaysThereIsNoNetwork() {
        View card = firstCardWithVideo((GuideActivity) Host.newUser(Platform.PS4));
        card.findViewById(R.id.ltYoutube).performClick();
        Host.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // The popup repeats the card's texts and step count, and its loaded page holds the embed
        // path for video1.
        assertEquals(Host.texts(card), Host.texts(content));
        assertEquals(((ViewGroup) card.findViewById(R.id.ltGameCommand)).getChildCount(),
                ((ViewGroup) content.findViewById(R.id.ltGameCommand)).getChildCount());
        assertTrue(page(content).contains("/embed/video1?"));
        // Dismissed before the second click, so the popup read afterwards is the new one.
        popup.dismiss();

        // Clearing the active network info makes the next click find no connection.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        card.findViewById(R.id.ltYoutube).performClick();
        Host.settle();
        content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // That page carries the no-internet text and no embed at all.
        assertTrue(page(content).contains("No Internet Access"));
        assertTrue(!page(content).contains("embed"));
    }

    @Test
    public void withTheIntentSettingOffTheVideoButtonStartsTheStandalonePlayer() {
        View card = firstCardWithVideo((GuideActivity) Host.newUser(Platform.XBOX_ONE));
        // The static setting is turned off only around the click and restored in finally, since
        // every later test in the process sees the same field.
        ActionIcons.useYouTubeIntent = false;
        try {
            card.findViewById(R.id.ltYoutube).performClick();
        } finally {
            ActionIcons.useYouTubeIntent = true;
        }
        // The started intent is ACTION_VIEW on a watch URL ending in video1, and no popup window
        // was shown.
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertTrue(player.getDataString().endsWith("/watch?v=video1"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** No command of the guide has a video: the first skill move gets one by code, then the list shows it again. */
    private static View firstCardWithVideo(GuideActivity guide) {
        guide.getRepository().getSection(33).getCommands().get(0).setTitle("video1");
        RecyclerView list = (RecyclerView) guide.findViewById(R.id.rvGameCommands);
        // notifyDataSetChanged followed by settling rebinds the cards, so the first one shows the
        // video button for its new title.
        list.getAdapter().notifyDataSetChanged();
        Host.settle();
        View card = list.getChildAt(0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.ltYoutube).getVisibility());
        return card;
    }

    private static String page(View popup) {
        // Returns the HTML that was last loaded, with a base URL, into the popup's WebView.
        return shadowOf((WebView) popup.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }
}
