/*
 * Describes the notification channels the app registers, except the push channels users can
 * customize. Each constant carries a channel ID string, a string resource for the channel name, an
 * importance level from NotificationManagerCompat, a fixed notification ID and a vibration flag.
 * The constructor sets every value once and the getters expose them read-only.
 */
package com.zenneren.freude.notification;

import androidx.annotation.StringRes;
import androidx.core.app.NotificationManagerCompat;

import com.zenneren.freude.R;

/**
 * 通知チャンネルタイプ(NotificationChannel用)
 * カスタマイズ可能な通知(プッシュ通知)は除く
 *
 */
public enum NotificationChannelType {

    /**
     * The push service below posts its notifications under this channel ID, so renaming the ID
     * moves them to a new channel.
     */
    DEFAULT(
            "com.zenneren.freude.notification.default",
            R.string.default_notification_channel_name,
            NotificationManagerCompat.IMPORTANCE_DEFAULT,
            0,
            true
    ),

    /**
     * Uses minimum importance, fixed notification ID 1 and no vibration, while DEFAULT uses fixed
     * ID 0 and vibrates.
     */
    BEACON_DETECT(
            "beacon_detect",
            R.string.notification_channel_name_beacon_detect,
            NotificationManagerCompat.IMPORTANCE_MIN,
            1,
            false
    )
    ;

    /**
     * 通知チャンネルID
     */
    private final String id;
    /**
     * 通知チヤンネル名
     */
    private final int nameId;
    /**
     * チャンネルの重要度
     */
    private final int importance;
    /**
     * 通知ID
     */
    private final int fixedNotificationId;
    /**
     * バイブレーション
     */
    private final boolean shouldVibrate;

    /**
     * ゲッター
     */
    public String getId() {
        return id;
    }
    public int getNameId() {
        return nameId;
    }
    public int getImportance() {
        return importance;
    }
    public int getFixedNotificationId() {
        return fixedNotificationId;
    }
    public boolean getShouldVibrate() {
        return shouldVibrate;
    }

    /**
     * コンストラクタ
     *
     * @param id                    通知チャンネルID
     * @param nameId                通知チャンネル名
     * @param importance            チャンネルの重要度
     * @param fixedNotificationId   通知ID
     * @param shouldVibrate         バイブレーション
     */
    NotificationChannelType(final String id, @StringRes final int nameId, final int importance,
                            final int fixedNotificationId, final boolean shouldVibrate) {
        // Every field is final, so a constant's values cannot change after the enum is loaded.
        this.id = id;
        this.nameId = nameId;
        this.importance = importance;
        this.fixedNotificationId = fixedNotificationId;
        this.shouldVibrate = shouldVibrate;
    }
}
