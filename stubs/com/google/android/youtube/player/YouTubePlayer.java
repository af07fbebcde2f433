/*
 * Stand-in for the video player library: it is served by no registry reached here and needs the
 * video app's player service, so this replacement reports that service missing.
 */
package com.google.android.youtube.player;

/**
 * A player; never handed out here, as every start fails with the service missing.
 */
public interface YouTubePlayer {

    /** A view or fragment that starts a player. */
    interface Provider {

        /** Answers the listener later on the main looper. */
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** Plays the video already loaded. */
    void play();

    void loadVideo(String videoId);

    void setFlags(int flags);

    void addFlag(int flag);
}
