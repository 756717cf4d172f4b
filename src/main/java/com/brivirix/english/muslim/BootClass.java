/*
 * Reacts to the device finishing boot by opening MainActivity and re-registering the app's
 * repeating alarms from values in the "sharedPrefs" preferences. loadData reads the "alarm" choice
 * and schedules one interval alarm aimed at AlarmManger. loadData2 reads four hour and minute
 * strings and schedules daily alarms aimed at AlarmManger2 and AlarmManger3. Each alarm kind uses
 * its own PendingIntent request code (2, 3 and 4), so scheduling one kind again replaces only that
 * kind's earlier alarm. When no times are stored, defaults are scheduled and then written back, so
 * later boots take the stored branch.
 */
package com.brivirix.english.muslim;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.Calendar;

public class BootClass extends BroadcastReceiver {


    /**
     * Manager and PendingIntent of the interval alarm; each method that uses them assigns both
     * first, so nothing is carried between receiver calls.
     */
    AlarmManager alarmManager1;
    PendingIntent pendingIntent1;
    /**
     * Stored time strings read by loadData2 from keys "text" to "text4": text1 and text2 are the
     * morning hour and minute, text3 and text4 the evening ones.
     */
    private String text1;
    private String text2;

    private String text3;


    private String text4;


    public BootClass() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any other action reaching this receiver is ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Intent i = new Intent(context, MainActivity.class);
            // A receiver's context is not an activity, so starting an activity from it needs a new
            // task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

            // The interval alarm and the two daily alarms use different request codes and targets,
            // so the order of these two calls does not matter.
            loadData(context);
            loadData2(context);
        }
    }


    private void loadData2(Context context) {
        // The first reads use "" as default, so four empty values mean no times have been stored
        // yet.
        SharedPreferences sharedPreferences = context.getSharedPreferences("sharedPrefs", context.MODE_PRIVATE);
        text1 = sharedPreferences.getString("text", "");
        text2 = sharedPreferences.getString("text2", "");
        text3 = sharedPreferences.getString("text3", "");
        text4 = sharedPreferences.getString("text4", "");

        if (text1.isEmpty() && text2.isEmpty() && text3.isEmpty() && text4.isEmpty()) {
            // On a first boot the keys are absent, so these reads fall back to 7, 30, 19 and 55,
            // giving a morning alarm at 07:30 and an evening one at 19:55.
            text1 = sharedPreferences.getString("text", "7");
            text2 = sharedPreferences.getString("text2", "30");
            text3 = sharedPreferences.getString("text3", "19");
            text4 = sharedPreferences.getString("text4", "55");
            StartAlarmForInitialStates(context, text1, text2, text3, text4);

        } else {
            // Calendar.getInstance starts at the current date and time, so only hour, minute and
            // second are replaced; stored "6" and "45" give 06:45 today, moved to tomorrow by
            // startAlarmMorning if already past.
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text1));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(text2));
            calendar1.set(Calendar.SECOND, 0);
            startAlarmMorning(context, calendar1);

            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text3));
            calendar2.set(Calendar.MINUTE, Integer.parseInt(text4));
            calendar2.set(Calendar.SECOND, 0);
            startAlarmEvening(context, calendar2);

        }
    }


    //set calendar times for morning and evening notifications and store them
    private void StartAlarmForInitialStates(Context context, String text1, String text2, String text3, String text4) {
        // Schedules the given times the same way as the stored branch of loadData2, then saves
        // them under the same keys so the next loadData2 finds non-empty values and skips this
        // path.
        Toast.makeText(context, "Intial State", Toast.LENGTH_SHORT).show();

        Calendar calendarMorning = Calendar.getInstance();
        calendarMorning.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text1));
        calendarMorning.set(Calendar.MINUTE, Integer.parseInt(text2));
        calendarMorning.set(Calendar.SECOND, 0);
        startAlarmMorning(context, calendarMorning);

        Calendar calendarEvening = Calendar.getInstance();
        calendarEvening.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text3));
        calendarEvening.set(Calendar.MINUTE, Integer.parseInt(text4));
        calendarEvening.set(Calendar.SECOND, 0);
        startAlarmEvening(context, calendarEvening);


        SharedPreferences sharedPreferences = context.getSharedPreferences("sharedPrefs", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();


        editor.putString("text", String.valueOf(text1));
        editor.putString("text2", String.valueOf(text2));

        editor.putString("text3", String.valueOf(text3));
        editor.putString("text4", String.valueOf(text4));

        // apply writes in the background; the alarms are already scheduled, so nothing here waits
        // on the write.
        editor.apply();

    }

    //set Alram for morning Rec
    private void startAlarmMorning(Context context, Calendar c1) {
        // A start time earlier than now is pushed one day ahead: booting at 09:00 with a 07:30
        // morning time gives tomorrow 07:30 as the first trigger, and INTERVAL_DAY repeats it from
        // there. A past start time would otherwise fire at once.
        if (c1.before(Calendar.getInstance())) {
            c1.add(Calendar.DATE, 1);
        }
        AlarmManager alarm1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmManger2.class);
        // Request code 3 with the AlarmManger2 target identifies the morning alarm; setRepeating
        // with a matching PendingIntent replaces any alarm already set for it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 3, intent, 0);
        alarm1.setRepeating(AlarmManager.RTC_WAKEUP, c1.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    //set Alram for evening Rec
    private void startAlarmEvening(Context context, Calendar c2) {
        // Same past-time rule: booting at 20:10 with 19:55 makes tomorrow 19:55 the first trigger.
        if (c2.before(Calendar.getInstance())) {
            c2.add(Calendar.DATE, 1);
        }

        AlarmManager alarm2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmManger3.class);
        // Request code 4 keeps this PendingIntent apart from the morning one, so both daily alarms
        // exist side by side.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 4, intent, 0);
        alarm2.setRepeating(AlarmManager.RTC_WAKEUP, c2.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }






    /**
     * Maps the stored "alarm" choice to an interval: 0 (the default when unset) and 1 give 40
     * minutes, 2 gives 90, 3 gives 140 and 4 gives 480; any other number schedules nothing.
     */
    private void loadData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        String alarm = sharedPreferences.getString("alarm", "0");
        int alarmInteger2 = Integer.parseInt(alarm);

        if (alarmInteger2 == 1 || alarmInteger2 == 0) {
            StartAlarmEveryHour(context);

        } else if (alarmInteger2 == 2) {
            StartAlarmEvery90Min(context);

        } else if (alarmInteger2 == 3) {
            StartAlarmEvery140Min(context);

        } else if (alarmInteger2 == 4) {
            StartAlarmEvery480Min(context);


        }
    }


    /**
     * The first trigger is the current time, so AlarmManger gets a broadcast right away, then
     * every 1000 * 60 * 40 = 2,400,000 ms, which is 40 minutes. All four interval methods share
     * request code 2 and target, so each call replaces the interval alarm set by any of the
     * others.
     */
    public void StartAlarmEveryHour(Context context) {
        pendingIntent1 = PendingIntent.getBroadcast(context, 2, new Intent(context, AlarmManger.class), 0);
        alarmManager1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager1.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000 * 60 * 40, pendingIntent1);

    }


    public void StartAlarmEvery90Min(Context context) {
        pendingIntent1 = PendingIntent.getBroadcast(context, 2, new Intent(context, AlarmManger.class), 0);
        alarmManager1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // 1000 * 60 * 90 = 5,400,000 ms between broadcasts.
        alarmManager1.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000 * 60 * 90, pendingIntent1);

    }

    public void StartAlarmEvery140Min(Context context) {
        pendingIntent1 = PendingIntent.getBroadcast(context, 2, new Intent(context, AlarmManger.class), 0);
        alarmManager1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // 1000 * 60 * 140 = 8,400,000 ms between broadcasts.
        alarmManager1.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000 * 60 * 140, pendingIntent1);

    }


    public void StartAlarmEvery480Min(Context context) {
        pendingIntent1 = PendingIntent.getBroadcast(context, 2, new Intent(context, AlarmManger.class), 0);
        alarmManager1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // 1000 * 60 * 480 = 28,800,000 ms, eight hours; the int product stays far below
        // Integer.MAX_VALUE.
        alarmManager1.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000 * 60 * 480, pendingIntent1);

    }


    private void cancelAlarm(Context context) {
        // Builds the same request code 2 PendingIntent as the interval methods, so the cancel
        // matches the alarm they registered.
        pendingIntent1 = PendingIntent.getBroadcast(context, 2, new Intent(context, AlarmManger.class), 0);
        alarmManager1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager1.cancel(pendingIntent1);
    }


}
