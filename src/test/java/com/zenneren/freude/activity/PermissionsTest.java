/*
 * Walks the first-start permission flow. MainActivity finishes after starting
 * RequestInitializePermissionsActivity for the phone-state permission; once that is granted, it
 * starts RequestLocationAndAudioPermissionsActivity for fine location and the microphone. Grants
 * and denials are set on the application shadow, each next activity is built from the intent its
 * caller started, and results are delivered by calling onRequestPermissionsResult directly. The
 * second test covers the two phone-denial outcomes, chosen by whether the package manager says a
 * rationale should be shown.
 */
package com.zenneren.freude.activity;

import static com.zenneren.freude.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.zenneren.freude.AppTestSupport;
import com.zenneren.freude.R;
import com.zenneren.freude.stub.ShopServer;
import com.zenneren.freude.util.WrapperShared;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Permissions at first start (J26): the phone permission, then once the location and microphone.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    /**
     * The order matters, because the requested permissions are compared with this array element by
     * element.
     */
    private static final String[] LOCATION_AND_MIC = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO};

    private ShopServer server;
    private final Application app = RuntimeEnvironment.getApplication();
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
    public void phoneGrantedThenLocationAndMicAskedOnceEvenIfDenied() throws Exception {
        // Both groups start out denied, so MainActivity has to ask for each of them.
        shadowOf(app).denyPermissions(PHONE);
        shadowOf(app).denyPermissions(LOCATION_AND_MIC);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the phone permission missing, MainActivity finishes as soon as setup completes,
        // leaving the request activity as its next started intent.
        assertTrue(main.isFinishing());
        RequestInitializePermissionsActivity phone = start(main, RequestInitializePermissionsActivity.class);
        assertArrayEquals(new String[]{PHONE}, shadowOf(phone).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(PHONE);
        // The grant is set on the shadow before the callback, so any permission check made inside
        // the callback already sees it as granted.
        phone.onRequestPermissionsResult(1, new String[]{PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(phone.isFinishing());

        main = start(phone, MainActivity.class);
        assertTrue(main.isFinishing());
        // Handling the phone request must have stored KEY_INITIAL_PERMISSION_CHECKED as true by
        // the time the second MainActivity finishes.
        assertTrue(pref.getBoolean("KEY_INITIAL_PERMISSION_CHECKED", false));
        RequestLocationAndAudioPermissionsActivity locationAndMic = start(main, RequestLocationAndAudioPermissionsActivity.class);
        assertArrayEquals(LOCATION_AND_MIC, shadowOf(locationAndMic).getLastRequestedPermission().requestedPermissions);
        int denied = PackageManager.PERMISSION_DENIED;
        // Both results are denied; the activity still finishes and sends the user back instead of
        // asking again.
        locationAndMic.onRequestPermissionsResult(1, LOCATION_AND_MIC, new int[]{denied, denied});
        assertTrue(locationAndMic.isFinishing());

        // back without the permissions: the app goes on with the first registration
        Intent back = shadowOf(locationAndMic).getNextStartedActivity();
        // The default of true makes this check fail if the extra is missing, so the intent back
        // must carry IS_CHECK set to false.
        assertFalse(back.getBooleanExtra(RequestLocationAndAudioPermissionsActivity.IS_CHECK, true));
        MainActivity registering = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        // Start-up then reaches init state 10 and finishes the activity, as it does in the
        // first-start test of StartUpTest.
        assertTrue(waitFor(() -> pref.getInt("KEY_INIT_STATE", 0) == 10));
        assertTrue(waitFor(registering::isFinishing));   // tracking page opened in the browser
        // Clears the pending started intents, so the later null check only sees what the next
        // MainActivity itself starts.
        shadowOf(registering).clearNextStartedActivities();

        // the next start does not ask again
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh MainActivity starts nothing and stays open, because the permission check is not
        // repeated.
        assertNull(shadowOf(next).getNextStartedActivity());
        assertFalse(next.isFinishing());
    }

    @Test
    public void phoneDeniedClosesWithAToastOrSendsToTheAppSettings() throws Exception {
        shadowOf(app).denyPermissions(PHONE);
        PackageManager pm = app.getPackageManager();

        // With the rationale flag true, a denial makes the activity show the phone-permission
        // toast and close without starting anything.
        shadowOf(pm).setShouldShowRequestPermissionRationale(PHONE, true);
        RequestInitializePermissionsActivity once = Robolectric.buildActivity(RequestInitializePermissionsActivity.class).setup().get();
        // setup() has already issued the system permission request; clearing it stops that request
        // from being read as something the denial started.
        shadowOf(once).clearNextStartedActivities();   // the system permission dialog
        once.onRequestPermissionsResult(1, new String[]{PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.toast_msg_denied_phone_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(once.isFinishing());
        assertNull(shadowOf(once).getNextStartedActivity());

        // With the rationale flag false, the activity stays open behind a dialog whose positive
        // button opens this app's details page in the system settings.
        shadowOf(pm).setShouldShowRequestPermissionRationale(PHONE, false);
        RequestInitializePermissionsActivity forGood = Robolectric.buildActivity(RequestInitializePermissionsActivity.class).setup().get();
        shadowOf(forGood).clearNextStartedActivities();
        forGood.onRequestPermissionsResult(1, new String[]{PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(forGood.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(forGood).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.zenneren.freude", settings.getData().toString());
        assertTrue(forGood.isFinishing());
    }

    /** The activity the caller started, created as the system would. */
    private static <T extends android.app.Activity> T start(android.app.Activity caller, Class<T> type) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
