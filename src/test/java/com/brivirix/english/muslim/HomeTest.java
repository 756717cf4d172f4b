/*
 * Checks the home screen's local features and the screens it opens, with MainActivity started
 * through Host under Robolectric. It covers the three-round tasbeeh and its card 8 mark, the
 * hour-based greeting, home buttons and the three-dots dialog, settings saved to "sharedPrefs",
 * the comment mail and the share screen. Tests read state from views, from started intents taken
 * in order, and from preferences. Preferences last for the whole test, so a second start shows
 * what the first run saved.
 */
package com.brivirix.english.muslim;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home's tasbeeh, ticket, buttons and dialogs, and the settings, comment and share screens, from
 * the start.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Every share sent from the share screen must include this link.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.brivirix.english.muslim";
    /**
     * Captured once when the class loads and put back after every test, keeping tests that set a
     * local hour from affecting the rest.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    private MainActivity activity;

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    private static SharedPreferences prefs() {
        // Tests read keys from this file to see what settings and the tasbeeh saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
    }

    private void start() {
        activity = Host.startMain();
        // Drop what the start itself opened (the overlay permission page).
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Settling after the click lets posted work finish before assertions.
        Host.settle();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent started() {
        // Returns null when nothing was started, which the share test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent started(Class<?> screen) {
        Intent intent = started();
        // Fails unless the next queued intent targets the given screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // Draws the screen while settling, as the device's frames would, so smooth scrolls run.
    private void drawFrames() {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since createBitmap throws for a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 10; i++) {
            Host.settle();
            root.draw(new Canvas(bitmap));
        }
    }

    // A round ends with a 500 ms pause before the next colour, so the third tap settles longer.
    private void tapTasbeehRound() {
        // Three taps finish one round.
        for (int i = 0; i < 3; i++) {
            tap(R.id.button_circle_give_prise);
        }
        for (int i = 0; i < 5; i++) {
            Host.settle();
        }
    }

    @Test
    public void tasbeehCompletesAfterThreeRoundsAndCard8KeepsIt() {
        start();
        for (int round = 0; round < 3; round++) {
            // Three rounds of three taps, nine in all, complete the set.
            tapTasbeehRound();
        }
        // Completion shows the second view and turns card 8's tasbeeh row and its right sign to
        // their filled drawables.
        assertEquals(View.VISIBLE, view(R.id.card3LinearLayoutSecondView).getVisibility());
        assertEquals(R.drawable.border_blue_fall, Host.background(view(R.id.relativeLayoutCard8Tasbeeh)));
        assertEquals(R.drawable.right_sign_card8, Host.background(view(R.id.imageViewRightSign3)));

        tap(R.id.card3ImageButtonRepeatTasbeeh);
        // The repeat button hides the completion view again.
        assertEquals(View.GONE, view(R.id.card3LinearLayoutSecondView).getVisibility());

        String[] phrases = {activity.getString(R.string.allahIsTheGreatest), activity.getString(R.string.gloryBeToAllah),
                activity.getString(R.string.praiseBeToGod), activity.getString(R.string.askAllahforHisforgiveness),
                activity.getString(R.string.thereIsNoGodButAllah)};
        for (int start = 1; start <= 5; start++) {
            tap(R.id.imageButtonRefreshCard3);
            // Each refresh rotates the phrases by one: after the first refresh the circle and pink
            // show phrases[1], purple phrases[2] and blue phrases[3], and after the fifth, 5 % 5 =
            // 0 restores the starting order.
            int first = start % 5;
            assertEquals(phrases[first], text(R.id.button_circle_give_prise));
            assertEquals(phrases[first], text(R.id.card3ImageButtonPink));
            assertEquals(phrases[(first + 1) % 5], text(R.id.card3ImageButtonPurple));
            assertEquals(phrases[(first + 2) % 5], text(R.id.card3ImageButtonBlue));
        }

        // A second start shows the mark again, so it comes from saved preferences rather than the
        // old activity's state.
        start();
        assertEquals(R.drawable.border_blue_fall, Host.background(view(R.id.relativeLayoutCard8Tasbeeh)));
        assertEquals(R.drawable.right_sign_card8, Host.background(view(R.id.imageViewRightSign3)));
    }

    @Test
    public void tasbeehRoundsFillTheCirclePinkPurpleThenBlue() {
        start();
        CircularProgressBar circle = activity.findViewById(R.id.circularProgressBar);
        // One progress colour per round, in the same order as filledButtons and fallBackgrounds.
        int[] roundColours = {0xFFF65B97, 0xFF7E44B2, 0xFF52A3DA};
        int[] filledButtons = {R.id.card3ImageButtonPink, R.id.card3ImageButtonPurple, R.id.card3ImageButtonBlue};
        int[] fallBackgrounds = {R.drawable.border_pink_fall, R.drawable.border_purple_fall, R.drawable.border_blue_fall};
        for (int round = 0; round < 3; round++) {
            assertEquals(roundColours[round], circle.getProgressBarColor());
            // At the start of each round, that round's button already has its filled background.
            assertEquals(fallBackgrounds[round], Host.background(view(filledButtons[round])));
            for (int tap = 1; tap <= 2; tap++) {
                tap(R.id.button_circle_give_prise);
                // Extra settles let the progress animation reach its target: each tap adds 33,
                // giving 33 and then 66.
                Host.settle();
                Host.settle();
                assertEquals(33f * tap, circle.getProgress(), 0.01f);
            }
            // Two taps in, the round is not done, so the completion view stays hidden.
            assertEquals(View.GONE, view(R.id.card3LinearLayoutSecondView).getVisibility());
            // The third tap ends the round, and after the pause the progress drops back to 0.
            tap(R.id.button_circle_give_prise);
            for (int i = 0; i < 5; i++) {
                Host.settle();
            }
            assertEquals(0f, circle.getProgress(), 0.01f);
        }
        assertEquals(View.VISIBLE, view(R.id.card3LinearLayoutSecondView).getVisibility());
        // The finished set is saved under "card8tasbeeh".
        assertTrue(prefs().getBoolean("card8tasbeeh", false));
        // A new set starts on the pink round.
        assertEquals(roundColours[0], circle.getProgressBarColor());
        // After the set, purple returns to its empty background.
        assertEquals(R.drawable.border_purple_empty, Host.background(view(R.id.card3ImageButtonPurple)));
    }

    @Test
    public void homeButtonsOpenTheirScreensAndDialogs() {
        // With "0" set to "2" the lists open in DisplayAzkarActivityNewTheme; without it, as in
        // the hour test, DisplayAzkarActivity opens.
        prefs().edit().putString("0", "2").apply();
        // Hour 9 lies in the morning range, hence "Good Morning".
        Host.setLocalHour(9);
        start();
        assertEquals("Good Morning", text(R.id.textViewTicketTitle));
        tap(R.id.imageButtonTicketOpen);
        // A morning list gets "1" under EXTRA_SABAH; an evening list gets "2" under EXTRA_MASAA.
        assertEquals("1", started(DisplayAzkarActivityNewTheme.class).getStringExtra("com.brivirix.english.muslim.EXTRA_SABAH"));
        tap(R.id.homeButtonMorningRecitation);
        assertEquals("1", started(DisplayAzkarActivityNewTheme.class).getStringExtra("com.brivirix.english.muslim.EXTRA_SABAH"));
        tap(R.id.homeButtonEveningRecitation);
        Intent evening = started(DisplayAzkarActivityNewTheme.class);
        assertEquals("2", evening.getStringExtra("com.brivirix.english.muslim.EXTRA_MASAA"));

        List<String> thanks = Arrays.asList(activity.getString(R.string.praiseBeToGodFor),
                activity.getString(R.string.thankYouMyGodForTheBlessing));
        List<String> graces = Arrays.asList(activity.getString(R.string.myOptical), activity.getString(R.string.myHeart),
                activity.getString(R.string.livelihood), activity.getString(R.string.Science),
                activity.getString(R.string.hearingAids), activity.getString(R.string.islam), activity.getString(R.string.Sleep));
        // Membership is asserted instead of a fixed string because the test does not fix which
        // pair is shown.
        assertTrue(thanks.contains(text(R.id.textViewCard6Thanks)));
        assertTrue(graces.contains(text(R.id.textViewCard6Grace)));
        tap(R.id.imageButtonOpenThanksGraceCard6);
        started(Card6DisplayThanksGrace.class);
        tap(R.id.homeButtonThanksGrace);
        started(Card6DisplayThanksGrace.class);

        NestedScrollView scroll = activity.findViewById(R.id.nestedScrollView);
        // Tapping a card 8 row scrolls to its section; frames must be drawn for the smooth scroll
        // to arrive.
        tap(R.id.relativeLayoutCard8Tasbeeh);
        drawFrames();
        // getY is a float and getScrollY an int, hence the cast.
        assertEquals((int) view(R.id.cardView3).getY(), scroll.getScrollY());
        tap(R.id.relativeLayoutCard8AzkarMasaa);
        drawFrames();
        assertEquals((int) view(R.id.homeButtonEveningRecitation).getY(), scroll.getScrollY());

        tap(R.id.imageButtonThreeDots);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.linearLayoutChat).performClick();
        // Choosing a dialog item dismisses the dialog before the screen opens.
        assertFalse(dialog.isShowing());
        started(CommentActivity.class);
        tap(R.id.imageButtonThreeDots);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.linearLayoutRate).performClick();
        // Rate and update both open the market URI for the app's own package.
        assertEquals("market://details?id=com.brivirix.english.muslim", started().getDataString());
        tap(R.id.imageButtonSettings);
        started(SettingsActivity.class);
        tap(R.id.imageButtonUpdate);
        assertEquals("market://details?id=com.brivirix.english.muslim", started().getDataString());

        // Opening the evening list marks its card 8 row, which the next launch shows.
        assertEquals(R.drawable.border_card8_empty, Host.background(view(R.id.relativeLayoutCard8AzkarMasaa)));
        // Building the evening list screen from its captured intent records the visit; settling
        // lets that finish before the restart reads it.
        Robolectric.buildActivity(DisplayAzkarActivityNewTheme.class, evening).setup();
        Host.settle();
        start();
        // After the restart the evening row is filled and its right sign set.
        assertEquals(R.drawable.border_pink_fall, Host.background(view(R.id.relativeLayoutCard8AzkarMasaa)));
        assertEquals(R.drawable.right_sign_card8, Host.background(view(R.id.imageViewRightSign1)));
    }

    @Test
    public void ticketIsMorningFromSixToSeventeenAndEveningOtherwise() {
        // 5/6 and 17/18 are the edges: 6 and 17 are morning, 5 and 18 evening.
        int[] hours = {5, 6, 17, 18};
        boolean[] morning = {false, true, true, false};
        for (int i = 0; i < hours.length; i++) {
            Host.setLocalHour(hours[i]);
            // Each pass restarts MainActivity, so the greeting is worked out again for the new
            // hour.
            start();
            assertEquals(morning[i] ? "Good Morning" : "Good Evening", text(R.id.textViewTicketTitle));
            assertEquals(morning[i] ? R.drawable.home_sun : R.drawable.home_night, Host.background(view(R.id.relativeLayoutTicket)));
            tap(R.id.imageButtonTicketOpen);
            Intent list = started(DisplayAzkarActivity.class);
            // Only one of the two extras is set; the other reads null.
            assertEquals(morning[i] ? "1" : null, list.getStringExtra("com.brivirix.english.muslim.EXTRA_SABAH"));
            assertEquals(morning[i] ? null : "2", list.getStringExtra("com.brivirix.english.muslim.EXTRA_MASAA"));
        }
    }

    @Test
    public void settingsWriteEachKeyAsItsReadersReadIt() {
        start();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        view(R.id.button_circle_give_prise).performClick();
        // With default settings a tasbeeh tap vibrates; the end of the test compares against this.
        assertTrue(shadowOf(vibrator).isVibrating());
        Host.settle();

        tap(R.id.imageButtonSettings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started(SettingsActivity.class))
                .setup().get();
        Host.settle();
        int[] switches = {R.id.switch1, R.id.switch2, R.id.switch3, R.id.switch4, R.id.switch5,
                R.id.switch_pray_to_muhammed, R.id.switch_vibration_arrive_recitations};
        String[] keys = {"switch1", "switch2", "switch3", "switch4", "switch5",
                "switch_pray_to_muhammed", "switch_vibration_arrive_recitations"};
        for (int i = 0; i < switches.length; i++) {
            // Each click flips a switch from its default: switch1 is read with default true and
            // must now be false, while switch5, default false, must now be true.
            settings.findViewById(switches[i]).performClick();
            // Every switch is read as on by default except "switch5".
            assertEquals(keys[i].equals("switch5"), prefs().getBoolean(keys[i], !keys[i].equals("switch5")));
            assertEquals(keys[i].equals("switch5"), ((Switch) settings.findViewById(switches[i])).isChecked());
        }
        ((Spinner) settings.findViewById(R.id.spinner_font_kind)).setSelection(2);
        ((Spinner) settings.findViewById(R.id.spinner_font_size)).setSelection(3);
        ((Spinner) settings.findViewById(R.id.spinner_border_color)).setSelection(4);
        ((TimePicker) settings.findViewById(R.id.time_picker_morning)).setHour(6);
        ((TimePicker) settings.findViewById(R.id.time_picker_evening)).setMinute(45);
        // Settling lets the spinner and time picker listeners save their values.
        Host.settle();
        // Stored values are not always the index: kind index 2 saves "2", size index 3 saves "4"
        // and border index 4 saves "5".
        assertEquals("2", prefs().getString("fontkind", null));
        assertEquals("4", prefs().getString("fontsize", null));
        assertEquals("5", prefs().getString("bordercolor", null));
        // text and text2 hold the morning hour and minute, text3 and text4 the evening ones; "30"
        // and "18" were not changed by the test.
        assertEquals("6", prefs().getString("text", null));
        assertEquals("30", prefs().getString("text2", null));
        assertEquals("18", prefs().getString("text3", null));
        assertEquals("45", prefs().getString("text4", null));

        // Back on home: "switch5" makes the frequency cards refuse, "switch4" off stops vibrating.
        tap(R.id.textViewMediumOption);
        // With switch5 on, the medium option refuses with this toast, hides its card and saves
        // "alarm" as "1".
        assertEquals(activity.getString(R.string.activeAppFromSettings), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.cardViewMediumOption).getVisibility());
        assertEquals("1", prefs().getString("alarm", null));
        view(R.id.button_circle_give_prise).performClick();
        // switch4 is now off, so the tap does not vibrate.
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void commentSendsTheTypedTextWithDeviceDetailsAndBackGoesHome() {
        start();
        tap(R.id.imageButtonThreeDots);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.linearLayoutChat).performClick();
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, started(CommentActivity.class))
                .setup().get();
        ((EditText) comment.findViewById(R.id.editTextSendCommentActivity)).setText("The app helps me every day");
        // The Send button is found by its label.
        Host.findByText(comment.getWindow().getDecorView(), "Send").performClick();
        Intent chooser = shadowOf(comment).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body starts with the typed text, followed by a device block of manufacturer, model
        // and release.
        assertTrue(body.startsWith("The app helps me every day"));
        assertTrue(body.contains("---- Device Info ----\n" + Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE));

        Host.findByText(comment.getWindow().getDecorView(), "Back").performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(comment).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheStoreLinkToEachAppOrThroughAChooserAndBackGoesHome() {
        start();
        tap(R.id.nav_sadaka);
        // checkActivities(true) makes startActivity throw when no installed activity matches,
        // which is how the uninstalled case fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        int[] cards = {R.id.faceBookCardView, R.id.twitterCardView, R.id.whatssAppCardView};
        String[] packages = {"com.facebook.katana", "com.twitter.android", "com.whatsapp"};

        // Apps that are not installed: the send fails and a toast says so.
        for (int card : cards) {
            // Resetting makes the latest toast the one from this tap.
            ShadowToast.reset();
            tap(card);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry, the application is not installed"));
            // The start threw, so no intent was recorded.
            assertEquals(null, started());
        }

        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        for (String name : packages) {
            // Registering a send activity for each package, plus a chooser, lets the later starts
            // resolve.
            addActivity(packageManager, new ComponentName(name, name + ".Share"), Intent.ACTION_SEND);
        }
        addActivity(packageManager, new ComponentName("android", "android.Chooser"), Intent.ACTION_CHOOSER);
        for (int i = 0; i < cards.length; i++) {
            tap(cards[i]);
            Intent send = started();
            // Each card sends to its own app by package.
            assertEquals(packages[i], send.getPackage());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_LINK));
        }
        tap(R.id.copyLinkCardView);
        // Copy link goes through a chooser, which resolves only because one was registered above.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(STORE_LINK));

        tap(R.id.imageViewShareBack);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        // Back starts home and also finishes the current activity.
        assertTrue(activity.isFinishing());
    }

    /**
     * Registers the component with a DEFAULT-category filter for the action; send filters also
     * declare text/plain so a plain-text send resolves to them.
     */
    private static void addActivity(ShadowPackageManager packageManager, ComponentName component, String action) {
        packageManager.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (action.equals(Intent.ACTION_SEND)) {
            try {
                filter.addDataType("text/plain");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                // The MIME string is fixed, so any failure is rethrown to fail the test.
                throw new AssertionError(e);
            }
        }
        packageManager.addIntentFilterForActivity(component, filter);
    }
}
