/*
 * Launches MainActivity against ShopServer and follows the start-up state stored under
 * KEY_INIT_STATE. The first registration saves the shop and opens the tracking page in a browser,
 * the next launch downloads the template and its zip and shows the device setting screen, and a
 * later state builds the header and tabs. The failure tests cut the network, or make the server
 * refuse or fail a request, and expect an AlertDialogFragment tagged "dialog" whose button closes
 * the activity. State carries over between launches through the shared preferences and the Orma
 * database, so registerDevice replays the first start before the later steps.
 */
package com.zenneren.freude.activity;

import static com.zenneren.freude.AppTestSupport.launch;
import static com.zenneren.freude.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenneren.freude.AppTestSupport;
import com.zenneren.freude.R;
import com.zenneren.freude.fragments.AlertDialogFragment;
import com.zenneren.freude.fragments.DeviceSettingFragment;
import com.zenneren.freude.model.OrmaDatabase;
import com.zenneren.freude.stub.ShopServer;
import com.zenneren.freude.util.OrmaSingleton;
import com.zenneren.freude.util.WrapperShared;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/**
 * The start-up state machine (KEY_INIT_STATE) from the launcher against the shop stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    private ShopServer server;
    private final Context app = RuntimeEnvironment.getApplication();
    private final WrapperShared pref = new WrapperShared(app);

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void firstStartRegistersChoosesTheShopAndOpensTracking() throws Exception {
        // The first start is over when MainActivity finishes after handing the tracking URL to the
        // browser.
        final MainActivity activity = launch().get();
        assertTrue(waitFor(() -> activity.isFinishing()));

        OrmaDatabase db = OrmaSingleton.getOrmaDB(app);
        // Registration leaves one ShopInfoTbl row and two MultiShopTbl rows, with shop 1 selected
        // and init state 10.
        assertEquals(1, db.selectFromShopInfoTbl().count());
        assertEquals(2, db.selectFromMultiShopTbl().count());
        assertEquals(10, pref.getInt("KEY_INIT_STATE", 0));
        assertEquals(1, pref.getInt("KEY_SELECTED_SHOP_ID", 0));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The tracking URL carries the member id that was saved in the shop row, so the test reads
        // it back from the database.
        String memberId = String.valueOf(db.selectFromShopInfoTbl().get(0).member_id);
        assertEquals("http://127.0.0.1:18080/api/tracking?shop_id=1&member_id=" + memberId,
                browser.getData().toString());
    }

    @Test
    public void returningFromTrackingDownloadsTemplateAndZipThenShowsInitialSettings() throws Exception {
        registerDevice();
        final MainActivity activity = launch().get();
        // Both conditions are polled together, so the database is not read before the device
        // setting screen is up.
        assertTrue(waitFor(() -> pref.getInt("KEY_INIT_STATE", 0) == 40
                && activity.getSupportFragmentManager().findFragmentByTag(DeviceSettingFragment.class.toString()) != null));

        OrmaDatabase db = OrmaSingleton.getOrmaDB(app);
        // The template yields one row and four tab menu rows, and the zip's images are unpacked
        // into the app's files directory.
        assertEquals(1, db.selectFromTemplateTbl().count());
        assertEquals(4, db.selectFromTemplateTabMenuTbl().count());
        assertTrue(new File(app.getFilesDir(), "background.png").exists());
        assertTrue(new File(app.getFilesDir(), "header_back.png").exists());
    }

    @Test
    public void setUpAppShowsHeaderAndTabsFromTheTemplate() throws Exception {
        registerDevice();
        final MainActivity first = launch().get();
        assertTrue(waitFor(() -> pref.getInt("KEY_INIT_STATE", 0) == 40));
        // The first activity is finished and the state forced to 60, so the next launch goes
        // straight to building the app screen from the saved template.
        first.finish();
        pref.saveInt("KEY_INIT_STATE", 60);

        MainActivity activity = launch().get();
        assertEquals(View.VISIBLE, activity.mBinding.header.toolBar.getVisibility());
        // Each of the four tab tags has to be registered in the tab host; MG is selected first and
        // its fragment is added.
        for (String tag : new String[]{"MG", "CI", "MP", "AS"}) {
            assertNotNull(shadowOf(activity.mBinding.tabhost).getSpecByTag(tag));
        }
        assertEquals("MG", activity.mBinding.tabhost.getCurrentTabTag());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("MG"));
        String title = ((TextView) activity.mBinding.header.toolbarTitle).getText().toString();
        assertTrue(title.length() > 0);
    }

    @Test
    public void offlineStartShowsTheNetworkErrorAndCloses() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat itself as offline; the dialog is expected at
        // once, without waitFor.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = launch().get();
        AlertDialogFragment dialog = findDialog(activity);
        assertEquals("CLOSE_APP", dialog.getArguments().getString("dialogType"));
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> activity.isFinishing()));
    }

    @Test
    public void refusedRegistrationShowsTheServerMessageAndCloses() throws Exception {
        // The server answers api/initialize with status false and this message, and the dialog has
        // to show the text unchanged.
        server.setStatusFalse("api/initialize", "サービス終了");
        MainActivity activity = launch().get();
        assertTrue(waitFor(() -> findDialog(activity) != null));
        AlertDialogFragment dialog = findDialog(activity);
        assertEquals("サービス終了", dialog.getArguments().getString("message"));
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> activity.isFinishing()));
    }

    @Test
    public void failedRegistrationOrDesignDownloadShowsAnErrorInsteadOfLoading() throws Exception {
        // An HTTP 500 on registration shows the app's own network error message rather than a
        // server text.
        server.setHttpError("api/initialize", 500);
        MainActivity refused = launch().get();
        assertTrue(waitFor(() -> findDialog(refused) != null));
        assertEquals(app.getString(R.string.dlg_msg_network_error), findDialog(refused).getArguments().getString("message"));
        ((androidx.appcompat.app.AlertDialog) findDialog(refused).getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> refused.isFinishing()));

        // An error code of 0 switches the registration error off again so registerDevice can
        // succeed; only the zip download then fails, with 404.
        server.setHttpError("api/initialize", 0);
        server.setHttpError("download/1/contents.zip", 404);
        registerDevice();
        MainActivity activity = launch().get();
        // The test also waits for the progress fragment to go, so the error dialog must replace
        // the loading indicator, not sit underneath it.
        assertTrue(waitFor(() -> findDialog(activity) != null
                && activity.getSupportFragmentManager().findFragmentByTag("progress") == null));
        assertEquals(app.getString(R.string.dlg_msg_error_no_dl_url), findDialog(activity).getArguments().getString("message"));
    }

    /** First start until the tracking page opened, as the user would before coming back. */
    private void registerDevice() throws Exception {
        final MainActivity activity = launch().get();
        assertTrue(waitFor(() -> activity.isFinishing()));
    }

    /**
     * Returns null when nothing is tagged "dialog" or the fragment under that tag is of another
     * type, so it can be used inside waitFor.
     */
    private static AlertDialogFragment findDialog(MainActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("dialog");
        return (f instanceof AlertDialogFragment) ? (AlertDialogFragment) f : null;
    }
}
