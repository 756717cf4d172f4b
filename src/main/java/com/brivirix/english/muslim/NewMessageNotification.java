/*
 * Builds and posts a single reminder notification carrying the given message text. On each call it
 * reads the switch1 preference to choose between two otherwise identical builds. Tapping the
 * notification opens MainActivity and dismisses it. Every post uses the same tag and id, so a new
 * one replaces the one already shown, and cancel removes it.
 */
package com.brivirix.english.muslim;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Shows the reminder notification; it is tinted red when "switch1" is on.
 */
public class NewMessageNotification {

    public static final String SHARED_PREFS = "sharedPrefs";
    /**
     * notifyId only sets the count shown through setNumber. It never changes the id used to post,
     * so calls with different ids still replace each other.
     */
    public static void notify(final Context context, final String wordMessage, final int notifyId) {

        // Must run first, because it refreshes the static switchOnOff1 that the branch below
        // reads.
        loadData(context);

        final Resources res = context.getResources();
        // Formats the title template with one argument.
        final String title = res.getString(R.string.new_message_notification_title_template, "");


        if (switchOnOff1) {

            Notification notification = new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.logo)
                            .setContentTitle(title)
                            .setContentText(wordMessage)
                            .setColor(Color.RED)
                            .setPriority(Notification.PRIORITY_DEFAULT)
                            .setTicker("Muslims Reminders")
                            .setNumber(notifyId)
                            .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT))
                            .setAutoCancel(true)
                            .build();

            notify(context, notification);

        } else {

            Notification notification = new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.logo)
                            .setContentTitle(title)
                            .setContentText(wordMessage)
                            .setPriority(Notification.PRIORITY_DEFAULT)
                            .setTicker("Muslims Reminders")
                            .setNumber(notifyId)
                            .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT))
                            .setAutoCancel(true)
                            .build();

            notify(context, notification);

        }


    }


    /**
     * Static state written by loadData and read by notify. An absent switch1 key yields true.
     */
    private static boolean switchOnOff1;


    private static void loadData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        switchOnOff1 = sharedPreferences.getBoolean("switch1", true);

    }


    private static final String NOTIFICATION_TAG = "NewMessage";

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static void notify(final Context context, final Notification notification) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The tagged form of notify needs API 5. Below that, the tag's hash code serves as the
        // integer id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            nm.notify(NOTIFICATION_TAG, 0, notification);
        } else {
            nm.notify(NOTIFICATION_TAG.hashCode(), notification);
        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static void cancel(final Context context) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            // Uses the same tag and id 0 as notify, so this removes exactly what notify posted.
            nm.cancel(NOTIFICATION_TAG, 0);
        } else {
            nm.cancel(NOTIFICATION_TAG.hashCode());
        }
    }
}
