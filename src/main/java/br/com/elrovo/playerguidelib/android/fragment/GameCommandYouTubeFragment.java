/*
 * Fragment form of the YouTube command screen. onCreate reads the command, joystick and degrees
 * from the arguments. onCreateView checks the YouTube service, inflates a layout that already
 * declares the player fragment, points that player at the command and binds the command details
 * into ltGameCommand.
 */
package br.com.elrovo.playerguidelib.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.share.CommandBinder;
import br.com.elrovo.playerguidelib.android.youtube.YouTubeFragment;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.joystick.Joystick;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;

/**
 * Fragment that shows a game command together with its YouTube video.
 */
public class GameCommandYouTubeFragment extends Fragment {

    private GameCommand command;
    private Joystick joystick;
    private Degrees degrees;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            command = (GameCommand) getArguments().getSerializable("gameCommand");
            joystick = (Joystick) getArguments().getSerializable("joystick");
            degrees = (Degrees) getArguments().getSerializable("degrees");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The availability check runs before inflation, and a failure only shows the library's
        // error dialog with request code 0 while the view is still built.
        YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getActivity());
        if (result != YouTubeInitializationResult.SUCCESS) {
            result.getErrorDialog(getActivity(), 0).show();
        }
        View view = inflater.inflate(R.layout.fragment_game_command_youtube, container, false);

        // The player is found through the child fragment manager right after inflation, not added
        // by a transaction, so the layout must declare it as frYoutube.
        YouTubeFragment youTubeFragment = (YouTubeFragment) getChildFragmentManager()
                .findFragmentById(R.id.frYoutube);
        // The command's title is handed to the player as its video id.
        youTubeFragment.setVideoId(command.getTitle());

        new CommandBinder(getActivity(),
                (ViewGroup) view.findViewById(R.id.ltGameCommand),
                command, joystick, degrees, 1.2f).bind();
        return view;
    }
}
