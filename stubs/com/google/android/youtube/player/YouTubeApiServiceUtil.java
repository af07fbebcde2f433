/*
 * Stand-in for the video player library: it is served by no registry reached here and needs the
 * video app's player service, so this replacement reports that service missing.
 */
package com.google.android.youtube.player;

import android.content.Context;

public class YouTubeApiServiceUtil {

    /** Always {@link YouTubeInitializationResult#SERVICE_MISSING}. */
    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        return YouTubeInitializationResult.SERVICE_MISSING;
    }
}
