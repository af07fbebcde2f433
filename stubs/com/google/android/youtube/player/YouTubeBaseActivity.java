/*
 * Stand-in for the video player library: it is served by no registry reached here and needs the
 * video app's player service, so this replacement reports that service missing.
 */
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * The base of a screen that holds a {@link YouTubePlayerView}.
 */
public class YouTubeBaseActivity extends Activity {
}
