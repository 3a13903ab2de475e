/*
 * Drives the check-in tab of MainActivity end to end against a ShopServer started fresh for each
 * test. Tests reach the tab through openCheckInTab, then click views and assert on the fragments
 * and dialogs that appear. Fragments are looked up by the tag Class.toString() and dialogs by the
 * tag "dialog". The system permission dialog is imitated by pausing the activity, dispatching a
 * permission result under the platform's request key, and resuming it. The QR reader is fed codes
 * by building its private barcode tracker through reflection, and its camera is read the same way.
 */
package com.zenneren.freude.fragments;

import static com.zenneren.freude.AppTestSupport.launchAtMainMenu;
import static com.zenneren.freude.AppTestSupport.settle;
import static com.zenneren.freude.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.zenneren.freude.AppTestSupport;
import com.zenneren.freude.R;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.stub.ShopServer;
import com.zenneren.freude.util.OrmaSingleton;
import com.zenneren.freude.util.WrapperShared;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The check-in tab: its buttons and permission steps (J12), QR check-in (J13) and the shop Wi-Fi suggestion (J19).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    /**
     * The application context, used for permission shadows, string resources, the clipboard and
     * preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced in setUp and stopped in tearDown, so no test sees another test's visits, delays or
     * error settings.
     */
    private ShopServer server;

    /**
     * The Wi-Fi suggestion is off by default so that it cannot appear over the check-in tab; only
     * the Wi-Fi tests turn it on, and one of them relies on this default being off.
     */
    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        server.setSuggestionWifiShow(false);
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void checkInTabShowsTheButtonsAndWalksTheCameraPermissionSteps() throws Exception {
        // The controller is kept because answerPermission needs to pause and resume the activity.
        ActivityController<MainActivity> controller = launchAtMainMenu();
        MainActivity activity = controller.get();
        View view = openCheckInTab(activity).getView();
        TextView qrName = view.findViewById(R.id.name_qrcode);
        assertEquals("Check in by QR code", qrName.getText().toString());
        assertEquals(Color.parseColor("#1E6FB8"), qrName.getCurrentTextColor());
        assertEquals("Check in by sound", ((TextView) view.findViewById(R.id.name_sdscan)).getText().toString());
        assertNotNull(((ImageView) view.findViewById(R.id.btn_qrcode)).getDrawable());

        // denied once: the reason is explained
        view.findViewById(R.id.btn_qrcode).performClick();
        // The rationale flag is set after the click but before the answer, so the app reads it
        // while it handles the denial and shows the explaining dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        answerPermission(controller, false);
        // The dialog's text is read from its "message" argument, not from the rendered view.
        assertEquals(app.getString(R.string.dlg_msg_request_camera_permission), dialog(activity).getArguments().getString("message"));
        press(activity, DialogInterface.BUTTON_POSITIVE);

        // denied for good: the app settings are offered
        view.findViewById(R.id.btn_qrcode).performClick();
        // With no rationale, a denial counts as final; the assertion only expects the
        // OPEN_APP_SETTINGS dialog after the following click.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        answerPermission(controller, false);
        view.findViewById(R.id.btn_qrcode).performClick();
        settle();
        assertEquals("OPEN_APP_SETTINGS", dialogType(activity));
        press(activity, DialogInterface.BUTTON_POSITIVE);
        // The positive button of that dialog starts the application-details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // granted: the QR reader opens
        view.findViewById(R.id.btn_qrcode).performClick();
        // answerPermission grants the permission in the shadow application before dispatching, so
        // the app's own permission check also sees it granted.
        answerPermission(controller, true);
        assertNotNull(shown(activity, QRFragment.class));
    }

    /** An interrupted request comes back with no results: the camera is not granted, so no reader opens. */
    @Test
    public void interruptedCameraRequestOpensNoReader() throws Exception {
        ActivityController<MainActivity> controller = launchAtMainMenu();
        MainActivity activity = controller.get();
        openCheckInTab(activity).getView().findViewById(R.id.btn_qrcode).performClick();
        settle();
        // The cancelled result has to carry the request code of the pending request, so it is read
        // from the last request.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        controller.pause();
        // RESULT_CANCELED with no data is what an interrupted request delivers; it has no names or
        // grant results.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode,
                Activity.RESULT_CANCELED, null);
        controller.resume();
        settle();
        assertNull(shown(activity, QRFragment.class));
    }

    /** On this model the device list says to record from the voice-recognition source. */
    @Test
    public void grantedMicrophoneStartsListeningAndOpensTheSoundScreen() throws Exception {
        ShadowBuild.setModel("SO-41B");
        // The flag is stored before launch; the test then expects no recording to start until the
        // sound button is pressed.
        new WrapperShared(app).saveBoolean(WrapperShared.KEY_INITIAL_PERMISSION_CHECKED, true);
        // Audio is denied at launch, so the click below must go through a permission request,
        // which is granted at the answerPermission call.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        final AtomicBoolean listening = new AtomicBoolean();
        // The provider receives each AudioRecord the app opens; compareAndSet from false latches
        // the flag once a record with the voice-recognition source appears, and a later record
        // with another source cannot clear it.
        ShadowAudioRecord.setSourceProvider(record -> {
            listening.compareAndSet(false, record.getAudioSource() == MediaRecorder.AudioSource.VOICE_RECOGNITION);
            return AppTestSupport.QUIET_MICROPHONE;
        });
        ActivityController<MainActivity> controller = launchAtMainMenu();
        MainActivity activity = controller.get();
        View view = openCheckInTab(activity).getView();
        // Nothing may have been recorded just from opening the tab.
        assertFalse(listening.get());

        view.findViewById(R.id.btn_sdscan).performClick();
        answerPermission(controller, true);
        assertNotNull(shown(activity, SDScanFragment.class));
        // The recording is checked through waitFor and not read directly after the click.
        assertTrue(waitFor(listening::get));
    }

    @Test
    public void qrCodeChecksInAndOpensTheAnswerInTheBrowser() throws Exception {
        MainActivity activity = openQrReader();
        // The raw value is handed to the tracker as though the camera had read it.
        readQrCode(activity, "http://shop.example/qr/123");
        // Reading a code first asks for confirmation; only the positive button sends the check-in
        // to the server.
        assertEquals("QR_READ_SUC", dialogType(activity));
        press(activity, DialogInterface.BUTTON_POSITIVE);
        // GO_BROWSER_QR appears only after the server has answered the check-in.
        assertTrue(waitFor(() -> "GO_BROWSER_QR".equals(dialogType(activity))));

        // The server records one visit per accepted check-in; its parameters are the stat "qr",
        // shop id 1, the device id stored in the first ShopInfoTbl row, and the scanned URL
        // unchanged.
        Map<String, String> visit = server.getVisits().get(0);
        assertEquals("qr", visit.get("stat"));
        assertEquals("1", visit.get("shop_id"));
        assertEquals(OrmaSingleton.getOrmaDB(app).selectFromShopInfoTbl().get(0).device_id, visit.get("device_id"));
        assertEquals("http://shop.example/qr/123", visit.get("url"));
        AlertDialog answer = (AlertDialog) dialog(activity).getDialog();
        assertEquals("Open coupon", answer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Close", answer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        press(activity, DialogInterface.BUTTON_POSITIVE);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The coupon link is the server's base URL plus "page/coupon?shop_id=1".
        assertEquals(server.getBaseUrl() + "page/coupon?shop_id=1", browser.getData().toString());
        // Opening the browser also closes the reader.
        assertNull(shown(activity, QRFragment.class));
    }

    /** A refused check-in or an answer with one action leaves the reader open; cancel closes it. */
    @Test
    public void qrCheckInErrorsKeepTheReaderOpenAndCancelClosesIt() throws Exception {
        final MainActivity activity = openQrReader();
        // The server refuses api/setPoint with the message "Not now"; the test waits until the
        // request has arrived and then expects no dialog and the reader still open.
        server.setStatusFalse("api/setPoint", "Not now");
        readQrCode(activity, "http://shop.example/qr/1");
        press(activity, DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> server.getLastParams("api/setPoint") != null));
        settle();
        assertNull(dialogType(activity));
        assertNotNull(shown(activity, QRFragment.class));

        // The reader is closed and opened again so each case starts from a fresh reader.
        reopenQrReader(activity);
        // Passing null lets the next check-in through, as the visit count of 1 below shows; with
        // one action in the answer, no browser dialog follows.
        server.setStatusFalse("api/setPoint", null);
        server.setCheckInActions(1);
        readQrCode(activity, "http://shop.example/qr/2");
        press(activity, DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> server.getVisits().size() == 1));
        settle();
        assertNull(dialogType(activity));
        assertNotNull(shown(activity, QRFragment.class));

        reopenQrReader(activity);
        readQrCode(activity, "http://shop.example/qr/3");
        // The negative button on the confirmation closes the reader; the count staying at 1 shows
        // that nothing was sent for the third code.
        press(activity, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shown(activity, QRFragment.class));
        assertEquals(1, server.getVisits().size());
    }

    /** The shop's close icon already has the header icon size (32 px here): both readers keep showing it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readersKeepTheirCloseIconOfTheHeaderIconSize() throws Exception {
        // Native graphics mode gives the drawables real bitmaps, so isRecycled reflects the
        // bitmap's actual state.
        MainActivity activity = openQrReader();
        assertFalse(closeIcon(shown(activity, QRFragment.class)).isRecycled());
        // The reader is closed with its header button, and the sound reader is then opened from
        // the check-in tab.
        shown(activity, QRFragment.class).getView().findViewById(R.id.header_rightbtn).performClick();
        activity.getSupportFragmentManager().findFragmentByTag("CI").getView().findViewById(R.id.btn_sdscan).performClick();
        settle();
        assertEquals(32, activity.mIconSize);
        assertFalse(closeIcon(shown(activity, SDScanFragment.class)).isRecycled());
    }

    /** The surface changes size again: the reader gives the first camera back before it opens the next. */
    @Test
    public void qrReaderGivesBackTheCameraWhenTheSurfaceChangesAgain() throws Exception {
        // A back-facing camera is registered with id 0 so that the camera source has a camera to
        // open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        QRFragment qr = (QRFragment) shown(openQrReader(), QRFragment.class);
        SurfaceHolder holder = ((SurfaceView) qr.getView().findViewById(R.id.surfaceview)).getHolder();
        // The first size change opens a camera; swapping width and height to 480 by 640 forces a
        // second change with a different size.
        qr.surfaceChanged(holder, PixelFormat.RGBX_8888, 640, 480);
        Camera first = camera(qr);
        qr.surfaceChanged(holder, PixelFormat.RGBX_8888, 480, 640);
        // The earlier camera must have been released, and the one now held must still be open.
        assertTrue(shadowOf(first).isReleased());
        assertFalse(shadowOf(camera(qr)).isReleased());
    }

    @Test
    public void wifiSuggestionShowsTheShopWifiAndCanBeTurnedOff() throws Exception {
        // Turned on before launch so the request made when the tab opens is answered with a
        // suggestion.
        server.setSuggestionWifiShow(true);
        MainActivity activity = launchAtMainMenu().get();
        openCheckInTab(activity);
        // The suggestion appears only after the server answers, so it is waited for.
        assertTrue(waitFor(() -> shown(activity, SuggestionWifiFragment.class) != null));
        View view = shown(activity, SuggestionWifiFragment.class).getView();
        assertEquals("Free Wi-Fi", ((TextView) view.findViewById(R.id.dialogue_text)).getText().toString());
        assertEquals("SSID: Freude_Free_WiFi", ((TextView) view.findViewById(R.id.tv_ssid_text)).getText().toString());
        assertNotNull(((ImageView) view.findViewById(R.id.imgv_wifi_thumbnail)).getDrawable());
        TextView button = view.findViewById(R.id.ib_wifibtn);
        assertEquals("Connect", button.getText().toString());

        // Connect copies the SSID to the clipboard and starts the Wi-Fi settings screen.
        button.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Freude_Free_WiFi", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The never-show-again box is checked, then the root's first child is clicked to close the
        // suggestion; the preference stores 1.
        view.findViewById(R.id.cb_never_show_again_suggestuion_wifi).performClick();
        ((ViewGroup) view).getChildAt(0).performClick();
        settle();
        assertNull(shown(activity, SuggestionWifiFragment.class));
        assertEquals(1, new WrapperShared(app).getInt("KEY_DONT_SHOW_AGAIN_SUGGESTION_WIFI", 0));

        // Leaving for the MG tab and returning asks again, but the stored preference keeps the
        // suggestion hidden even though the server still offers it.
        activity.changeCurrentTab("MG");
        openCheckInTab(activity);
        assertNull(shown(activity, SuggestionWifiFragment.class));
    }

    @Test
    public void wifiSuggestionTheServerDoesNotWantShowsNothing() throws Exception {
        MainActivity activity = launchAtMainMenu().get();
        openCheckInTab(activity);
        assertTrue(waitFor(() -> server.getLastParams("api/getSuggestionWifi") != null));
        settle();
        assertNull(shown(activity, SuggestionWifiFragment.class));
    }

    @Test
    public void wifiSuggestionOfAClosedScreenIsDropped() throws Exception {
        server.setSuggestionWifiShow(true);
        // The answer is held back for 1000 ms so the first screen can be destroyed while its
        // request is still pending.
        server.setDelayMillis("api/getSuggestionWifi", 1000);
        ActivityController<MainActivity> closed = launchAtMainMenu();
        openCheckInTab(closed.get());
        assertTrue(waitFor(() -> server.getLastParams("api/getSuggestionWifi") != null));
        closed.pause().stop().destroy();

        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        openCheckInTab(reopened);
        assertTrue(waitFor(() -> shown(reopened, SuggestionWifiFragment.class) != null));
        // When the reopened screen shows its suggestion, exactly one onNext() line is logged under
        // that tag, so the destroyed screen's delayed answer produced no second one.
        assertEquals(1, ShadowLog.getLogsForTag("ExecuteGetSuggestionWifi").stream()
                .filter(log -> log.msg.contains("onNext()")).count());
    }

    /**
     * Returns the fragment tagged "CI", or null if switching tabs added none.
     */
    private Fragment openCheckInTab(MainActivity activity) {
        activity.changeCurrentTab("CI");
        settle();
        return activity.getSupportFragmentManager().findFragmentByTag("CI");
    }

    /**
     * The camera is granted before launch, so the click opens the reader with no permission
     * request in between.
     */
    private MainActivity openQrReader() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = launchAtMainMenu().get();
        openCheckInTab(activity).getView().findViewById(R.id.btn_qrcode).performClick();
        settle();
        assertNotNull(shown(activity, QRFragment.class));
        return activity;
    }

    /**
     * The header's right button closes the reader; it is asserted gone before the QR button on the
     * check-in tab opens a new one.
     */
    private void reopenQrReader(MainActivity activity) {
        shown(activity, QRFragment.class).getView().findViewById(R.id.header_rightbtn).performClick();
        settle();
        assertNull(shown(activity, QRFragment.class));
        activity.getSupportFragmentManager().findFragmentByTag("CI").getView().findViewById(R.id.btn_qrcode).performClick();
        settle();
    }

    /**
     * Assumes the close icon is a BitmapDrawable; any other drawable type throws
     * ClassCastException here.
     */
    private static Bitmap closeIcon(Fragment reader) {
        return ((BitmapDrawable) ((ImageView) reader.getView().findViewById(R.id.header_rightbtn)).getDrawable()).getBitmap();
    }

    /** The camera the reader's camera source opened. */
    private static Camera camera(QRFragment qr) throws Exception {
        // Reads the private mCameraSource field, then returns the first field of type Camera
        // declared by the source's class, or null if it declares none.
        Field source = QRFragment.class.getDeclaredField("mCameraSource");
        source.setAccessible(true);
        Object cameraSource = source.get(qr);
        for (Field f : cameraSource.getClass().getDeclaredFields()) {
            if (f.getType() == Camera.class) {
                f.setAccessible(true);
                return (Camera) f.get(cameraSource);
            }
        }
        return null;
    }

    /** The barcode detector hands a QR code to the reader's tracker, as the camera would. */
    @SuppressWarnings("unchecked")
    private void readQrCode(MainActivity activity, String rawValue) throws Exception {
        Fragment qr = shown(activity, QRFragment.class);
        // BarcodeTracker is a private non-static inner class, so its constructor takes the
        // enclosing QRFragment as its only parameter.
        Constructor<?> constructor = Class.forName(QRFragment.class.getName() + "$BarcodeTracker")
                .getDeclaredConstructor(QRFragment.class);
        constructor.setAccessible(true);
        Barcode barcode = new Barcode();
        barcode.rawValue = rawValue;
        barcode.format = Barcode.QR_CODE;
        ((Tracker<Barcode>) constructor.newInstance(qr)).onNewItem(1, barcode);
        settle();
    }

    /** The system permission dialog: the activity is paused while it shows, then gets the answer. */
    private void answerPermission(ActivityController<MainActivity> controller, boolean granted) {
        // The request made by the preceding click is read after settle, once it has been issued.
        settle();
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        if (granted) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        // The activity is paused first because the system dialog would have covered it.
        controller.pause();
        // The action and extra keys are the platform's own keys for a permission result; the
        // single result entry answers the single permission each test requests.
        Intent answer = new Intent("android.content.pm.action.REQUEST_PERMISSIONS")
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The "@android:requestPermissions:" prefix routes the result to the activity's permission
        // callback and not to onActivityResult.
        shadowOf(controller.get()).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, answer);
        controller.resume();
        settle();
    }

    /**
     * Fragments are tagged with Class.toString(), for example "class
     * com.zenneren.freude.fragments.QRFragment"; returns null if none is added.
     */
    private static Fragment shown(MainActivity activity, Class<? extends Fragment> fragment) {
        return activity.getSupportFragmentManager().findFragmentByTag(fragment.toString());
    }

    private static AlertDialogFragment dialog(MainActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // Returns null when no fragment has the tag "dialog" or when that fragment is not an
        // AlertDialogFragment.
        return f instanceof AlertDialogFragment ? (AlertDialogFragment) f : null;
    }

    private static String dialogType(MainActivity activity) {
        AlertDialogFragment f = dialog(activity);
        // Returns the "dialogType" argument, for example "QR_READ_SUC", or null when no dialog is
        // shown.
        return f == null ? null : f.getArguments().getString("dialogType");
    }

    private static void press(MainActivity activity, int button) {
        ((AlertDialog) dialog(activity).getDialog()).getButton(button).performClick();
        settle();
    }
}
