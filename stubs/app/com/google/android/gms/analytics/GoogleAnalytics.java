/*
 * Stand-in for Google Analytics (play-services-analytics-impl), which no registry serves in a
 * form that runs with the app's Play services: hands out trackers that record the hits sent.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics sInstance;

    /**
     * The context is never used, unlike in Google Analytics.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
