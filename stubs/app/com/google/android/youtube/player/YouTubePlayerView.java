/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
 * registry serves: the view a player is initialized from. When the YouTube app is installed,
 * initialize hands the listener a Player that records what it was asked to play and counts the
 * play position on from where loadVideo started it; otherwise it reports SERVICE_MISSING.
 * Callbacks arrive later on the main thread, as from the real service.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Player player;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        final YouTubeInitializationResult result =
                YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getContext());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result == YouTubeInitializationResult.SUCCESS) {
                    player = new Player();
                    listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
                } else {
                    listener.onInitializationFailure(YouTubePlayerView.this, result);
                }
            }
        });
    }

    /** The player this view handed out, or null until initialize has succeeded. */
    public Player getPlayer() {
        return player;
    }

    public static final class Player implements YouTubePlayer {

        private PlayerStyle playerStyle;

        private String videoId;

        private int startTimeMillis;

        /** Uptime at which the loaded video started playing. */
        private long startedAt;

        private int fullscreenControlFlags;

        private boolean fullscreen;

        private PlayerStateChangeListener playerStateChangeListener;

        private OnFullscreenListener onFullscreenListener;

        private boolean released;

        private Player() {
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            playerStyle = style;
        }

        @Override
        public void loadVideo(String videoId, int timeMillis) {
            this.videoId = videoId;
            startTimeMillis = timeMillis;
            startedAt = SystemClock.uptimeMillis();
        }

        @Override
        public void setFullscreenControlFlags(int controlFlags) {
            fullscreenControlFlags = controlFlags;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            if (this.fullscreen == fullscreen) {
                return;
            }
            this.fullscreen = fullscreen;
            if (onFullscreenListener != null) {
                onFullscreenListener.onFullscreen(fullscreen);
            }
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            playerStateChangeListener = listener;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            onFullscreenListener = listener;
        }

        @Override
        public int getCurrentTimeMillis() {
            if (videoId == null) {
                return 0;
            }
            return (int) (startTimeMillis + SystemClock.uptimeMillis() - startedAt);
        }

        @Override
        public void release() {
            released = true;
        }

        public PlayerStyle getPlayerStyle() {
            return playerStyle;
        }

        /** The video loadVideo was given, or null before it was called. */
        public String getVideoId() {
            return videoId;
        }

        /** Where loadVideo was asked to start playing. */
        public int getStartTimeMillis() {
            return startTimeMillis;
        }

        public int getFullscreenControlFlags() {
            return fullscreenControlFlags;
        }

        public boolean isFullscreen() {
            return fullscreen;
        }

        /** The app's listener, for reporting playback events such as onVideoEnded to it. */
        public PlayerStateChangeListener getPlayerStateChangeListener() {
            return playerStateChangeListener;
        }

        public boolean isReleased() {
            return released;
        }
    }
}
