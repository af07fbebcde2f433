package br.com.elrovo.playerguidelib.android.listener;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.fifa17playerguidefree.activity.GuideActivity;
import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.GameSection;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;

@RunWith(RobolectricTestRunner.class)
public class VideoExploreTest {
    static RecyclerView firstCommands(View v) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getChildCount() > 0
                && ((RecyclerView) v).getChildAt(0).findViewById(R.id.ltYoutube) != null) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView f = firstCommands(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }
    @Test
    public void explore() {
        GuideActivity guide = (GuideActivity) Host.newUser(Platform.PS4);
        System.out.println("section " + guide.getCurrentSection());
        for (int id = 33; id <= 38; id++) {
            GameSection s = guide.getRepository().getSection(id);
            for (GameCommand c : s.getCommands()) c.setTitle("vid" + c.getId());
        }
        RecyclerView rv = firstCommands(guide.findViewById(R.id.frame_container));
        System.out.println("rv " + rv);
        rv.getAdapter().notifyDataSetChanged();
        Host.settle();
        View card = rv.getChildAt(0);
        System.out.println(Host.texts(card) + " yt visible " + card.findViewById(R.id.ltYoutube).getVisibility());
        card.findViewById(R.id.ltYoutube).performClick();
        Host.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        System.out.println("popup " + popup + " showing " + (popup != null && popup.isShowing()));
        if (popup != null) {
            View content = popup.getContentView();
            System.out.println(Host.texts(content));
            System.out.println("steps " + ((ViewGroup) content.findViewById(R.id.ltGameCommand)).getChildCount());
            System.out.println("web " + shadowOf((android.webkit.WebView) content.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() + " / " + shadowOf((android.webkit.WebView) content.findViewById(R.id.webview)).getLastLoadData());
        }
        popup.dismiss();
        GameCommand command = guide.getRepository().getSection(33).getCommands().get(0);
        android.os.Bundle args = new android.os.Bundle();
        args.putSerializable("gameCommand", command);
        args.putSerializable("joystick", guide.getJoystick());
        br.com.elrovo.playerguidelib.android.fragment.GameCommandYouTubeFragment f = new br.com.elrovo.playerguidelib.android.fragment.GameCommandYouTubeFragment();
        f.setArguments(args);
        try {
        guide.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, f).commitNow();
        Host.settle();
        System.out.println("frag view " + Host.texts(f.getView()) + " steps " + ((ViewGroup) f.getView().findViewById(R.id.ltGameCommand)).getChildCount());
        System.out.println("dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " " + org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
        } catch (Throwable t) { t.printStackTrace(System.out); }
        try {
        br.com.elrovo.playerguidelib.android.dialog.YouTubeGameCommandDialogFragment d = new br.com.elrovo.playerguidelib.android.dialog.YouTubeGameCommandDialogFragment();
        d.setArguments(new android.os.Bundle(args));
        d.show(guide.getSupportFragmentManager(), "video");
        Host.settle();
        System.out.println("dlg view " + Host.texts(d.getView()) + " steps " + ((ViewGroup) d.getView().findViewById(R.id.ltGameCommand)).getChildCount());
        System.out.println("dialog " + org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
        System.out.println("child " + d.getChildFragmentManager().getFragments());
        } catch (Throwable t) { t.printStackTrace(System.out); }
        try {
        android.content.Intent in = new android.content.Intent(guide, br.com.elrovo.playerguidelib.android.activity.YouTubeActivity.class).putExtra("KEY_VIDEO_ID", "vid1");
        Activity yt = org.robolectric.Robolectric.buildActivity(br.com.elrovo.playerguidelib.android.activity.YouTubeActivity.class, in).setup().get();
        Host.settle();
        System.out.println("yt " + yt.findViewById(R.id.youTubePlayerView) + " dialogs " + org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
        } catch (Throwable t) { t.printStackTrace(System.out); }
        System.out.println("next " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
