/*
 * Embeds a YouTube player as a support fragment and loads one video into it once the player is
 * initialized. The video ID comes from saved state, else from the "video" argument set by
 * newInstance, else the field default. onCreate and setVideoId both start initialization, and the
 * success callback then plays or loads that ID, while a user-recoverable failure shows the
 * library's error dialog.
 */
package br.com.elrovo.playerguidelib.android.youtube;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

public class YouTubeFragment extends YouTubePlayerSupportFragment implements YouTubePlayer.OnInitializedListener {

    private String videoId = "8BQ6A_Y9cmY";

    public static YouTubeFragment newInstance(final String video) {
        final YouTubeFragment youTubeFragment = new YouTubeFragment();

        final Bundle params = new Bundle();
        params.putString("video", video);
        youTubeFragment.setArguments(params);

        return youTubeFragment;
    }

    private void initializePlayer() {
        initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    @Override
    public void onInitializationFailure(final YouTubePlayer.Provider provider, final YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(getActivity(), 1).show();
        }
    }

    @Override
    public void onInitializationSuccess(final YouTubePlayer.Provider provider, final YouTubePlayer player,
        final boolean wasRestored) {
        if (videoId != null) {
            // wasRestored means the player kept its earlier state, so play resumes it; a fresh
            // player gets the current ID through loadVideo.
            if (wasRestored) {
                player.play();
            } else {
                player.loadVideo(videoId);
            }
        }
    }

    public void setVideoId(final String videoId) {
        this.videoId = videoId;
        initializePlayer();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();

        // Saved state wins over the arguments, so a recreated fragment keeps the ID last set
        // through setVideoId, not the one it was created with.
        if (savedInstanceState != null && savedInstanceState.containsKey("video")) {
            videoId = savedInstanceState.getString("video");

        } else if (arguments != null && arguments.containsKey("video")) {
            videoId = arguments.getString("video");
        }

        initializePlayer();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("video", videoId);
    }
}
