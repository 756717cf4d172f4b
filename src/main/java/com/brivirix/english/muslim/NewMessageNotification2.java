/*
 * Posts a morning reminder with a big picture, using image1 as the small icon, the large icon and
 * the expanded image. Tapping it opens DisplayAzkarActivity. Before posting it stores "2" under
 * the notification preference, which NewMessageNotification3 sets to "3", so that key records
 * which of the two posted last.
 */
package com.brivirix.english.muslim;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class NewMessageNotification2 {
    /**
     * exampleString appears only as the ticker, and number only as the count badge; the title and
     * text are fixed.
     */
    public static void notify(final Context context, final String exampleString, final int number) {
        // The bitmap is decoded again on every call and is shared by the large icon and the big
        // picture.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.image1);

        SharedPreferences sharedPreferences = context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("notification", "2");
        // apply() commits in the background, but the in-memory preferences already hold the new
        // value when it returns.
        editor.apply();

        Notification notification = new NotificationCompat.Builder(context)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setSmallIcon(R.drawable.image1)
                        .setContentTitle("Morning reminder time")
                        .setContentText("Morning reminder time")
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setLargeIcon(bitmap)
                        .setTicker(exampleString)
                        .setNumber(number)
                        .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, DisplayAzkarActivity.class), PendingIntent.FLAG_UPDATE_CURRENT))
                        .setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(bitmap)
                                .setBigContentTitle("Morning reminder time")
                                .setSummaryText(""))
                        .setAutoCancel(true)
                        .build();

        notify(context, notification);

    }

    private static final String NOTIFICATION_TAG = "";

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static void notify(final Context context, final Notification notification) {
        final NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            // Posted with id 0 under this class's tag, so a later call here replaces the earlier
            // notification. cancel uses the same pair.
            mNotificationManager.notify(NOTIFICATION_TAG, 0, notification);
        } else {
            mNotificationManager.notify(NOTIFICATION_TAG.hashCode(), notification);
        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static void cancel(final Context context) {
        final NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            mNotificationManager.cancel(NOTIFICATION_TAG, 0);
        } else {
            mNotificationManager.cancel(NOTIFICATION_TAG.hashCode());
        }
    }
}
