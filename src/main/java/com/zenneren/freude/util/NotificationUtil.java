/*
 * Registers one Android notification channel per NotificationChannelType value and hands out
 * notification ids from a counter kept in WrapperShared preferences. initNotificationChannel
 * creates the channels on API 26 and up, while getNotificationId reads the stored counter, steps
 * past fixed ids and writes back the following value.
 */
package com.zenneren.freude.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.zenneren.freude.notification.NotificationChannelType;

public class NotificationUtil {

    private NotificationUtil() { }

    public static void initNotificationChannel(Context context) {
        // Notification channels exist only from API 26 (O), so on older releases nothing is
        // created.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannelType[] types = NotificationChannelType.values();
            for(NotificationChannelType info : types){
                createNotificationChannel(context, info);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createNotificationChannel(Context context, NotificationChannelType info) {
        NotificationChannel channel = new NotificationChannel(
                info.getId(),
                context.getString(info.getNameId()),
                info.getImportance());

        channel.enableVibration(info.getShouldVibrate());

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    public static int getNotificationId(Context context) {
        WrapperShared prefs = new WrapperShared(context);
        int next_id = prefs.getInt(WrapperShared.KEY_NOTIFICATION_ID, 0);

        NotificationChannelType[] types = NotificationChannelType.values();
        // Each enum value is checked once, in enum order. For example, a stored 3 with a type
        // whose fixed id is 3 becomes 4.
        for(NotificationChannelType type : types) {
            if(next_id == type.getFixedNotificationId()) { next_id++; }
        }

        int increment_id;
        // Wraps the stored counter back to 0 instead of letting it overflow to a negative number.
        // The id returned by this call can still be MAX_VALUE.
        if(next_id == Integer.MAX_VALUE) {
            increment_id = 0;
        } else {
            increment_id = next_id + 1;
        }

        // Stores the id after the one returned, so the next call starts from there.
        prefs.saveInt(WrapperShared.KEY_NOTIFICATION_ID, increment_id);
        return next_id;
    }
}
