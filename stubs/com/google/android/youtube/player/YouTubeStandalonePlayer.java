/*
 * Stand-in for the video player library: it is served by no registry reached here and needs the
 * video app's player service, so this replacement reports that service missing.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class YouTubeStandalonePlayer {

    /**
     * An intent that opens the video's watch address, for the video app or a browser to show; the
     * key, start time, autoplay and lightbox options need the missing player and are not used.
     */
    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId, int timeMillis,
            boolean autoplay, boolean lightboxMode) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId));
    }
}
