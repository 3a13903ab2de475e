/*
 * Runs the first-run setup of MainActivity against a ShopServer and checks the KEY_INIT_STATE
 * preference as it moves through 40, 50 and 60. toInitialSettings launches twice: the first launch
 * finishes itself, and the second must reach state 40 with DeviceSettingFragment shown. Later
 * steps are driven by clicking setting rows, sending system results and broadcasts, and calling
 * the WebView client's shouldOverrideUrlLoading with app links. launchSetUpApp reuses that path
 * and then forces state 60 to test a finished install. Fragments are found by the tag
 * Class.toString().
 */
package com.zenneren.freude.fragments;

import static com.zenneren.freude.AppTestSupport.launch;
import static com.zenneren.freude.AppTestSupport.settle;
import static com.zenneren.freude.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Locale;
import java.util.Map;

/**
 * First-run setup from the launcher against the shop stand-in: initial device settings (J3),
 * registration page and install finish (J4), recommended settings (J21), change of shop (J22).
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private ShopServer server;
    /**
     * pref reads and writes the same application preferences the app uses, so tests can both check
     * and preset its state.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final WrapperShared pref = new WrapperShared(app);

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // mLocSettingStatus is static, so a value left by an earlier test could otherwise carry
        // over; -1 is reset before each test.
        DeviceSettingFragment.mLocSettingStatus = -1;
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void initialSettingsTurnEachSettingOnThenNextOpensRegistration() throws Exception {
        // Notifications and Wi-Fi are turned off before launch, so those rows start off; Bluetooth
        // is already off, as the next test relies on.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        ActivityController<MainActivity> controller = toInitialSettings();
        MainActivity activity = controller.get();
        Fragment settings = find(activity, DeviceSettingFragment.class);
        assertEquals("Allow notifications", text(settings, R.id.text_notify));
        assertEquals("Turn on Bluetooth", text(settings, R.id.text_bt));
        assertEquals("Turn on Wi-Fi", text(settings, R.id.text_wifi));
        assertEquals("Turn on location", text(settings, R.id.text_loc));
        assertEquals("Next", text(settings, R.id.text_close));
        assertNotNull(((ImageButton) settings.getView().findViewById(R.id.image_bt)).getDrawable());
        // no NFC-F on this platform: FelicaChecker reports "not equipped"
        assertEquals(View.GONE, settings.getView().findViewById(R.id.felica_settings).getVisibility());

        // The Bluetooth row enables the adapter directly and confirms it with a toast.
        click(settings, R.id.image_bt);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals("BlueTooth : ON", ShadowToast.getTextOfLatestToast());

        // The notification row opens this package's app details; notifications are then enabled,
        // and the pause and resume make the app check again and show its toast.
        click(settings, R.id.image_notify);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.zenneren.freude", details.getData().toString());
        shadowOf(nm).setNotificationsEnabled(true);
        controller.pause().resume();
        assertEquals(app.getString(R.string.enabled_notification), ShadowToast.getTextOfLatestToast());

        // The Wi-Fi row only opens the Wi-Fi panel, so the enabled state is announced with the
        // broadcast the system would send.
        click(settings, R.id.image_wifi);
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(activity).getNextStartedActivity().getAction());
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));

        // Play services would show the location dialog; its answer comes back to MainActivity as request 10
        click(settings, R.id.image_loc);
        shadowOf(activity).callOnActivityResult(10, Activity.RESULT_OK, null);
        settle();
        // All four rows show their "on" texts only after each change above has been reported back.
        assertEquals("Notifications are on", text(settings, R.id.text_notify));
        assertEquals("Bluetooth is on", text(settings, R.id.text_bt));
        assertEquals("Wi-Fi is on", text(settings, R.id.text_wifi));
        assertEquals("Location is on", text(settings, R.id.text_loc));

        // Next with every setting on goes straight to the registration page and stores state 50.
        click(settings, R.id.image_close);
        assertTrue(waitFor(() -> find(activity, WebViewFragment.class) != null));
        assertEquals(50, pref.getInt("KEY_INIT_STATE", 0));
        assertEquals(server.getBaseUrl() + "page/register?shop_id=1",
                shadowOf(webView(find(activity, WebViewFragment.class))).getLastLoadedUrl());
    }

    @Test
    public void nextWithASettingOffAsksFirstAndBootProgress3SkipsRegistration() throws Exception {
        // With boot progress "3" from the server, registration is skipped.
        server.setBootProgress("3");
        MainActivity activity = toInitialSettings().get();
        click(find(activity, DeviceSettingFragment.class), R.id.image_close);   // Bluetooth is still off
        settle();
        AlertDialogFragment dialog = (AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // Pressing Next with a setting still off shows FIN_INIT_SET; its negative button carries
        // on anyway.
        assertEquals("FIN_INIT_SET", dialog.getArguments().getString("dialogType"));
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // The install ends at state 60 on the MG tab, with neither the settings screen nor a
        // registration page.
        assertTrue(waitFor(() -> pref.getInt("KEY_INIT_STATE", 0) == 60 && "MG".equals(activity.mBinding.tabhost.getCurrentTabTag())));
        assertNull(find(activity, DeviceSettingFragment.class));
        assertNull(find(activity, WebViewFragment.class));
    }

    @Test
    public void languageChangedDuringSetUpDownloadsTheTemplateAgain() throws Exception {
        ActivityController<MainActivity> controller = toInitialSettings();
        // A stored language that differs from the device's, together with a deleted background,
        // lets the test see that the template was fetched again.
        pref.saveString("KEY_CURRENT_LANGUAGE", "xx");
        File background = new File(app.getFilesDir(), "background.png");
        assertTrue(background.delete());

        controller.pause().resume();
        // After the resume, the background exists again and the app is back at state 40 on the
        // initial settings.
        assertTrue(waitFor(() -> background.exists() && pref.getInt("KEY_INIT_STATE", 0) == 40
                && find(controller.get(), DeviceSettingFragment.class) != null));
        // The stored language now matches the device locale's language.
        assertEquals(Locale.getDefault().getLanguage(), pref.getString("KEY_CURRENT_LANGUAGE", ""));
    }

    @Test
    public void registrationPageFinishesTheInstallIntoTheMainScreen() throws Exception {
        toInitialSettings().get().finish();
        // State 50 makes the next launch open the registration page again.
        pref.saveInt("KEY_INIT_STATE", 50);   // Next was pressed, then the app closed on the page
        MainActivity activity = launch().get();
        WebView page = webView(find(activity, WebViewFragment.class));
        assertEquals(server.getBaseUrl() + "page/register?shop_id=1", shadowOf(page).getLastLoadedUrl());

        // The registration page finishes the install by navigating to "root/firstInstallFinish",
        // which the WebView client intercepts.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.getBaseUrl() + "root/firstInstallFinish");
        // The install ends at state 60 with the pop-up ad shown, the shop's title, and the MG tab
        // selected.
        assertTrue(waitFor(() -> find(activity, PopUpAdsFragment.class) != null));
        assertEquals(60, pref.getInt("KEY_INIT_STATE", 0));
        assertNull(find(activity, WebViewFragment.class));
        assertEquals("Freude Tokyo Station", ((TextView) activity.mBinding.header.toolbarTitle).getText().toString());
        assertEquals("MG", activity.mBinding.tabhost.getCurrentTabTag());
        View messageTab = shadowOf(shadowOf(activity.mBinding.tabhost).getSpecByTag("MG")).getIndicatorAsView();
        TextView badge = messageTab.findViewById(R.id.tab_badge);
        // The badge is set after the messages arrive, so it is waited for; it shows the three
        // messages the server provides.
        assertTrue(waitFor(() -> badge.getVisibility() == View.VISIBLE));
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void recommendedSettingsAtStartAndFromTheSettingsPage() throws Exception {
        // The pop-up ad is turned off so it cannot cover the settings screen.
        server.setPopUpAdDisplay(false);
        MainActivity activity = launchSetUpApp();
        Fragment atStart = find(activity, DeviceSettingFragment.class);
        // The never-show-again row appears only when the screen opens at start; from the settings
        // page it is hidden.
        assertEquals(View.VISIBLE, atStart.getView().findViewById(R.id.ll_never_show_again).getVisibility());
        click(atStart, R.id.cb_never_show_again);
        click(atStart, R.id.top_close_settings);
        settle();
        assertNull(find(activity, DeviceSettingFragment.class));
        assertEquals(1, pref.getInt("KEY_DONT_SHOW_AGAIN_RECMD_SETTING", 0));   // versionCode

        // The settings page opens the recommended settings through the "root/recommendSetting"
        // link; closing them returns to SettingFragment.
        WebView settingsPage = openSettingsPage(activity);
        shadowOf(settingsPage).getWebViewClient().shouldOverrideUrlLoading(settingsPage, server.getBaseUrl() + "root/recommendSetting");
        settle();
        Fragment fromSettings = find(activity, DeviceSettingFragment.class);
        assertEquals(View.GONE, fromSettings.getView().findViewById(R.id.ll_never_show_again).getVisibility());
        click(fromSettings, R.id.top_close_settings);
        settle();
        assertNull(find(activity, DeviceSettingFragment.class));
        assertNotNull(find(activity, SettingFragment.class));

        activity.finish();
        // A new launch no longer shows the recommended settings, because the preference was
        // stored.
        MainActivity again = launch().get();
        assertNull(find(again, DeviceSettingFragment.class));
    }

    @Test
    public void shopChangeLinkDownloadsTheOtherShopAndRestarts() throws Exception {
        server.setPopUpAdDisplay(false);
        MainActivity activity = launchSetUpApp();
        // The three messages must be stored before the change, so that the count of 0 afterwards
        // shows they were cleared.
        assertTrue(waitFor(() -> OrmaSingleton.getOrmaDB(app).selectFromMessageTbl().count() == 3));
        WebView settingsPage = openSettingsPage(activity);
        // The link carries the new shop id and the versions the app sends back when it asks for
        // the template.
        shadowOf(settingsPage).getWebViewClient().shouldOverrideUrlLoading(settingsPage,
                server.getBaseUrl() + "root/shopChange?shop_id=2&txt_version=1&img_version=1");

        // the download's thread finishes the screen, then starts the new one
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertTrue(activity.isFinishing());
        Map<String, String> asked = server.getLastParams("api/getTemplate");
        assertEquals("2", asked.get("shop_id"));
        assertEquals("1", asked.get("txt_version"));
        // After the change, the messages are cleared, shop 2 is selected, the state is 60, and
        // KEY_CHANGING_SHOP_ID is emptied.
        assertEquals(0, OrmaSingleton.getOrmaDB(app).selectFromMessageTbl().count());
        assertEquals(2, pref.getInt("KEY_SELECTED_SHOP_ID", 0));
        assertEquals(60, pref.getInt("KEY_INIT_STATE", 0));
        assertEquals("", pref.getString("KEY_CHANGING_SHOP_ID", ""));

        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent is built into a new MainActivity, whose title shows the other shop.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("Freude Osaka Umeda", ((TextView) restarted.mBinding.header.toolbarTitle).getText().toString());
    }

    @Test
    public void shopChangeWithANonNumericShopIdIsRefusedAndKeepsTheShop() throws Exception {
        server.setPopUpAdDisplay(false);
        MainActivity activity = launchSetUpApp();
        activity.changeCurrentTab("MP");
        settle();
        WebView myPage = webView(activity.getSupportFragmentManager().findFragmentByTag("MP"));
        // shouldOverrideUrlLoading returns true, so the app handles the link itself rather than
        // loading it in the WebView.
        assertTrue(shadowOf(myPage).getWebViewClient().shouldOverrideUrlLoading(myPage,
                server.getBaseUrl() + "root/shopChange?shop_id=abc&txt_version=1&img_version=1"));

        // The template request is still sent with "abc" as the shop id.
        assertTrue(waitFor(() -> "abc".equals(server.getLastParams("api/getTemplate").get("shop_id"))));
        settle();
        // The app is left at state 20 with shop 1 still selected, one template row, and the screen
        // not finishing.
        assertEquals(20, pref.getInt("KEY_INIT_STATE", 0));
        assertEquals(1, pref.getInt("KEY_SELECTED_SHOP_ID", 0));
        assertEquals(1, OrmaSingleton.getOrmaDB(app).selectFromTemplateTbl().count());
        assertFalse(activity.isFinishing());
    }

    /** First start, then back from the tracking page: template and ZIP lead to the initial settings (state 40). */
    private ActivityController<MainActivity> toInitialSettings() throws Exception {
        // The first launch finishes itself, and only the second launch continues the setup.
        MainActivity first = launch().get();
        assertTrue(waitFor(first::isFinishing));
        ActivityController<MainActivity> controller = launch();
        // The test waits until both state 40 is stored and the settings fragment is added.
        assertTrue(waitFor(() -> pref.getInt("KEY_INIT_STATE", 0) == 40
                && find(controller.get(), DeviceSettingFragment.class) != null));
        settle();
        // Clears the activities started during setup, so a later getNextStartedActivity returns
        // only the ones the test itself causes.
        shadowOf(controller.get()).clearNextStartedActivities();
        return controller;
    }

    /** A launch once the install has finished (state 60). */
    private MainActivity launchSetUpApp() throws Exception {
        // The full setup runs first so that the template and its files exist; state 60 then marks
        // the install as finished.
        toInitialSettings().get().finish();
        pref.saveInt("KEY_INIT_STATE", 60);
        MainActivity activity = launch().get();
        settle();
        return activity;
    }

    /** The header's right button opens the template's setting_url in SettingFragment. */
    private static WebView openSettingsPage(MainActivity activity) {
        // Returns the WebView of the SettingFragment opened by the header's right button; it
        // throws if the fragment was not added.
        activity.mBinding.header.headerRightbtn.performClick();
        settle();
        return webView(find(activity, SettingFragment.class));
    }

    private static Fragment find(MainActivity activity, Class<? extends Fragment> type) {
        // Tags are Class.toString(), for example "class
        // com.zenneren.freude.fragments.WebViewFragment"; returns null when no fragment has that
        // tag.
        return activity.getSupportFragmentManager().findFragmentByTag(type.toString());
    }

    private static WebView webView(Fragment fragment) {
        return fragment.getView().findViewById(R.id.web_view);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static void click(Fragment fragment, int id) {
        // settle() follows each click so that work the click posts is run before the test asserts.
        fragment.getView().findViewById(id).performClick();
        settle();
    }
}
