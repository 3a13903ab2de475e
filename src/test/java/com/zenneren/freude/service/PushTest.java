/*
 * Tests push handling and the device token upload against a stub shop server. Each push is a
 * Bundle from push(), wrapped in a RemoteMessage and handed straight to a newly created listener
 * service. Results are read from the shadow NotificationManager, from the fragment tagged
 * "dialog", and from fragments tagged by class. Whether MainActivity is in the foreground,
 * stopped, absent or not yet set up decides whether a push becomes a notification, a dialog or
 * nothing. The token test forces failures on the stub server and reads WrapperShared preferences
 * to see when a send is retried and when it is skipped.
 */
package com.zenneren.freude.service;

import static com.zenneren.freude.AppTestSupport.launch;
import static com.zenneren.freude.AppTestSupport.launchAtMainMenu;
import static com.zenneren.freude.AppTestSupport.settle;
import static com.zenneren.freude.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.zenneren.freude.AppTestSupport;
import com.zenneren.freude.R;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.fragments.AlertDialogFragment;
import com.zenneren.freude.fragments.MessageDetailFragment;
import com.zenneren.freude.fragments.WebViewFragment;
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

import java.util.List;
import java.util.Map;

/**
 * Push messages (J10: MyFcmListenerService → notification or in-app dialog) and the device
 * token sent to the shop server (J11).
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private ShopServer server;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Reads the same shared preferences the app writes.
     */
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inTheBackgroundAPushNotifiesAndTheNotificationOpensTheMessage() throws Exception {
        ActivityController<MainActivity> menu = launchAtMainMenu(server);
        // Waits until the app has stored the server's three messages before sending it to the
        // background.
        assertTrue(waitFor(() -> OrmaSingleton.getOrmaDB(app).selectFromMessageTbl().count() == 3));
        // Pause and stop put the app in the background.
        menu.pause().stop();
        receive(push("3", "1", "[]")); // type 3 is only shown in the app: when it comes back
        settle();
        // The type-3 push posted no notification while the app was stopped.
        assertTrue(notifications().isEmpty());
        // On return to the foreground the held type-3 push shows as a dialog.
        menu.restart().resume();
        assertTrue(waitFor(() -> dialog(menu.get()) != null));
        menu.pause().stop();

        // Two actions; the second one's URL names message 102 on the stub server.
        receive(push("1", "1", "[{\"button\":\"Close\",\"url\":\"\"},"
                + "{\"button\":\"Read\",\"url\":\"" + server.getBaseUrl() + "message?message_id=102\"}]"));
        List<Notification> notifications = notifications();
        assertEquals(1, notifications.size());
        assertEquals("New video", notifications.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(notifications.get(0).getLargeIcon()); // the app icon, decoded as a bitmap
        // The intent saved inside the notification's PendingIntent, marked as coming from a push.
        Intent tap = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        assertTrue(tap.getBooleanExtra("KEY_FROM_PUSH", false));

        menu.destroy(); // the tap's CLEAR_TOP starts MainActivity anew
        // Building the activity from the tap intent, as tapping the notification would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertTrue(waitFor(() -> dialog(activity) != null));
        assertEquals("Watch our new video", dialog(activity).getArguments().getString("message"));
        // The positive button follows the Read action, so its URL opens message 102 in the detail
        // fragment.
        press(activity, DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> detailSubject(activity) != null));
        assertEquals("Our autumn menu on video", detailSubject(activity));
    }

    @Test
    public void inTheForegroundAPushShowsTheDialogButABrokenOneIsDroppedAndAnotherShopsOffersTheChange() throws Exception {
        MainActivity activity = launchAtMainMenu(server).get();
        receive(push("1", "1", "[]"));
        assertTrue(waitFor(() -> dialog(activity) != null));
        assertEquals(AlertDialogFragment.DLG_TYPE_RECEIVE_MSG, dialog(activity).getArguments().getString("dialogType"));
        assertEquals("Watch our new video", dialog(activity).getArguments().getString("message"));
        // A push received in the foreground shows a dialog and posts no notification.
        assertTrue(notifications().isEmpty());
        press(activity, DialogInterface.BUTTON_POSITIVE);
        // With no actions, pressing the positive button just closes the dialog.
        assertTrue(waitFor(() -> dialog(activity) == null));

        // Truncated action JSON: the push is dropped without a dialog or a crash.
        receive(push("1", "1", "[{\"button\":"));
        settle();
        assertNull(dialog(activity));

        // shop_id "2" differs from the "1" the other pushes use, so the app offers the change-shop
        // dialog with message_other_shop.
        Bundle other = push("1", "2", "[]");
        String change = server.getBaseUrl() + "page/settings?shop_id=2";
        // Replaces the default empty list with one Change action pointing to the settings page for
        // shop 2.
        other.putString("action_other_shop", "[{\"button\":\"Change\",\"url\":\"" + change + "\"}]");
        receive(other);
        assertTrue(waitFor(() -> dialog(activity) != null));
        assertEquals(AlertDialogFragment.DLG_TYPE_CHANGE_SHOP, dialog(activity).getArguments().getString("dialogType"));
        assertEquals("News from Osaka", dialog(activity).getArguments().getString("message"));
        press(activity, DialogInterface.BUTTON_POSITIVE);
        // The positive button opens the web view with the Change URL and the message_change_shop
        // prompt.
        assertTrue(waitFor(() -> fragment(activity, WebViewFragment.class) != null));
        Bundle page = fragment(activity, WebViewFragment.class).getArguments();
        assertEquals(change, page.getString("KEY_OPEN_URL"));
        assertEquals("Change to the Osaka shop?", page.getString("KEY_CHANGE_SHOP_MSG"));
    }

    @Test
    public void aPushWithoutTypeIsDroppedAndOneWithoutActionsShowsWithOk() throws Exception {
        MainActivity activity = launchAtMainMenu(server).get();
        Bundle noType = push("1", "1", "[]");
        // message_id carries the push type; without it the push is dropped.
        noType.remove("message_id");
        receive(noType);
        settle();
        assertNull(dialog(activity));

        Bundle noActions = push("1", "1", "[]");
        // With neither action key, the message still shows as a dialog.
        noActions.remove("action");
        noActions.remove("action_other_shop");
        receive(noActions);
        assertTrue(waitFor(() -> dialog(activity) != null));
        assertEquals("Watch our new video", dialog(activity).getArguments().getString("message"));
    }

    @Test
    public void eachNotificationOpensItsOwnPush() throws Exception {
        // No activity is launched, so both pushes become notifications.
        receive(push("1", "1", "[]"));
        Bundle second = push("1", "1", "[]");
        second.putString("title", "Summer hours");
        receive(second);
        List<Notification> notifications = notifications();
        assertEquals(2, notifications.size());
        for (Notification notification : notifications) {
            // Each tap intent carries its own title; if the two notifications shared one
            // PendingIntent, the first would carry "Summer hours" and this check would fail.
            assertEquals(notification.extras.getString(Notification.EXTRA_TITLE),
                    shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("KEY_TITLE"));
        }
    }

    @Test
    public void beforeTheAppIsSetUpAForegroundPushIsDropped() throws Exception {
        // The first launch finishes itself; it is torn down before the second launch.
        ActivityController<MainActivity> first = launch();
        assertTrue(waitFor(() -> first.get().isFinishing()));
        first.pause().stop().destroy();
        MainActivity settings = launch().get();
        // Pushes only after KEY_INIT_STATE reads 40, while the app is still short of the main
        // menu.
        assertTrue(waitFor(() -> pref.getInt(WrapperShared.KEY_INIT_STATE, 0) == 40));
        receive(push("1", "1", "[]"));
        settle();
        // Neither a dialog nor a notification results.
        assertNull(dialog(settings));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void theDeviceTokenIsSentOnceAndAgainAfterAFailedSend() throws Exception {
        MainActivity activity = launchAtMainMenu(server).get();
        String deviceId = OrmaSingleton.getOrmaDB(app).selectFromShopInfoTbl().get(0).device_id;

        // The stub answers the token call with status false and "busy".
        server.setStatusFalse("api/updateDeviceToken", "busy");
        activity.sendDeviceToken("token-1");
        // A failed send sets the failure flag and stores no registered token.
        assertTrue(waitFor(() -> pref.getBoolean(WrapperShared.KEY_IS_FAILED_TO_SEND_TOKEN, false)));
        assertEquals("", pref.getString(WrapperShared.KEY_REGISTERD_FCM_TOKEN, ""));

        // null removes the forced failure, so the same token is sent again and now succeeds.
        server.setStatusFalse("api/updateDeviceToken", null);
        activity.sendDeviceToken("token-1");
        assertTrue(waitFor(() -> "token-1".equals(pref.getString(WrapperShared.KEY_REGISTERD_FCM_TOKEN, ""))));
        // The stub server keeps tokens keyed by device_id.
        assertEquals("token-1", server.getDeviceTokens().get(deviceId));
        assertFalse(pref.getBoolean(WrapperShared.KEY_IS_FAILED_TO_SEND_TOKEN, true));

        // Captures the parameter map of the last token request.
        Map<String, String> lastSend = server.getLastParams("api/updateDeviceToken");
        activity.sendDeviceToken("token-1");
        settle();
        // assertSame proves the same map object is still the last one, so resending an already
        // registered token made no request.
        assertSame(lastSend, server.getLastParams("api/updateDeviceToken"));
    }

    // ------------------------------------------------------------------ helpers

    /** A data message as the shop server sends it: message_id is the type, 1 = message. */
    private static Bundle push(String type, String shopId, String action) {
        // Defaults for every push: type "1" (a message) with the same title, texts and no actions
        // for the other shop.
        Bundle data = new Bundle();
        data.putString("title", "New video");
        data.putString("message", "Watch our new video");
        data.putString("message_other_shop", "News from Osaka");
        data.putString("message_id", type);
        data.putString("action_type", "1");
        data.putString("sound", "default");
        data.putString("action", action);
        data.putString("action_other_shop", "[]");
        data.putString("shop_id", shopId);
        data.putString("message_change_shop", "Change to the Osaka shop?");
        return data;
    }

    private static void receive(Bundle data) {
        // A new service for each push, with onMessageReceived called directly; no Firebase
        // delivery is involved.
        Robolectric.buildService(MyFcmListenerService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    private List<Notification> notifications() {
        // Every notification posted so far in this test.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Fragment fragment(MainActivity activity, Class<? extends Fragment> type) {
        // Fragments are tagged with Class.toString, which is "class " followed by the full class
        // name.
        return activity.getSupportFragmentManager().findFragmentByTag(type.toString());
    }

    private static AlertDialogFragment dialog(MainActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // null when nothing is tagged "dialog" or the fragment is another type.
        return (f instanceof AlertDialogFragment) ? (AlertDialogFragment) f : null;
    }

    private static void press(MainActivity activity, int which) throws Exception {
        // Waits for the dialog before reaching for its button.
        assertTrue(waitFor(() -> dialog(activity) != null));
        ((androidx.appcompat.app.AlertDialog) dialog(activity).getDialog()).getButton(which).performClick();
    }

    private static String detailSubject(MainActivity activity) {
        Fragment detail = fragment(activity, MessageDetailFragment.class);
        // null until the detail fragment exists and has a view, so waitFor can poll it.
        return (detail == null || detail.getView() == null) ? null
                : ((TextView) detail.getView().findViewById(R.id.title)).getText().toString();
    }
}
