/*
 * Receives Firebase Cloud Messaging pushes, reads ten string fields from the data payload and
 * parses two JSON arrays of button/url pairs. It routes by message_id: "1", "2" and "4" become an
 * in-app dialog through a local broadcast when the app is in the foreground, otherwise a system
 * notification; "3" only ever becomes a dialog; any other value is dropped. The broadcast and the
 * notification's tap intent carry the same extra keys, so one reader can handle either path.
 */
package com.zenneren.freude.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenneren.freude.R;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.notification.NotificationChannelType;
import com.zenneren.freude.util.LogUtil;
import com.zenneren.freude.util.MyLifecycleHandler;
import com.zenneren.freude.util.NotificationUtil;
import com.zenneren.freude.util.WrapperShared;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFcmListenerService extends FirebaseMessagingService {

    private final String TAG = "MyFcmListenerService";

    /**
     * The framework creates the service through this no-argument constructor.
     */
    public MyFcmListenerService() {

    }

    /*プッシュ通知受信処理*/

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        LogUtil.d(TAG, "onMessageReceived()");

        // データペイロード情報
        if (remoteMessage.getData().size() > 0) {
            LogUtil.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // 通知ペイロード情報
        if (remoteMessage.getNotification() != null) {
            LogUtil.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Raw Map, so each value below is cast to String; a key missing from the payload simply
        // yields null.
        Map dataMap = remoteMessage.getData();
        LogUtil.d(TAG, "data: " + dataMap);

        String title;
        String message;
        String messageOtherShop;
        String messageId;
        String actionType;
        String sound;
        String action;
        String actionOtherShop;
        String shopId;
        String messageChangeShop;
        // Only a null map makes these lookups throw; in that case the message is abandoned without
        // any dialog or notification.
        try {
            title = (String) dataMap.get("title");
            message = (String) dataMap.get("message");                       // 表示メッセージ
            messageOtherShop = (String) dataMap.get("message_other_shop");   // 表示メッセージ(other shop)
            messageId = (String) dataMap.get("message_id");                  // メッセージタイプ
            actionType = (String) dataMap.get("action_type");                // フォアグランド時のアクションタイプ
            sound = (String) dataMap.get("sound");                           // 通知時のサウンド
            action = (String) dataMap.get("action");                         // button_name,url のリスト
            actionOtherShop = (String) dataMap.get("action_other_shop");     // button_name,url のリスト(other shop)
            shopId = (String) dataMap.get("shop_id");                        // アプリ店舗ID
            messageChangeShop = (String) dataMap.get("message_change_shop");     // 表示メッセージ(change shop)
        } catch (NullPointerException e) {
            //
            // データが取得できなかった場合は処理しない
            //
            e.printStackTrace();
            return;
        }

        LogUtil.d(TAG, "title : " + title +
                    " ,message : " + message +
                    " ,msg_other_shop : " + messageOtherShop +
                    " ,messageId : " + messageId +
                    " ,actionType : " + actionType +
                    " ,sound : " + sound +
                    " ,action : " + action +
                    " ,act_other_shop : " + actionOtherShop +
                    " ,shop_id : " + shopId +
                    " ,msg_change_sp : " + messageChangeShop);

        showDialogOrNotification(title, message, messageId, actionType, sound, action, messageOtherShop, actionOtherShop, shopId, messageChangeShop);
    }

    /**
     * ダイアログ＆通知振り分け
     *
     * @param   title           タイトル
     * @param   message         メインメッセージ
     * @param   messageId       Message ID
     * @param   actionType      アクションタイプ
     * @param   sound           サウンド有無
     * @param   action          ボタン名＆遷移先URl(info用)
     * @param   messageOtherShop        表示メッセージ(Other Shop)
     * @param   actionOtherShop         ボタン名＆遷移先URl(info用)(Other Shop)
     * @param   shopId              アプリ店舗ID
     * @param   messageChangeShop   表示メッセージ(change shop)
     */
    private void showDialogOrNotification(String title, String message, String messageId, String actionType, String sound, String action,
                                          String messageOtherShop, String actionOtherShop, String shopId, String messageChangeShop) {
        LogUtil.d(TAG, "showDialogOrNotification()");

        // actionをJSON配列に変換
        ArrayList<String> btnNames = new ArrayList<>();
        ArrayList<String> btnUrls = new ArrayList<>();
        ArrayList<String> btnNamesOther = new ArrayList<>();
        ArrayList<String> btnUrlsOther = new ArrayList<>();
        try {

            // 項目のないアクションはボタンなし
            JSONArray jsonArray = new JSONArray(action != null ? action : "[]");

            for(int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // The list size equals i here, so add(i, ...) appends.
                btnNames.add(i, jsonObject.getString("button"));
                btnUrls.add(i, jsonObject.getString("url"));
            }

            // The other-shop buttons are parsed the same way, into their own pair of lists.
            JSONArray jsonArrayOtherShop = new JSONArray(actionOtherShop != null ? actionOtherShop : "[]");

            for(int i = 0; i < jsonArrayOtherShop.length(); i++) {
                JSONObject jsonObject = jsonArrayOtherShop.getJSONObject(i);

                btnNamesOther.add(i, jsonObject.getString("button"));
                btnUrlsOther.add(i, jsonObject.getString("url"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // dialog or notification振り分け
        if ("2".equals(messageId) || "1".equals(messageId) || "4".equals(messageId)) {
            // Only for messages 1, 2 and 4 does foreground state decide between a dialog and a
            // system notification.
            if (MyLifecycleHandler.isApplicationInForeground()) {
                // アプリがフォアグランドの場合はDialog表示
                sendBroadcastToShowDialog(actionType, title, message, messageOtherShop, messageId, btnNames, btnUrls, btnNamesOther, btnUrlsOther, shopId, messageChangeShop);
            } else {
                // アプリがフォアグランドではないときは通知
                sendNotification(actionType, title, message, messageOtherShop, messageId, sound, btnNames, btnUrls, btnNamesOther, btnUrlsOther, shopId, messageChangeShop);
            }
        }else if ("3".equals(messageId)) {
            // ダイアログのみ(通知はしない)
            sendBroadcastToShowDialog(actionType, title, message, messageOtherShop, messageId, btnNames, btnUrls, btnNamesOther, btnUrlsOther, shopId, messageChangeShop);
        }
    }

    /**
     * ブロードキャストでダイアログ表示をさせる情報を送る
     */
    private void sendBroadcastToShowDialog(String actionType, String title, String message, String messageOtherShop, String messageId,
                                           ArrayList<String> btnNames, ArrayList<String> btnUrls,
                                           ArrayList<String> btnNamesOther, ArrayList<String> btnUrlsOther,
                                           String shopId, String messageChangeShop) {
        LogUtil.d(TAG, "sendBroadcastToShowDialog()");

        // 初期化が完了前の場合、ダイアログ表示しない
        if (new WrapperShared(this).getInt("KEY_INIT_STATE", 0) < WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU) {
            return;
        }

        // The receiver must filter on this exact action string and read these exact extra keys.
        Intent broadcastIntent = new Intent("CUSTOM_BROADCAST_ACTION_PUSH");
        broadcastIntent.putExtra("KEY_ACT_TYPE", actionType);
        broadcastIntent.putExtra("KEY_TITLE", title);
        broadcastIntent.putExtra("KEY_MSG", message);
        broadcastIntent.putExtra("KEY_MSG_OTHER", messageOtherShop);
        broadcastIntent.putExtra("KEY_MSG_ID", messageId);
        // An empty list gives a zero-length array rather than null.
        broadcastIntent.putExtra("KEY_BTN_NAME_ARY", btnNames.toArray(new String[btnNames.size()]));
        broadcastIntent.putExtra("KEY_BTN_URL_ARY", btnUrls.toArray(new String[btnUrls.size()]));
        broadcastIntent.putExtra("KEY_BTN_NAME_ARY_OTHER", btnNamesOther.toArray(new String[btnNamesOther.size()]));
        broadcastIntent.putExtra("KEY_BTN_URL_ARY_OTHER", btnUrlsOther.toArray(new String[btnUrlsOther.size()]));
        broadcastIntent.putExtra("KEY_SHOP_ID", shopId);
        broadcastIntent.putExtra("KEY_MSG_CHANGE_SP", messageChangeShop);

        // The local broadcast stays within the app process and is not visible to other apps.
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);

    }

    /**
     * 通知を表示する
     */
    private void sendNotification(String actionType, String title, String message, String messageOtherShop, String messageId, String sound,
                                  ArrayList<String> btnNames, ArrayList<String> btnUrls,
                                  ArrayList<String> btnNamesOther, ArrayList<String> btnUrlsOther,
                                  String shopId, String messageChangeShop) {
        LogUtil.d(TAG, "sendNotification()");

        // タップ時のインテント設定
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(getApplicationContext(), MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // finished and it receives this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        intent.putExtra("KEY_FROM_PUSH", true);
        intent.putExtra("KEY_ACT_TYPE", actionType);
        intent.putExtra("KEY_TITLE", title);
        intent.putExtra("KEY_MSG", message);
        intent.putExtra("KEY_MSG_OTHER", messageOtherShop);
        intent.putExtra("KEY_MSG_ID", messageId);
        intent.putExtra("KEY_BTN_NAME_ARY", btnNames.toArray(new String[btnNames.size()]));
        intent.putExtra("KEY_BTN_URL_ARY", btnUrls.toArray(new String[btnUrls.size()]));
        intent.putExtra("KEY_BTN_NAME_ARY_OTHER", btnNamesOther.toArray(new String[btnNamesOther.size()]));
        intent.putExtra("KEY_BTN_URL_ARY_OTHER", btnUrlsOther.toArray(new String[btnUrlsOther.size()]));
        intent.putExtra("KEY_SHOP_ID", shopId);
        intent.putExtra("KEY_MSG_CHANGE_SP", messageChangeShop);

        // PendingIntent 設定（通知ごとに別のリクエストコードにして、前の通知のデータを上書きしない）
        int notificationId = NotificationUtil.getNotificationId(getApplicationContext());
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // 通知設定
        NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), NotificationChannelType.DEFAULT.getId());

        // 通知アイコン設定
        notification.setSmallIcon(R.drawable.notification_icon);

        // 通知タイトル設定
        notification.setContentTitle(title);
        // 通知内容設定
        notification.setContentText(message);

        // 通知時間などの設定
        notification.setWhen(System.currentTimeMillis());
        notification.setTicker(getString(R.string.app_name));
        // With auto-cancel, tapping the notification removes it.
        notification.setAutoCancel(true);

        // 通知画像設定
        notification.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher));

        // 通知サウンド・バイブレーション設定
        if (sound != null) {
            if (sound.equals("default")) {
                notification.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            }
        }

        notification.setContentIntent(pendingIntent);

        // 通知出力
        NotificationManagerCompat notificationManager =
                NotificationManagerCompat.from(getApplicationContext());
        // Posts the notification, replacing any notification already shown under the same ID.
        notificationManager.notify(
                notificationId,
                notification.build());
    }
}
