/*
 * Dialog fragment variant that embeds a YouTube player next to the command details. onCreateView
 * uses the command's title to decide whether to add a child YouTubeFragment or hide its container.
 * It then binds the command into ltGameCommand and titles the dialog, relying on DialogFragment
 * having created the dialog before asking for the content view.
 */
package br.com.elrovo.playerguidelib.android.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.share.CommandBinder;
import br.com.elrovo.playerguidelib.android.youtube.YouTubeFragment;
import br.com.elrovo.playerguidelib.util.LocalizedText;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;

public class YouTubeGameCommandDialogFragment extends AbstractGameCommandDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_youtube_game_command, container, false);
        GameCommand command = getCommand();
        // The command title is used as the video id given to YouTubeFragment; a null title hides
        // the player container instead.
        if (command.getTitle() != null) {
            YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getActivity());
            // When the YouTube service is unavailable, the library's error dialog is shown with
            // request code 0, but the player fragment is still added below.
            if (result != YouTubeInitializationResult.SUCCESS) {
                result.getErrorDialog(getActivity(), 0).show();
            }
            YouTubeFragment fragment = YouTubeFragment.newInstance(command.getTitle());
            getChildFragmentManager().beginTransaction().add(R.id.ltYoutubeFragment, fragment).commit();
        } else {
            View youtubeView = view.findViewById(R.id.ltYoutubeFragment);
            youtubeView.setVisibility(View.GONE);
        }

        final CommandBinder commandBinder = new CommandBinder(getActivity(),
                (ViewGroup) view.findViewById(R.id.ltGameCommand),
                getCommand(), getJoystick(), getDegrees(), 1.2f);
        commandBinder.bind();

        String title = LocalizedText.getCachedText(getActivity().getBaseContext(),
                getCommand().getTitleResId());
        // When the fragment is shown as a dialog, getDialog() already exists here, because
        // DialogFragment creates the dialog before inflating the content view.
        getDialog().setTitle(title);
        return view;
    }

}
