/*
 * Posts an evening reminder with a big picture built from image2, opening DisplayAzkarActivity on
 * tap. Before posting it stores "3" under the notification preference, which
 * NewMessageNotification2 sets to "2". Posts go under the tag Reminder with id 0, so each one
 * replaces the last from this class, and cancel removes it.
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

public class NewMessageNotification3 {

    public static void notify(final Context context, final String exampleString, final int number) {

        // Decoded on each call; the same bitmap feeds the large icon and the expanded picture.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.image2);

        SharedPreferences sharedPreferences = context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("notification", "3");
        // apply() writes to disk asynchronously, but readers in this process see "3" at once.
        editor.apply();

        Notification notification =  new NotificationCompat.Builder(context)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setSmallIcon(R.drawable.image2)
                            .setPriority(Notification.PRIORITY_DEFAULT)
                            .setLargeIcon(bitmap)
                            .setContentTitle("Evening reminder time")
                            .setContentText("Evening reminder time")
                            .setTicker(exampleString).setNumber(number)
                            .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, DisplayAzkarActivity.class), PendingIntent.FLAG_UPDATE_CURRENT))
                            .setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(bitmap)
                                .setSummaryText(""))
                            .setAutoCancel(true)
                            .build();

        notify(context, notification);

    }

    private static final String NOTIFICATION_TAG = "Reminder";

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static void notify(final Context context, final Notification notification) {
        final NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The tagged form of notify exists from API 5. Older releases fall back to the tag's hash
        // code as the id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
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
