/*
 * Robolectric tests that check how the app schedules its three reminder alarms and what each alarm
 * shows, plays and opens when it fires. Each test starts MainActivity through Host, then finds
 * alarms in the shadow AlarmManager by request code: 2 reaches AlarmManger (the repeating
 * reminder), 3 reaches AlarmManger2 (morning) and 4 reaches AlarmManger3 (evening). A test fires
 * an alarm by sending its PendingIntent and idling the main looper. It then checks the shadow
 * notification manager, the BubbleLayout windows in the shadow window manager, the MediaPlayers
 * gathered in setUp, and the vibrator. Tests arrange cases through the "sharedPrefs" file and the
 * Settings overlay flag, and read the results back from the same file.
 */
package com.brivirix.english.muslim;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.txusballesteros.bubbles.BubbleLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.lang.reflect.Proxy;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reminder frequency cards, the first-run, half-day and boot scheduling, and what
 * the three alarms show, play and open when the system fires them.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    /**
     * Milliseconds per minute, so intervals compare as minutes; 40 * MINUTE is 2,400,000 ms, the
     * 40-minute reminder.
     */
    private static final long MINUTE = 60 * 1000L;

    /**
     * Captured when the test instance is built, before setUp runs, so restoreZone can put back any
     * default zone a test leaves changed.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private SharedPreferences prefs;
    /**
     * Every MediaPlayer created during a test, in creation order; the last entry is the sound of
     * the latest alarm.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        // The raw sound as the media framework would find it; Robolectric has no media of its own.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName()
                + "/" + R.raw.voice_pray_to_muhammed), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Collects each player the code under test creates, because the test has no other handle
        // on them.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Noon, far from the alarm times, unless a test picks another hour.
        Host.setLocalHour(12);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void firstRunCardsAndBootScheduleTheReminders() throws Exception {
        MainActivity activity = start();
        // Only a first launch shows this toast; the default reminder interval is 40 minutes,
        // morning is 7:30 and evening is 18:20.
        assertEquals("First Time", ShadowToast.getTextOfLatestToast());
        assertEquals(40 * MINUTE, alarm(2, AlarmManger.class).interval);
        assertDaily(alarm(3, AlarmManger2.class), 7, 30);
        assertDaily(alarm(4, AlarmManger3.class), 18, 20);

        // The "scarcely" card sets the interval to 480 minutes and stores choice "4".
        activity.findViewById(R.id.textViewScarcelyOption).performClick();
        Host.settle();
        assertEquals(480 * MINUTE, alarm(2, AlarmManger.class).interval);
        assertEquals("4", prefs.getString("alarm", null));

        // After a reset, a second launch leaves the latest toast null, so the first-run path ran
        // once.
        ShadowToast.reset();
        start();
        assertNull(ShadowToast.getTextOfLatestToast());

        // A restart loses the alarms; the system then sends BOOT_COMPLETED.
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Emptying the scheduled list stands for the reboot, so anything found afterwards was
        // scheduled by the boot broadcast.
        alarmManager.cancelAll();
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
        // Cleared so the next started activity can only come from the boot broadcast.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Host.settle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Boot re-arms the stored 480-minute choice, not the 40-minute default.
        assertEquals(480 * MINUTE, alarm(2, AlarmManger.class).interval);
        assertDaily(alarm(3, AlarmManger2.class), 7, 30);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm(4, AlarmManger3.class).interval);
    }

    @Test
    public void remindersShowNotificationsBubblesSoundAndVibration() throws Exception {
        MainActivity activity = start();
        // The system creates the service MainActivity starts: the bubbles' fallback.
        Robolectric.buildService(MyService.class, shadowOf(activity).getNextStartedService()).create();
        // Drops activities started so far, so the overlay-settings check reads only what the first
        // alarm opens.
        shadowOf(app).clearNextStartedActivities();

        // Without overlay permission the reminder opens the overlay permission screen and adds no
        // bubble.
        fire(2);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(bubbles().isEmpty());

        ShadowSettings.setCanDrawOverlays(true);
        fire(2);
        // The reminder posts with tag "NewMessage" and id 0; its bubble repeats the same text.
        Notification reminder = notifications().getNotification("NewMessage", 0);
        TextView text = bubbleText(bubbles().get(0));
        assertEquals(text.getText().toString(), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The reminder's sound is the newest player, so only it is checked.
        assertTrue(players.get(players.size() - 1).isPlaying());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        // Fifteen seconds of main-looper time hide the bubble's content and remove its window.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(View.GONE, ((View) text.getParent()).getVisibility());
        assertTrue(bubbles().isEmpty());
        assertOpens(reminder, MainActivity.class);

        // Both flags start true, so the false values read below can only come from the morning
        // alarm.
        prefs.edit().putBoolean("card8azkar", true).putBoolean("card8tasbeeh", true).apply();
        fire(3);
        // The morning notification uses an empty tag, the evening one "Reminder"; both carry a big
        // picture.
        Notification morning = notifications().getNotification("", 0);
        assertTrue(morning.extras.containsKey(Notification.EXTRA_PICTURE));
        assertFalse(prefs.getBoolean("card8azkar", true));
        assertFalse(prefs.getBoolean("card8tasbeeh", true));
        List<BubbleLayout> pair = bubbles();
        // The first bubble of the morning pair opens the azkar list with EXTRA_SABAH "1" and hides
        // both bubbles.
        pair.get(0).getChildAt(0).performClick();
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(DisplayAzkarActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("com.brivirix.english.muslim.EXTRA_SABAH"));
        assertHidden(pair);
        assertOpens(morning, DisplayAzkarActivity.class);
        // Each daily alarm records which one last fired: "2" for morning, "3" for evening.
        assertEquals("2", prefs.getString("notification", null));

        fire(4);
        Notification evening = notifications().getNotification("Reminder", 0);
        assertTrue(evening.extras.containsKey(Notification.EXTRA_PICTURE));
        pair = bubbles();
        // The second bubble of the pair only closes both bubbles and opens no screen.
        pair.get(1).getChildAt(0).performClick();
        assertHidden(pair);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertOpens(evening, DisplayAzkarActivity.class);
        assertEquals("3", prefs.getString("notification", null));
    }

    @Test
    public void eachCardSetsItsInterval() {
        MainActivity activity = start();
        // Parallel arrays indexed by i: i = 0 is the scarcely card with 480 minutes and choice
        // "4"; i = 3 is the high card with 40 minutes and choice "1".
        int[] options = {R.id.textViewScarcelyOption, R.id.textViewLowOption, R.id.textViewMediumOption, R.id.textViewHighOption};
        int[] cards = {R.id.cardViewScarcelyOption, R.id.cardViewLowOption, R.id.cardViewMediumOption, R.id.cardViewHighOption};
        long[] minutes = {480, 140, 90, 40};
        String[] texts = {"1 - 3 Reminder per day", "5 - 10 Reminder per day", "11 - 17 Reminder per day",
                "More Than 20 Reminder per day"};
        for (int i = 0; i < options.length; i++) {
            activity.findViewById(options[i]).performClick();
            Host.settle();
            assertEquals(minutes[i] * MINUTE, alarm(2, AlarmManger.class).interval);
            assertEquals(String.valueOf(4 - i), prefs.getString("alarm", null));
            assertEquals(texts[i], ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
            // Only the card just chosen stays visible and the other three are gone.
            for (int j = 0; j < cards.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, activity.findViewById(cards[j]).getVisibility());
            }
        }
    }

    @Test
    public void switch5StopsTheCardsAndTheReminder() throws Exception {
        MainActivity activity = start();
        // With switch5 set, a card click is refused: a toast, the 40-minute default, choice "1"
        // and a hidden card.
        prefs.edit().putBoolean("switch5", true).apply();
        activity.findViewById(R.id.textViewMediumOption).performClick();
        Host.settle();
        assertEquals(app.getString(R.string.activeAppFromSettings), ShadowToast.getTextOfLatestToast());
        assertEquals(40 * MINUTE, alarm(2, AlarmManger.class).interval);
        assertEquals("1", prefs.getString("alarm", null));
        assertEquals(View.GONE, activity.findViewById(R.id.cardViewMediumOption).getVisibility());

        ShadowSettings.setCanDrawOverlays(true);
        // Even with overlay permission granted, the reminder posts nothing, adds no bubble, makes
        // no player and does not vibrate.
        fire(2);
        assertTrue(notifications().getAllNotifications().isEmpty());
        assertTrue(bubbles().isEmpty());
        assertTrue(players.isEmpty());
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void launchesReArmTheRemindersOncePerHalfDay() {
        start();
        // The first launch leaves D1 false and D2 true.
        assertFalse(prefs.getBoolean("checkServerAndAlarmsD1", true));
        assertTrue(prefs.getBoolean("checkServerAndAlarmsD2", false));
        // Stored choices: alarm "3" means 140 minutes; text and text2 give morning 6:15, text3 and
        // text4 give evening 21:45.
        prefs.edit().putString("alarm", "3").putString("text", "6").putString("text2", "15")
                .putString("text3", "21").putString("text4", "45").apply();

        // Another launch at noon keeps the earlier alarms: 40 minutes and 7:30.
        start();
        assertEquals(40 * MINUTE, alarm(2, AlarmManger.class).interval);
        assertDaily(alarm(3, AlarmManger2.class), 7, 30);

        // At 20:00 the launch re-arms from the stored choices and flips D1 to true and D2 to
        // false.
        Host.setLocalHour(20);
        start();
        assertEquals(140 * MINUTE, alarm(2, AlarmManger.class).interval);
        assertDaily(alarm(3, AlarmManger2.class), 6, 15);
        assertDaily(alarm(4, AlarmManger3.class), 21, 45);
        assertTrue(prefs.getBoolean("checkServerAndAlarmsD1", false));
        assertFalse(prefs.getBoolean("checkServerAndAlarmsD2", true));

        // Still at 20:00, in the same half-day, a new choice "4" is not applied and 140 stays.
        prefs.edit().putString("alarm", "4").apply();
        start();
        assertEquals(140 * MINUTE, alarm(2, AlarmManger.class).interval);

        // At 7:00, in the other half of the day, the launch re-arms with "4", which is 480
        // minutes.
        Host.setLocalHour(7);
        start();
        assertEquals(480 * MINUTE, alarm(2, AlarmManger.class).interval);
    }

    @Test
    public void reminderTextComesFromTheUsersListsElseTheBuiltInOnes() throws Exception {
        start();
        ShadowSettings.setCanDrawOverlays(true);
        SharedPreferences settings = app.getSharedPreferences("App_settings", Context.MODE_PRIVATE);
        // With only ARRAY set, its single text is the only possible draw.
        settings.edit().putStringSet("ARRAY", new HashSet<>(Arrays.asList("Checked app text"))).apply();
        assertEquals("Checked app text", fireAndRead());
        // With only ARRAY2 set, that list alone supplies the text.
        settings.edit().remove("ARRAY").putStringSet("ARRAY2", new HashSet<>(Arrays.asList("Own text"))).apply();
        assertEquals("Own text", fireAndRead());
        // With both lists set, each of ten draws comes from their union.
        settings.edit().putStringSet("ARRAY", new HashSet<>(Arrays.asList("Checked app text"))).apply();
        for (int i = 0; i < 10; i++) {
            assertTrue(Arrays.asList("Checked app text", "Own text").contains(fireAndRead()));
        }

        // Every alarm shows one of the built-in texts; a draw outside them would show nothing.
        settings.edit().clear().apply();
        // A hundred draws, each non-empty and never from the removed user lists.
        for (int i = 0; i < 100; i++) {
            String text = fireAndRead();
            assertFalse(text.isEmpty());
            assertFalse(text.equals("Checked app text") || text.equals("Own text"));
        }
    }

    @Test
    public void bubbleTakesItsStyleFromTheSettings() throws Exception {
        start();
        ShadowSettings.setCanDrawOverlays(true);
        // Default style: the plain TextView typeface, 22sp and border7.
        TextView plain = bubbleText(fireForBubble());
        assertEquals(new TextView(app).getTypeface(), plain.getTypeface());
        assertSize(22, plain);
        assertEquals(R.drawable.border7, shadowOf(plain.getBackground()).getCreatedFromResId());

        // fontkind "1" gives bold, fontsize "4" gives 32sp and bordercolor "3" gives border9.
        prefs.edit().putString("fontkind", "1").putString("fontsize", "4").putString("bordercolor", "3").apply();
        TextView bold = bubbleText(fireForBubble());
        assertEquals(Typeface.DEFAULT_BOLD, bold.getTypeface());
        assertSize(32, bold);
        assertEquals(R.drawable.border9, shadowOf(bold.getBackground()).getCreatedFromResId());

        // fontkind "2" gives a typeface that is neither plain nor bold, fontsize "1" gives 17sp
        // and bordercolor "5" gives border11.
        prefs.edit().putString("fontkind", "2").putString("fontsize", "1").putString("bordercolor", "5").apply();
        TextView font = bubbleText(fireForBubble());
        assertNotEquals(plain.getTypeface(), font.getTypeface());
        assertNotEquals(Typeface.DEFAULT_BOLD, font.getTypeface());
        assertSize(17, font);
        assertEquals(R.drawable.border11, shadowOf(font.getBackground()).getCreatedFromResId());
    }

    @Test
    public void bubblesTakeTheOverlayTypeOfOlderDevices() throws Exception {
        start();
        ShadowSettings.setCanDrawOverlays(true);
        // Saved so the finally block can restore the real level for later tests.
        int sdk = Build.VERSION.SDK_INT;
        try {
            // API 25 takes the overlay permission branch, API 22 the one before it.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
            fire(2);
            fire(3);
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
            fire(4);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // One reminder bubble plus two morning and two evening bubbles.
        assertEquals(5, bubbles().size());
        for (BubbleLayout bubble : bubbles()) {
            assertEquals(WindowManager.LayoutParams.TYPE_PHONE, ((WindowManager.LayoutParams) bubble.getLayoutParams()).type);
        }
    }

    @Test
    public void bubblesFallBackOnTheirManagerBeforeTheServiceIsCreated() {
        start();
        ShadowSettings.setCanDrawOverlays(true);
        // The real window manager; the proxy forwards every call except addView to it.
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // A window manager that refuses the receivers' own overlay windows.
        WindowManager refusing = (WindowManager) Proxy.newProxyInstance(WindowManager.class.getClassLoader(),
                new Class<?>[]{WindowManager.class}, (proxy, method, args) -> {
                    // Only addView is refused, so any bubble that still appears was added some
                    // other way.
                    if (method.getName().equals("addView")) {
                        throw new WindowManager.BadTokenException();
                    }
                    return method.invoke(windows, args);
                });
        Context receiverContext = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return Context.WINDOW_SERVICE.equals(name) ? refusing : super.getSystemService(name);
            }
        };
        // Cleared so the receivers run as they would before MyService is created.
        MyService.bubblesManager = null;
        // Called directly with an empty intent; the refused context reaches only the receiver.
        new AlarmManger().onReceive(receiverContext, new Intent());
        assertEquals(1, bubbles().size());
        // Cleared again so the morning receiver does not reuse a manager the reminder receiver may
        // have set; its pair brings the count from 1 to 3.
        MyService.bubblesManager = null;
        new AlarmManger2().onReceive(receiverContext, new Intent());
        assertEquals(3, bubbles().size());
    }

    private MainActivity start() {
        return Host.startMain();
    }

    /** The one alarm scheduled with the request code, checked to reach the receiver. */
    private ShadowAlarmManager.ScheduledAlarm alarm(int requestCode, Class<?> receiver) {
        // A second match fails the assertion, and the checks below need exactly one match.
        ShadowAlarmManager.ScheduledAlarm found = null;
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == requestCode) {
                assertNull("one alarm per request code", found);
                found = alarm;
            }
        }
        // Checks the saved intent, so a right request code aimed at the wrong receiver still
        // fails.
        assertEquals(receiver.getName(), shadowOf(found.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(AlarmManager.RTC_WAKEUP, found.type);
        return found;
    }

    /**
     * A daily alarm must repeat every day, fall at the given local hour and minute, and lie within
     * the next 24 hours; at noon, 7:30 must be the next day's.
     */
    private static void assertDaily(ShadowAlarmManager.ScheduledAlarm alarm, int hour, int minute) {
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        // A strictly future trigger means a time already passed today has moved to tomorrow.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        assertTrue(alarm.triggerAtTime <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
    }

    /**
     * Sends every alarm with the code, then lets the main looper run whatever the send queued.
     */
    private void fire(int requestCode) throws Exception {
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == requestCode) {
                alarm.operation.send();
            }
        }
        // The receiver runs on the main thread; nothing of it waits on another thread.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Fires the reminder and returns the text of the notification it posts, which its bubble shows too. */
    private String fireAndRead() throws Exception {
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Also asserts that exactly one new bubble appeared.
        BubbleLayout bubble = fireForBubble();
        Notification notification = notifications().getNotification("NewMessage", 0);
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertEquals(text, bubbleText(bubble).getText().toString());
        return text;
    }

    private BubbleLayout fireForBubble() throws Exception {
        // New bubbles are appended, so index before is the one this firing added.
        int before = bubbles().size();
        fire(2);
        List<BubbleLayout> bubbles = bubbles();
        assertEquals(before + 1, bubbles.size());
        return bubbles.get(before);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private List<BubbleLayout> bubbles() {
        // Robolectric keeps every added window here; only BubbleLayout views count as bubbles.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<BubbleLayout> bubbles = new ArrayList<>();
        for (View view : windows.getViews()) {
            if (view instanceof BubbleLayout) {
                bubbles.add((BubbleLayout) view);
            }
        }
        return bubbles;
    }

    private static TextView bubbleText(BubbleLayout bubble) {
        // The bubble's first child is a group whose first child is the text.
        return (TextView) ((ViewGroup) bubble.getChildAt(0)).getChildAt(0);
    }

    /**
     * Converts sp to pixels with the app's display metrics, allowing 0.01 px for float rounding.
     */
    private void assertSize(int sp, TextView view) {
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, app.getResources().getDisplayMetrics()),
                view.getTextSize(), 0.01f);
    }

    private void assertHidden(List<BubbleLayout> pair) {
        // Both bubbles' content is gone and their windows are removed.
        assertEquals(2, pair.size());
        for (BubbleLayout bubble : pair) {
            assertEquals(View.GONE, bubble.getChildAt(0).getVisibility());
        }
        assertTrue(bubbles().isEmpty());
    }

    private void assertOpens(Notification notification, Class<?> screen) throws Exception {
        // Cleared first so the check reads the screen this notification's intent opens.
        shadowOf(app).clearNextStartedActivities();
        notification.contentIntent.send();
        Host.settle();
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
