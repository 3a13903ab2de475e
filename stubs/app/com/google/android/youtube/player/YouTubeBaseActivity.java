/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
 * registry serves: the base activity a YouTubePlayerView lives in. A plain Activity, so
 * DataBindingUtil.setContentView can inflate the player layout into it.
 */
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Empty, unlike the real class, which drives its player views' lifecycle.
 */
public class YouTubeBaseActivity extends Activity {
}
