/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
 * registry serves: loads a video's thumbnail into the YouTubeThumbnailView it was initialized
 * for, then tells its OnThumbnailLoadedListener. YouTubeThumbnailView holds the implementation.
 */
package com.google.android.youtube.player;

public interface YouTubeThumbnailLoader {

    void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener);

    void setVideo(String videoId);

    void release();

    interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }

    /** Why a thumbnail failed to load; the stand-in fetches nothing, so it never fails. */
    enum ErrorReason {
    }
}
