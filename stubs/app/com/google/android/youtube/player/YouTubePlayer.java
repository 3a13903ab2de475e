/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
 * registry serves: the player handed to OnInitializedListener.onInitializationSuccess, with the
 * listener and enum types the app uses. YouTubePlayerView.Player implements it.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void setPlayerStyle(PlayerStyle style);

    /** Loads {@code videoId} and plays it from {@code timeMillis}. */
    void loadVideo(String videoId, int timeMillis);

    void setFullscreenControlFlags(int controlFlags);

    /** Enters or leaves fullscreen, telling the OnFullscreenListener when that changes it. */
    void setFullscreen(boolean fullscreen);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setOnFullscreenListener(OnFullscreenListener listener);

    int getCurrentTimeMillis();

    void release();

    /** What a player is initialized from: YouTubePlayerView. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    enum PlayerStyle {
        DEFAULT
    }

    /** Why playback failed; the stand-in plays nothing, so it never fails. */
    enum ErrorReason {
    }
}
