/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
 * registry serves: the view a video's thumbnail is shown in. When the YouTube app is installed,
 * initialize hands the listener a loader; setVideo on it makes this view show that video (it
 * records the id; no image is fetched) and tells the loader's OnThumbnailLoadedListener, unless
 * the loader was released first. Callbacks arrive later on the main thread, as from the real
 * service.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private String videoId;

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, final OnInitializedListener listener) {
        final YouTubeInitializationResult result =
                YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getContext());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result == YouTubeInitializationResult.SUCCESS) {
                    listener.onInitializationSuccess(YouTubeThumbnailView.this, new Loader());
                } else {
                    listener.onInitializationFailure(YouTubeThumbnailView.this, result);
                }
            }
        });
    }

    /** The video whose thumbnail this view shows, or null until one has loaded. */
    public String getVideoId() {
        return videoId;
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult error);
    }

    private class Loader implements YouTubeThumbnailLoader {

        private OnThumbnailLoadedListener listener;

        private boolean released;

        @Override
        public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
            this.listener = listener;
        }

        @Override
        public void setVideo(final String id) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (released) {
                        return;
                    }
                    videoId = id;
                    if (listener != null) {
                        listener.onThumbnailLoaded(YouTubeThumbnailView.this, id);
                    }
                }
            });
        }

        @Override
        public void release() {
            released = true;
        }
    }
}
