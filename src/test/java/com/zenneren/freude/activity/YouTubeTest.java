/*
 * Opens a video message from the main menu's message list and checks how YouTubeActivity is
 * started and what it returns. The first test installs a package under the YouTube app's name,
 * clicks the loaded thumbnail and builds the player from the started intent. It then checks the
 * start position and the seek_time that comes back on back and on going full screen. The second
 * test runs without that package and expects a plain AlertDialog error, both in the message detail
 * and in the player, which then holds no player. The helpers find views through fragment tags so
 * they can be polled with waitFor.
 */
package com.zenneren.freude.activity;

import static com.zenneren.freude.AppTestSupport.launchAtMainMenu;
import static com.zenneren.freude.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.zenneren.freude.AppTestSupport;
import com.zenneren.freude.R;
import com.zenneren.freude.fragments.MessageDetailFragment;
import com.zenneren.freude.stub.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Playing a message's video (J20): the detail's YouTube thumbnail opens YouTubeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class YouTubeTest {
    /**
     * The video id carried by the server's video message; both the thumbnail and the player have
     * to report it.
     */
    private static final String VIDEO_ID = "M7lc1UVf-VE";

    private ShopServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Every test starts at the main menu, using the server started just before.
        activity = launchAtMainMenu(server).get();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void thumbnailOpensThePlayerWhichPlaysTheVideoAndReturnsThePosition() throws Exception {
        // Registering a package under the YouTube app's name is what separates this test from the
        // second one, which expects the error dialog without it.
        PackageInfo youTubeApp = new PackageInfo();
        youTubeApp.packageName = "com.google.android.youtube";
        youTubeApp.applicationInfo = new ApplicationInfo();
        youTubeApp.applicationInfo.packageName = youTubeApp.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youTubeApp);
        View detail = openVideoMessage();
        YouTubeThumbnailView thumbnail = detail.findViewById(R.id.youtubethumbnailview);
        assertTrue(waitFor(() -> VIDEO_ID.equals(thumbnail.getVideoId())));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_play_button).getVisibility());

        thumbnail.performClick();
        // The thumbnail starts the player for a result, so the intent is read from the for-result
        // queue.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(YouTubeActivity.class.getName(), intent.getComponent().getClassName());
        YouTubeActivity player = Robolectric.buildActivity(YouTubeActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> player(player) != null));
        assertEquals(VIDEO_ID, player(player).getVideoId());
        // Without a seek_time extra, the player starts at 0.
        assertEquals(0, player(player).getStartTimeMillis());

        // Back finishes the player with RESULT_OK and returns seek_time 0, the position it started
        // from.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        assertEquals(0, shadowOf(player).getResultIntent().getIntExtra("seek_time", -1));

        // going full screen hands the position back, from where the player was started
        YouTubeActivity resumed = Robolectric.buildActivity(YouTubeActivity.class,
                new Intent(intent).putExtra("seek_time", 5000)).setup().get();
        // Passing seek_time 5000 starts playback at 5000 ms; going full screen finishes the
        // activity and returns that same 5000.
        assertTrue(waitFor(() -> player(resumed) != null));
        assertEquals(5000, player(resumed).getStartTimeMillis());
        player(resumed).setFullscreen(true);
        assertTrue(resumed.isFinishing());
        assertEquals(5000, shadowOf(resumed).getResultIntent().getIntExtra("seek_time", -1));
    }

    @Test
    public void withoutTheYouTubeServiceTheErrorDialogIsShown() throws Exception {
        View detail = openVideoMessage();
        // The video frame stays visible even though the error dialog shows up.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_youtube).getVisibility());
        Dialog dialog = errorDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        // Opens the player directly with the video_id extra, checking that it shows the error
        // dialog and holds no player.
        Intent intent = new Intent(activity, YouTubeActivity.class).putExtra("video_id", VIDEO_ID);
        YouTubeActivity player = Robolectric.buildActivity(YouTubeActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> errorDialog() != null));
        assertNull(player(player));
    }

    /** The player's error dialog that is showing (a plain AlertDialog, unlike the progress dialog). */
    private static Dialog errorDialog() {
        // Matching the exact class skips AlertDialog subclasses, such as the progress dialog, and
        // only a dialog still showing counts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getClass() == AlertDialog.class && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    private View openVideoMessage() throws Exception {
        // The MG list has to hold all three of the server's messages before one is clicked;
        // position 1 is the video message.
        assertTrue(waitFor(() -> listView() != null && listView().getAdapter() != null
                && listView().getAdapter().getCount() == 3));
        ListView list = listView();
        // performItemClick needs a view, so the adapter's view for position 1 is built and passed
        // in, with id 0.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        assertTrue(waitFor(() -> detailFragment() != null && detailFragment().getView() != null));
        return detailFragment().getView();
    }

    private ListView listView() {
        Fragment list = activity.getSupportFragmentManager().findFragmentByTag("MG");
        // Stays null until the MG fragment is attached and has its view, so waitFor can poll it
        // safely from the start.
        return (list == null || list.getView() == null) ? null : list.getView().findViewById(R.id.listview);
    }

    private Fragment detailFragment() {
        return activity.getSupportFragmentManager().findFragmentByTag(MessageDetailFragment.class.toString());
    }

    /**
     * Returns the player held by the activity's YouTubePlayerView, or null when it has none, as in
     * the error case.
     */
    private static YouTubePlayerView.Player player(YouTubeActivity activity) {
        return ((YouTubePlayerView) activity.findViewById(R.id.youtube_view)).getPlayer();
    }
}
