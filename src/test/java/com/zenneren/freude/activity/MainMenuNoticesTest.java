/*
 * Drives MainActivity against a local ShopServer on a fixed loopback address and checks what the
 * main menu shows from the server's answers: the pop-up ad and its link, the newer-version dialog
 * that leads to the store, the maintenance page when the shop is stopped, and the device list that
 * sets the recording device. Each test starts activities through AppTestSupport and records their
 * controllers, so tearDown can pause, stop and destroy them before the server is stopped. waitFor
 * polls for the fragments and preference values that background requests produce. loadDeviceList
 * calls DeviceInfoLoaderTask directly and collects what its callback receives.
 */
package com.zenneren.freude.activity;

import static com.zenneren.freude.AppTestSupport.launch;
import static com.zenneren.freude.AppTestSupport.launchAtMainMenu;
import static com.zenneren.freude.AppTestSupport.settle;
import static com.zenneren.freude.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenneren.freude.AppTestSupport;
import com.zenneren.freude.R;
import com.zenneren.freude.api.DeviceInfoLoaderTask;
import com.zenneren.freude.fragments.AlertDialogFragment;
import com.zenneren.freude.fragments.PopUpAdsFragment;
import com.zenneren.freude.fragments.WebViewFragment;
import com.zenneren.freude.stub.ShopServer;
import com.zenneren.freude.util.WrapperShared;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the main menu checks at start against the shop stand-in: the pop-up ad (J23), a newer app
 * version and the shop's maintenance (J24), the device list (J25).
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuNoticesTest {
    /**
     * Loopback address of the test server; the expected link and page URLs are built from it, so
     * those checks fail if the app resolves them against another host or port.
     */
    private static final String BASE = "http://127.0.0.1:18080/";

    private final Context app = RuntimeEnvironment.getApplication();
    private final WrapperShared pref = new WrapperShared(app);
    /**
     * Holds every controller a test started, so tearDown can take each activity through pause,
     * stop and destroy even when an assertion failed partway through.
     */
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // The pop-up ad is off by default; only the pop-up test switches it on, and only after it
        // has checked that a launch without it shows no ad fragment.
        server.setPopUpAdDisplay(false);
        // Saved before any activity is launched, so the value is already in place when
        // MainActivity starts.
        pref.saveInt(WrapperShared.KEY_DONT_SHOW_AGAIN_RECMD_SETTING, 1);
    }

    @After
    public void tearDown() throws Exception {
        // The finally stops the server even when tearing down an activity throws, so the next test
        // can start it again at the same fixed address.
        try {
            for (ActivityController<MainActivity> controller : controllers) {
                controller.pause().stop().destroy();
            }
        } finally {
            AppTestSupport.stopServer(server);
        }
    }

    @Test
    public void popUpAdShowsTheServersAdWithLinksAndCloses() throws Exception {
        // First launch with ads off: once pending work has settled, no PopUpAdsFragment may be
        // attached.
        MainActivity noAd = start(launchAtMainMenu());
        settle();
        assertNull(noAd.getSupportFragmentManager().findFragmentByTag(PopUpAdsFragment.class.toString()));

        // Ads are switched on only for the second launch, so the two activities in this test see
        // different server answers.
        server.setPopUpAdDisplay(true);
        MainActivity activity = start(launch());
        FragmentManager fm = activity.getSupportFragmentManager();
        // The fragment is tagged with PopUpAdsFragment.class.toString(), which is "class "
        // followed by the full class name, so every lookup has to use the same expression.
        assertTrue(waitFor(() -> fm.findFragmentByTag(PopUpAdsFragment.class.toString()) != null));
        View ad = fm.findFragmentByTag(PopUpAdsFragment.class.toString()).getView();
        assertEquals("Spring campaign at Freude Tokyo Station", ((TextView) ad.findViewById(R.id.popup_title)).getText().toString());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.popup_image).getVisibility());
        TextView subject = ad.findViewById(R.id.popup_subject);
        Spanned text = (Spanned) subject.getText();
        // The subject text must hold exactly one ClickableSpan; clicking it has to start an
        // activity whose data is the coupon page under BASE for shop_id=1.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(subject);
        assertEquals(BASE + "page/coupon?shop_id=1", shadowOf(activity).getNextStartedActivity().getDataString());

        // Closing removes the fragment through the fragment manager, so the test polls for its
        // absence instead of checking at once.
        ad.findViewById(R.id.popup_close_btn).performClick();
        assertTrue(waitFor(() -> fm.findFragmentByTag(PopUpAdsFragment.class.toString()) == null));
    }

    @Test
    public void newerVersionLeadsToThePlayStore() throws Exception {
        // The server reports 1.0.1 as the latest version; the test expects the app to treat this
        // as newer and show an AlertDialogFragment of type LATEST_APP under the tag "dialog".
        server.setLatestAppVersion("1.0.1");
        MainActivity activity = start(launchAtMainMenu());
        FragmentManager fm = activity.getSupportFragmentManager();
        assertTrue(waitFor(() -> fm.findFragmentByTag("dialog") != null));
        AlertDialogFragment dialog = (AlertDialogFragment) fm.findFragmentByTag("dialog");
        assertEquals("LATEST_APP", dialog.getArguments().getString("dialogType"));
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The store intent is only started once the click has been handled, so the test waits for
        // it before reading the market URI with the app's package id.
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.zenneren.freude", store.getDataString());
    }

    @Test
    public void newerVersionAnsweredWhileInTheBackgroundIsShownOnReturn() throws Exception {
        server.setLatestAppVersion("1.0.1");
        // Delaying the version answer by 5000 ms gives the test time to stop the activity before
        // the reply arrives.
        server.setDelayMillis("api/getLatestAppVersion", 5000);
        ActivityController<MainActivity> controller = launchAtMainMenu();
        FragmentManager fm = start(controller).getSupportFragmentManager();
        // The activity is paused and stopped right after it starts, so the answer arrives while it
        // is in the background; the dialog fragment must still be added then.
        controller.pause().stop();
        assertTrue(waitFor(() -> fm.findFragmentByTag("dialog") != null));
        // Bringing the activity back through start and resume must leave the same tagged dialog
        // showing.
        controller.start().resume();
        settle();
        AlertDialogFragment dialog = (AlertDialogFragment) fm.findFragmentByTag("dialog");
        assertEquals("LATEST_APP", dialog.getArguments().getString("dialogType"));
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void stoppedShopShowsTheMaintenancePageThatBackDoesNotLeave() throws Exception {
        // The first launch runs with the shop still running; the stop state is set only after it,
        // so only the second launch sees it.
        start(launchAtMainMenu());
        server.setServiceStopState("1");
        // A launch that gets service stop state "1" must open WebViewFragment in maintenance mode.
        MainActivity activity = start(launch());
        WebViewFragment page = maintenancePage(activity);
        assertTrue(page.isMaintenanceMode());
        // Back during maintenance has to keep the same fragment instance and must not finish the
        // activity.
        activity.onBackPressed();
        settle();
        assertSame(page, maintenancePage(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void stoppedShopAtTemplateDownloadShowsTheMaintenancePage() throws Exception {
        // The first plain launch runs until the activity finishes; the stop flag is set only after
        // that, so the second launch meets it at the template download.
        MainActivity first = start(launch());
        assertTrue(waitFor(first::isFinishing));
        server.setServiceStopState("1");
        MainActivity activity = start(launch());
        maintenancePage(activity);
        // The init state stays at the tracking-success value, which shows that the maintenance
        // page stopped start-up before it could move on.
        assertEquals(WrapperShared.VAL_INIT_STATE_SUC_TRACKING, pref.getInt(WrapperShared.KEY_INIT_STATE, 0));
    }

    @Test
    public void deviceListFromTheServerSetsTheRecordingDeviceAndFelica() throws Exception {
        // Sets the device model through Robolectric's ShadowBuild; for this model the test expects
        // the server's device list to store recording device 6 and to mark FeliCa as supported.
        ShadowBuild.setModel("SO-41B");
        MainActivity activity = start(launchAtMainMenu());
        assertTrue(waitFor(() -> pref.getInt(WrapperShared.KEY_RECORDING_DEVICE, 0) == 6));
        assertTrue(activity.mFelicaSupported);
    }

    @Test
    public void deviceListIsEmptyWhenMissingAndNullForABadUrl() throws Exception {
        // A file the server does not have yields an empty map, while a string that is not a URL
        // yields a null result.
        Map<String, String[]> missing = loadDeviceList(BASE + "data/none.csv");
        assertTrue(missing.isEmpty());
        assertNull(loadDeviceList("not a url"));
    }

    /**
     * Records the controller for tearDown, then returns its activity.
     */
    private MainActivity start(ActivityController<MainActivity> controller) {
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Waits for the WebViewFragment, checks that its WebView last loaded the stop page for shop 1,
     * and returns the fragment so callers can compare instances.
     */
    private static WebViewFragment maintenancePage(MainActivity activity) throws Exception {
        FragmentManager fm = activity.getSupportFragmentManager();
        assertTrue(waitFor(() -> fm.findFragmentByTag(WebViewFragment.class.toString()) != null));
        WebViewFragment page = (WebViewFragment) fm.findFragmentByTag(WebViewFragment.class.toString());
        WebView web = page.getView().findViewById(R.id.web_view);
        assertEquals(BASE + "page/stop?shop_id=1", shadowOf(web).getLastLoadedUrl());
        return page;
    }

    /**
     * Runs DeviceInfoLoaderTask on the URL with a callback that ignores everything except
     * postExecute. The result is added to a list so the anonymous class can hand it out, and
     * waitFor polls until the list has an entry. A null result still becomes an entry, which is
     * how the bad-URL case returns null.
     */
    private static Map<String, String[]> loadDeviceList(String url) throws Exception {
        List<Map<String, String[]>> results = new ArrayList<>();
        new DeviceInfoLoaderTask(new DeviceInfoLoaderTask.AsyncTaskCallback() {
            @Override
            public void preExecute() { }

            @Override
            public void progressUpdate(int progress) { }

            @Override
            public void cancel() { }

            @Override
            public void postExecute(Map<String, String[]> result) {
                results.add(result);
            }
        }).execute(url);
        assertTrue(waitFor(() -> !results.isEmpty()));
        return results.get(0);
    }
}
