/*
 * Plays one YouTube video whose id comes from the "KEY_VIDEO_ID" intent extra. onCreate reads the
 * extra and initializes the player view with the DEVELOPER_KEY string resource, passing this
 * activity as the listener. The player then calls back with success, where the video is loaded or
 * resumed, or with failure.
 */
package br.com.elrovo.playerguidelib.android.activity;

import android.os.Bundle;

import br.com.elrovo.playerguidelib.R;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YouTubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private String videoId;

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // Only user-recoverable errors get a dialog, shown with request code 1; any other failure
        // leaves the screen without a player or message.
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(this, 1).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        youTubePlayer.setFlags(1);
        youTubePlayer.addFlag(4);
        youTubePlayer.addFlag(2);

        // With no "KEY_VIDEO_ID" extra, videoId stays null and nothing is loaded. When wasRestored
        // is true, play() is called without an id instead of loadVideo(videoId).
        if (videoId != null) {
            if (wasRestored) {
                youTubePlayer.play();
            } else {
                youTubePlayer.loadVideo(videoId);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);

        Bundle bundle = getIntent().getExtras();
        // The id is read only when the extras exist and contain the key; otherwise videoId stays
        // null.
        if (bundle != null && bundle.containsKey("KEY_VIDEO_ID")) {
            videoId = bundle.getString("KEY_VIDEO_ID");
        }

        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youTubePlayerView);
        youTubePlayerView.initialize(getString(R.string.DEVELOPER_KEY), this);
    }
}
