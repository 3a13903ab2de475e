/*
 * Covers the web tabs and settings page, whose WebViews load nothing under Robolectric. Tests hand
 * page links to the app's WebViewClient through shouldOverrideUrlLoading and JS dialogs to its
 * WebChromeClient, as a loaded page would. Commands are URLs under BASE whose path names the
 * action and whose query carries its data. Results are read back as the current tab, the back
 * stack, pushed fragments tagged by class, dialogs tagged "dialog", and intents taken from the
 * shadow activity. setUp turns popup ads off and writes a shared-preference flag before launch;
 * tearDown destroys the activity, then stops the server in a finally.
 */
package com.zenneren.freude.fragments;

import static com.zenneren.freude.AppTestSupport.launchAtMainMenu;
import static com.zenneren.freude.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.JsResult;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenneren.freude.AppTestSupport;
import com.zenneren.freude.R;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.stub.ShopServer;
import com.zenneren.freude.util.WrapperShared;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/**
 * The shop's web pages in the app (J16), their share and launch links (J18) and the settings page (J21),
 * from the main menu against the shop stand-in. The WebView loads nothing under Robolectric: the tests
 * hand the app's WebViewClient / WebChromeClient what the page would.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopPagesTest {
    private static final String BASE = "http://127.0.0.1:18080/";
    private static final String COUPON = BASE + "page/coupon?shop_id=1";
    /**
     * Encoded so the whole coupon URL, with its own "?" and "=", travels as one url= parameter.
     */
    private static final String COUPON_ENC = Uri.encode(COUPON);

    private final Context app = RuntimeEnvironment.getApplication();
    private ShopServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private FragmentManager fm;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        server.setPopUpAdDisplay(false);
        // Written before launch so the activity already reads it on startup.
        new WrapperShared(app).saveInt(WrapperShared.KEY_DONT_SHOW_AGAIN_RECMD_SETTING, 1);
        controller = launchAtMainMenu();
        activity = controller.get();
        fm = activity.getSupportFragmentManager();
    }

    @After
    public void tearDown() throws Exception {
        try {
            controller.pause().stop().destroy();
        } finally {
            AppTestSupport.stopServer(server);
        }
    }

    @Test
    public void myPageLoadsWithTheTemplateHeaderAndRunsItsCommandLinksAndDialogs() throws Exception {
        // Opening MP loads the mypage URL; the success callbacks then set the header title to the
        // shop name.
        WebView web = openTab("MP");
        assertEquals(BASE + "page/mypage?shop_id=1", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        assertEquals("Freude Tokyo Station", ((TextView) activity.mBinding.header.toolbarTitle).getText().toString());

        // home/loadUrl loads its decoded url parameter into the same WebView.
        assertTrue(link(web, "home/loadUrl?url=" + COUPON_ENC));
        assertEquals(COUPON, shadowOf(web).getLastLoadedUrl());

        // The first hamburger item pushes a WebViewFragment on the introduce page, and its header
        // right button empties the back stack again.
        activity.mBinding.hgMenu.performItemClick(null, 0, 0);
        WebView hamburgerPage = topPage();
        assertEquals(BASE + "page/introduce?shop_id=1", shadowOf(hamburgerPage).getLastLoadedUrl());
        ((View) hamburgerPage.getParent()).findViewById(R.id.header_rightbtn).performClick();
        assertTrue(waitFor(() -> fm.getBackStackEntryCount() == 0));

        // openLaunch pushes a page for the url, and ReturnToHome on that page clears the back
        // stack.
        assertTrue(link(web, "root/openLaunch?url=" + COUPON_ENC));
        assertEquals(COUPON, shadowOf(topPage()).getLastLoadedUrl());
        assertTrue(link(topPage(), "root/ReturnToHome"));
        assertTrue(waitFor(() -> fm.getBackStackEntryCount() == 0));

        // The command is spelled openBrower as the app expects; it opens the url through an
        // outside intent.
        assertTrue(link(web, "appDelegate/openBrower?url=" + COUPON_ENC));
        assertEquals(COUPON, nextStarted().getDataString());

        // Each pair is a command prefix and the tab tag it should switch to.
        String[][] tabLinks = {{"checkin/", "CI"}, {"message/", "MG"}, {"shopmap/loadUrl", "AS"}, {"mypage/loadUrl", "MP"}};
        for (String[] tabLink : tabLinks) {
            assertTrue(link(web, tabLink[0]));
            assertEquals(tabLink[1], activity.mBinding.tabhost.getCurrentTabTag());
        }

        // A tel: link outside BASE is caught too, and only the dialog's positive button starts the
        // dial intent.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:0312345678"));
        assertEquals("DLG_TYPE_CALL_PHONE", dialogType());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("tel:0312345678", nextStarted().getDataString());
        // A plain page under BASE is not a command, so false leaves the WebView to load it.
        assertFalse(link(web, "page/introduce?shop_id=1"));

        boolean[] answered = new boolean[1];
        // JsResult calls this receiver when confirmed or cancelled; answered records getResult.
        JsResult alert = new JsResult(result -> answered[0] = result.getResult());
        // The alert text is split at the title tags: "Notice" becomes the dialog title and
        // "Saved." its message.
        shadowOf(web).getWebChromeClient().onJsAlert(web, BASE, "<title>Notice</title>Saved.", alert);
        assertEquals("JS_ALERT_IN_WEBVIEW", dialogType());
        assertEquals("Notice", dialog().getArguments().getString("title"));
        assertEquals("Saved.", dialog().getArguments().getString("message"));
        // The result is already confirmed while the dialog is still open, before any button is
        // pressed.
        assertTrue(answered[0]);
        press(DialogInterface.BUTTON_POSITIVE);

        JsResult confirm = new JsResult(result -> { });
        shadowOf(web).getWebChromeClient().onJsConfirm(web, BASE, "Delete?", confirm);
        assertEquals("JS_CONFIRM_IN_WEBVIEW", dialogType());
        // The negative button cancels the confirm's JsResult.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(waitFor(() -> shadowOf(confirm).wasCancelled()));
    }

    @Test
    public void pageAlertOfOnlyATitleShowsTheTitleAndBackDoesNotCloseIt() throws Exception {
        WebView web = openTab("MP");
        shadowOf(web).getWebChromeClient().onJsAlert(web, BASE, "<title>Notice</title>", new JsResult(result -> { }));
        assertEquals("JS_ALERT_IN_WEBVIEW", dialogType());
        assertEquals("Notice", dialog().getArguments().getString("title"));
        // With nothing after the title tag the message is an empty string.
        assertEquals("", dialog().getArguments().getString("message"));
        // Back is sent to the dialog itself; after settle it must still be showing.
        dialog().getDialog().onBackPressed();
        AppTestSupport.settle();
        assertTrue(dialog().getDialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);

        WebView settings = openSettings();
        shadowOf(settings).getWebChromeClient().onJsAlert(settings, BASE, "<title>Notice</title>", new JsResult(result -> { }));
        // The same alert inside the settings page uses the settings dialog type.
        assertEquals("JS_ALERT_IN_SETTING", dialogType());
        assertEquals("Notice", dialog().getArguments().getString("title"));
        assertEquals("", dialog().getArguments().getString("message"));
    }

    @Test
    public void offlinePageShowsTheNetworkErrorAndLinksWithoutUrlDoNothing() throws Exception {
        WebView web = openTab("MP");
        // Without a url or post_contents parameter these commands are still consumed, but they
        // push nothing and start nothing.
        for (String command : new String[]{"home/loadUrl", "root/lineShare", "root/twShare"}) {
            assertTrue(link(web, command));
        }
        assertEquals(0, fm.getBackStackEntryCount());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so switching tabs shows the CLOSE_APP dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.changeCurrentTab("AS");
        fm.executePendingTransactions();
        assertEquals("CLOSE_APP", dialogType());
    }

    @Test
    public void shareLinksOpenTheInstalledAppOrItsStorePageAndFacebookGoesThroughCopyAndPost() throws Exception {
        WebView web = openTab("MP");
        String text = "I'm at Freude Tokyo Station";
        String share = "post_contents=" + Uri.encode(text);
        assertTrue(link(web, "root/lineShare?" + share));
        // With the app not installed, lineShare opens its store page instead.
        assertEquals("market://details?id=jp.naver.line.android", nextStarted().getDataString());

        // From here each package has a launcher activity, so the share commands open the apps
        // themselves.
        install("jp.naver.line.android", "com.twitter.android", "com.instagram.android", "com.facebook.katana");
        String encoded = URLEncoder.encode(text, "UTF-8");
        assertTrue(link(web, "root/lineShare?" + share));
        assertEquals("line://msg/text/" + encoded, nextStarted().getDataString());
        assertTrue(link(web, "root/twShare?" + share));
        Intent tweet = nextStarted();
        assertEquals("twitter://post?message=" + encoded, tweet.getDataString());
        assertEquals("com.twitter.android", tweet.getPackage());
        // igShare needs no text and just launches that package's launcher activity.
        assertTrue(link(web, "root/igShare"));
        assertEquals("com.instagram.android", nextStarted().getComponent().getPackageName());
        // launchApp starts the launcher activity of the package named by app_id.
        assertTrue(link(web, "launchApp?app_id=jp.naver.line.android"));
        assertEquals("jp.naver.line.android", nextStarted().getComponent().getPackageName());

        // fbShare pushes PostFaceBookFragment showing the text; posting before copying only shows
        // a toast and starts nothing.
        assertTrue(link(web, "root/fbShare?" + share + "&url=" + COUPON_ENC));
        assertTrue(waitFor(() -> fm.findFragmentByTag(PostFaceBookFragment.class.toString()) != null));
        View post = fm.findFragmentByTag(PostFaceBookFragment.class.toString()).getView();
        assertEquals(text, ((TextView) post.findViewById(R.id.tv_introduce_text)).getText().toString());
        post.findViewById(R.id.ib_postbtn).performClick();
        assertEquals(app.getString(R.string.toast_msg_no_copied), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Copying puts the text on the clipboard and shows a dialog; after that, post sends
        // ACTION_SEND with the url as EXTRA_TEXT to that package.
        post.findViewById(R.id.ib_copybtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        dialogType();
        assertEquals(app.getString(R.string.dlg_msg_copied), dialog().getArguments().getString("message"));
        press(DialogInterface.BUTTON_POSITIVE);
        post.findViewById(R.id.ib_postbtn).performClick();
        Intent send = nextStarted();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(COUPON, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.facebook.katana", send.getPackage());
        post.findViewById(R.id.ib_closebtn).performClick();
        assertTrue(waitFor(() -> fm.findFragmentByTag(PostFaceBookFragment.class.toString()) == null));
    }

    @Test
    public void settingsPageFromTheHeaderRunsItsCommands() throws Exception {
        // The header's right button opens SettingFragment on the settings URL.
        WebView settings = openSettings();
        assertEquals(BASE + "page/settings?shop_id=1", shadowOf(settings).getLastLoadedUrl());
        shadowOf(settings).performSuccessfulPageLoadClientCallbacks();

        JsResult confirm = new JsResult(result -> { });
        shadowOf(settings).getWebChromeClient().onJsConfirm(settings, BASE, "Reset?", confirm);
        assertEquals("JS_CONFIRM_IN_SETTING", dialogType());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(waitFor(() -> shadowOf(confirm).wasCancelled()));
        shadowOf(settings).getWebChromeClient().onJsAlert(settings, BASE, "Saved.", new JsResult(result -> { }));
        assertEquals("JS_ALERT_IN_SETTING", dialogType());
        press(DialogInterface.BUTTON_POSITIVE);

        // These commands push a fragment each: a SuggestionWifiFragment, then a
        // DeviceSettingFragment in MODE_RECMD_FROM_SETTING.
        assertTrue(link(settings, "openDialog/suggestion/wifi"));
        assertTrue(waitFor(() -> fm.findFragmentByTag(SuggestionWifiFragment.class.toString()) != null));
        assertTrue(link(settings, "root/recommendSetting"));
        assertTrue(waitFor(() -> fm.findFragmentByTag(DeviceSettingFragment.class.toString()) != null));
        assertEquals(DeviceSettingFragment.MODE_RECMD_FROM_SETTING,
                fm.findFragmentByTag(DeviceSettingFragment.class.toString()).getArguments().getInt("settingMode"));
        assertTrue(link(settings, "root/ReturnToHome"));
        assertTrue(waitFor(() -> fm.getBackStackEntryCount() == 0));

        activity.changeCurrentTab("MP");
        // firstInstallFinish clears the back stack and leaves the MP tab current.
        assertTrue(link(openSettings(), "root/firstInstallFinish"));
        assertTrue(waitFor(() -> fm.getBackStackEntryCount() == 0));
        assertEquals("MP", activity.mBinding.tabhost.getCurrentTabTag());

        // shopChange stores the new shop id "2" under KEY_CHANGING_SHOP_ID, then opens
        // ContentsDownloadFragment.
        assertTrue(link(openSettings(), "root/shopChange?shop_id=2&txt_version=1&img_version=1"));
        WrapperShared pref = new WrapperShared(app);
        assertEquals("2", pref.getString("KEY_CHANGING_SHOP_ID", ""));
        assertTrue(waitFor(() -> fm.findFragmentByTag(ContentsDownloadFragment.class.toString()) != null));
    }

    /** The page's link to BASE + command, as the WebView hands it to the app. */
    private static boolean link(WebView web, String command) {
        // Relative commands are prefixed with BASE, so "root/igShare" becomes BASE +
        // "root/igShare".
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, BASE + command);
    }

    private WebView openTab(String tag) {
        activity.changeCurrentTab(tag);
        fm.executePendingTransactions();
        // Runs the tab switch now, so the tab fragment's view exists for the lookup.
        return fm.findFragmentByTag(tag).getView().findViewById(R.id.web_view);
    }

    private WebView openSettings() throws Exception {
        activity.mBinding.header.headerRightbtn.performClick();
        assertTrue(waitFor(() -> fm.findFragmentByTag(SettingFragment.class.toString()) != null));
        return fm.findFragmentByTag(SettingFragment.class.toString()).getView().findViewById(R.id.web_view);
    }

    /** Installs the apps with a launcher activity each. */
    private void install(String... packageNames) throws Exception {
        // Each package p gets a PackageInfo and an activity p.Main with a MAIN/LAUNCHER filter, so
        // a launch-intent lookup finds it.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        for (String packageName : packageNames) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = packageName;
            pm.installPackage(info);
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
    }

    private Intent nextStarted() {
        // Each call takes the next started intent off the queue; it fails here when nothing was
        // started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private WebView topPage() throws Exception {
        assertTrue(waitFor(() -> fm.findFragmentByTag(WebViewFragment.class.toString()) != null));
        return fm.findFragmentByTag(WebViewFragment.class.toString()).getView().findViewById(R.id.web_view);
    }

    private AlertDialogFragment dialog() {
        Fragment f = fm.findFragmentByTag("dialog");
        return (f instanceof AlertDialogFragment) ? (AlertDialogFragment) f : null;
    }

    private String dialogType() throws Exception {
        assertTrue(waitFor(() -> dialog() != null));
        return dialog().getArguments().getString("dialogType");
    }

    private void press(int which) throws Exception {
        AlertDialogFragment shown = dialog();
        ((AlertDialog) shown.getDialog()).getButton(which).performClick();
        // Waits until the "dialog" tag is empty or holds another instance, so a press that opens a
        // follow-up dialog also returns.
        assertTrue(waitFor(() -> dialog() != shown));
    }
}
