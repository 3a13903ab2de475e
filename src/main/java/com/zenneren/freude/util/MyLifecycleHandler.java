/*
 * Counts the activities that are between onStart and onStop, to tell whether any of the app's
 * activities is visible.
 */
package com.zenneren.freude.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * アプリが前面にあるかを、開始中のActivityの数で判断する
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so isApplicationInForeground needs no instance. Every handler shares this one count.
     */
    private static int started = 0;

    public MyLifecycleHandler(Application application) {
        // Each construction resets the count to zero, so the count is right only if the handler is
        // registered before any activity starts.
        started = 0;
    }

    public static boolean isApplicationInForeground() {
        return started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) {
        // Example: A starts (count 1), B starts (2), A stops (1), and the app is still in the
        // foreground.
        started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }
}
