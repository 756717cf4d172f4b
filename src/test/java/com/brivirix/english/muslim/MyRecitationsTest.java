/*
 * Drives the user's own recitations, the app's checklist and the thanks-and-grace screens through
 * Robolectric. It taps views as a user would, then checks toasts, dialogs, started intents and the
 * "App_settings" preferences. Each test first launches MainActivity through Host, or builds an
 * activity directly. Dialog screens are read from ShadowAlertDialog's latest dialog after a
 * settle. Activity screens are built from the intent the previous screen started, so a test
 * follows the chain of started activities in order. The await helpers settle the main looper until
 * Room's results have reached the lists, and only then is anything asserted.
 */
package com.brivirix.english.muslim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My recitations and thanks and grace, tapped through from MainActivity, then the rules:
 * "ARRAY2" kept in step with the own recitations, the checklist saved and restored, a thanks-only
 * edit redrawn.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRecitationsTest {

    /**
     * The MainActivity that startMain launched. The preference and string helpers read through it,
     * so they need startMain to have run first. The thanks-only edit test never sets it, and it
     * calls none of them.
     */
    private MainActivity main;

    @Before
    public void startWithEmptyTables() throws Exception {
        emptyTables();
    }

    // Room's database objects outlive a test in this JVM, so the tables are emptied before and
    // after each test.
    @After
    public void emptyTables() throws Exception {
        // The application context is read here on the test thread and captured for the worker
        // thread below.
        final Context app = RuntimeEnvironment.getApplication();
        // Room rejects clearAllTables on the main thread, so the clearing runs on a thread of its
        // own.
        Thread clear = new Thread(() -> {
            NoteDatabase7.getInstance(app).clearAllTables();
            NoteDatabase8.getInstance(app).clearAllTables();
        });
        clear.start();
        // join makes the test wait until both databases are cleared, so no test starts while old
        // rows are still being removed.
        clear.join();
    }

    /**
     * Adds, shares, edits and deletes one recitation, with each change checked in the list and in
     * the dialogs. It then checks that the add button follows scrolling and the page switch.
     */
    @Test
    public void ownRecitationIsAddedSharedEditedDeletedAndPagesSwitch() {
        startMain();
        MyRecitationsActivity page = openMyRecitations();
        View addButton = page.getView().findViewById(R.id.button_add_note);
        RecyclerView list = page.getView().findViewById(R.id.recyclerViewMyRecitations);

        addButton.performClick();
        AlertDialog dialog = latestDialog();
        type(dialog, R.id.id_editText_save_my_reciation, "   ");
        dialog.findViewById(R.id.id_Button_save_my_reciation).performClick();
        // Three spaces count as no text: the save is refused with a toast and the dialog stays
        // open.
        assertEquals(main.getString(R.string.pleaseAddYourOwnReminder), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        type(dialog, R.id.id_editText_save_my_reciation, "Allah is with the patient");
        dialog.findViewById(R.id.id_Button_save_my_reciation).performClick();
        assertFalse(dialog.isShowing());
        // Settles until Room's insert has come back and been laid out as a row with this text.
        View row = awaitRow(list, R.id.id_textView_my_recitation, "Allah is with the patient");
        assertEquals(set("Allah is with the patient"), array2());

        row.findViewById(R.id.imageButtonThreeDots).performClick();
        row.findViewById(R.id.id_textView_share_my_recitation).performClick();
        // The started intent carries the real ACTION_SEND intent under EXTRA_INTENT, so the send
        // intent is taken out of it before its action and text are checked.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Allah is with the patient", share.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.id_textView_edit_my_recitation).performClick();
        dialog = latestDialog();
        // The edit dialog opens already filled with the row's current text.
        assertEquals("Allah is with the patient", text(dialog, R.id.id_editText_edit_my_reciation));
        type(dialog, R.id.id_editText_edit_my_reciation, "Allah loves the patient");
        dialog.findViewById(R.id.id_Button_edit_my_reciation).performClick();
        row = awaitRow(list, R.id.id_textView_my_recitation, "Allah loves the patient");

        row.findViewById(R.id.id_textView_delete_my_recitation).performClick();
        dialog = latestDialog();
        // The delete dialog shows the text it is about to remove before the confirm tap.
        assertEquals("Allah loves the patient", text(dialog, R.id.id_editText_delete_my_recitation));
        dialog.findViewById(R.id.id_Button_delete_my_reciation).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);

        // Enough recitations to scroll: scrolling down hides the add button, up shows it again.
        for (int i = 1; i <= 10; i++) {
            addRecitation(page, "Reminder " + i);
        }
        // Both parts are needed: the adapter count shows that Room delivered all ten rows, and the
        // child count shows they are laid out, which scrollBy needs before it can move anything.
        await(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        // Scrolling down 200 hides the add button, and scrolling back up only 100 shows it again,
        // so the list does not have to return to its top.
        list.scrollBy(0, 200);
        assertEquals(View.INVISIBLE, addButton.getVisibility());
        list.scrollBy(0, -100);
        assertEquals(View.VISIBLE, addButton.getVisibility());

        ViewFlipper flipper = page.getView().findViewById(R.id.view_flipper);
        // The second page button flips the ViewFlipper to child 1 and hides the add button. The
        // settle lets the flip and the visibility change run.
        page.getView().findViewById(R.id.myButton2appRecitation).performClick();
        Host.settle();
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals(View.INVISIBLE, addButton.getVisibility());
        page.getView().findViewById(R.id.myButton1MyRecitation).performClick();
        Host.settle();
        assertEquals(0, flipper.getDisplayedChild());
        assertEquals(View.VISIBLE, addButton.getVisibility());
    }

    /**
     * Covers the thanks-and-grace display: its seven built-in pairs, its timed progress bar and
     * the end panel. It then adds, edits and deletes the user's own pairs, and checks that a saved
     * pair comes first on the next display.
     */
    @Test
    public void thanksAndGraceCycleAndTheUsersPairsAreAddedEditedAndDeleted() {
        startMain();
        main.findViewById(R.id.imageButtonOpenThanksGraceCard6).performClick();
        Card6DisplayThanksGrace display = next(main, Card6DisplayThanksGrace.class);
        View card = display.findViewById(R.id.linear_layout_display_thanksgrace);
        View endPanel = display.findViewById(R.id.linear_layout_add_update);
        // The tables were emptied before the test, so the list holds only the seven built-in
        // pairs.
        await(() -> display.note8ArrayListCard6.size() == 7);
        // The bar is already moving before any tap.
        assertTrue(((SeekBar) display.findViewById(R.id.seekBar)).getProgress() > 0);
        // The first tap shows the first built-in pair.
        card.performClick();
        assertShows(display, R.string.praiseBeToGodFor, R.string.myOptical);
        // The bar runs out after 100 ticks of 35 ms and the next pair shows.
        ShadowLooper.idleMainLooper(3600, TimeUnit.MILLISECONDS);
        assertShows(display, R.string.praiseBeToGodFor, R.string.myHeart);
        // One tick chain after the bar's own change: ten ticks in 350 ms.
        SeekBar bar = display.findViewById(R.id.seekBar);
        // The progress is read after the automatic change, so the next 350 ms should add exactly
        // 350 / 35 = 10.
        int progress = bar.getProgress();
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        assertEquals(progress + 10, bar.getProgress());
        // The second pair is showing, so five taps reach the seventh and last pair, and the end
        // panel is still gone.
        for (int i = 0; i < 5; i++) {
            card.performClick();
        }
        assertEquals(View.GONE, endPanel.getVisibility());
        // One tap past the seventh pair shows the end panel.
        card.performClick();
        assertEquals(View.VISIBLE, endPanel.getVisibility());

        // The add/edit link starts the list of the user's own pairs.
        display.findViewById(R.id.textViewAddEditCard6).performClick();
        Card6MyRecitationsActivity pairs = next(display, Card6MyRecitationsActivity.class);
        // Each save starts a new list screen, so the returned screen replaces pairs before the
        // next pair is added.
        pairs = savePair(pairs, "Praise be to Allah for", "my family");
        pairs = savePair(pairs, "Thank you for", "the rain");
        // The edit link on the "my family" row opens the add/update screen filled with that pair.
        awaitRow(pairs.findViewById(R.id.recyclerView_MyRec_Card6), R.id.id_textView_grace_recyclerFormat6, "my family")
                .findViewById(R.id.id_textView_edit_ThanksGrace).performClick();
        Card6AddUpdateMyRecitationActivity edit = next(pairs, Card6AddUpdateMyRecitationActivity.class);
        assertEquals("Praise be to Allah for", text(edit, R.id.editText_AddUpdate_Thanks_Card6));
        assertEquals("my family", text(edit, R.id.editText_AddUpdate_Grace_Card6));
        type(edit, R.id.editText_AddUpdate_Grace_Card6, "my parents");
        // Saving an existing pair toasts "Edited successfully", not the "Added successfully" that
        // savePair expects. It then starts a new list screen.
        button(edit, "Save").performClick();
        assertEquals("Edited successfully", ShadowToast.getTextOfLatestToast());
        Card6MyRecitationsActivity edited = next(edit, Card6MyRecitationsActivity.class);
        RecyclerView list = edited.findViewById(R.id.recyclerView_MyRec_Card6);
        awaitRow(list, R.id.id_textView_grace_recyclerFormat6, "my parents");
        awaitRow(list, R.id.id_textView_grace_recyclerFormat6, "the rain")
                .findViewById(R.id.id_textView_delete_ThanksGrace).performClick();
        // Confirming the delete of "the rain" leaves one row, the edited "my parents" pair.
        latestDialog().findViewById(R.id.id_Button_delete_my_reciation_Card6).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);

        // The list's second page shows the app's built-in pairs, with eight rows in its adapter.
        edited.findViewById(R.id.myButton2appRecitation_MyRec_Card6).performClick();
        Host.settle();
        assertEquals(1, ((ViewFlipper) edited.findViewById(R.id.view_flipper_MyRec_Card6)).getDisplayedChild());
        assertEquals(8, ((RecyclerView) edited.findViewById(R.id.recyclerViewAppRec_Card6)).getAdapter().getItemCount());
        // Close finishes the list screen and starts MainActivity.
        button(edited, "Close").performClick();
        assertTrue(edited.isFinishing());
        assertStarted(edited, MainActivity.class);
        // The first display, still open behind, rebuilt its pairs on each change: one saved, seven built in.
        await(() -> display.note8ArrayListCard6.size() == 8);

        // The saved pair comes first, then the built-in ones; the end panel's exit goes home.
        main.findViewById(R.id.imageButtonOpenThanksGraceCard6).performClick();
        // The display is started again from the same MainActivity, whose started intents next
        // reads one by one.
        Card6DisplayThanksGrace again = next(main, Card6DisplayThanksGrace.class);
        View againCard = again.findViewById(R.id.linear_layout_display_thanksgrace);
        await(() -> again.note8ArrayListCard6.size() == 8);
        againCard.performClick();
        // The first tap shows the user's saved pair before any built-in one.
        assertShows(again, "Praise be to Allah for", "my parents");
        againCard.performClick();
        assertShows(again, R.string.praiseBeToGodFor, R.string.myOptical);
        // The second of eight pairs is showing, so six taps reach the eighth, and the seventh tap
        // shows the end panel.
        for (int i = 0; i < 7; i++) {
            againCard.performClick();
        }
        assertEquals(View.VISIBLE, again.findViewById(R.id.linear_layout_add_update).getVisibility());
        // The end panel's exit finishes the display and starts MainActivity.
        again.findViewById(R.id.textViewExitCard6).performClick();
        assertTrue(again.isFinishing());
        assertStarted(again, MainActivity.class);
    }

    /**
     * Checks that the "ARRAY2" string set in "App_settings" holds exactly the texts of the user's
     * recitations after each add, edit and delete.
     */
    @Test
    public void array2FollowsEveryAddEditAndDelete() {
        startMain();
        MyRecitationsActivity page = openMyRecitations();
        RecyclerView list = page.getView().findViewById(R.id.recyclerViewMyRecitations);
        addRecitation(page, "Morning light");
        addRecitation(page, "Evening calm");
        awaitRow(list, R.id.id_textView_my_recitation, "Evening calm");
        assertEquals(set("Morning light", "Evening calm"), array2());

        awaitRow(list, R.id.id_textView_my_recitation, "Morning light")
                .findViewById(R.id.id_textView_edit_my_recitation).performClick();
        AlertDialog dialog = latestDialog();
        type(dialog, R.id.id_editText_edit_my_reciation, "Noon prayer");
        dialog.findViewById(R.id.id_Button_edit_my_reciation).performClick();
        // The edit replaces the old text in the set, and the set is read straight after the tap.
        assertEquals(set("Noon prayer", "Evening calm"), array2());

        // A blank edit keeps the text, in the list and in "ARRAY2".
        awaitRow(list, R.id.id_textView_my_recitation, "Noon prayer")
                .findViewById(R.id.id_textView_edit_my_recitation).performClick();
        dialog = latestDialog();
        type(dialog, R.id.id_editText_edit_my_reciation, " ");
        dialog.findViewById(R.id.id_Button_edit_my_reciation).performClick();
        assertEquals(set("Noon prayer", "Evening calm"), array2());

        awaitRow(list, R.id.id_textView_my_recitation, "Noon prayer")
                .findViewById(R.id.id_textView_delete_my_recitation).performClick();
        latestDialog().findViewById(R.id.id_Button_delete_my_reciation).performClick();
        // The delete removes the text from the set at once. The list is then awaited until one row
        // is left.
        assertEquals(set("Evening calm"), array2());
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    /**
     * Checks that ticks on the app's recitations are stored as texts in the "ARRAY" set, and that
     * a new instance of the page ticks those rows again.
     */
    @Test
    public void checkedAppRecitationsAreSavedAndCheckedWhenThePageOpensAnew() {
        startMain();
        RecyclerView checks = openAppRecitations();
        View first = awaitRowAt(checks, 0);
        View third = awaitRowAt(checks, 2);
        String firstText = ((TextView) first.findViewById(R.id.idTextViewCheckBox)).getText().toString();
        String thirdText = ((TextView) third.findViewById(R.id.idTextViewCheckBox)).getText().toString();
        first.findViewById(R.id.checkbox).performClick();
        // Tapping the third row itself, not its checkbox, also ticks it, so both texts are saved.
        third.performClick();
        Host.settle();
        assertEquals(set(firstText, thirdText), array());
        // A second tap on the first checkbox unticks it and removes its text, which leaves only
        // the third.
        awaitRowAt(checks, 0).findViewById(R.id.checkbox).performClick();
        Host.settle();
        assertEquals(set(thirdText), array());

        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation_view);
        // Going to another tab and back builds the page anew, so its ticks can only come from the
        // saved set.
        navigation.findViewById(R.id.nav_muslimRecitation).performClick();
        Host.settle();
        RecyclerView reopened = openAppRecitations();
        assertFalse(((CheckBox) awaitRowAt(reopened, 0).findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) awaitRowAt(reopened, 2).findViewById(R.id.checkbox)).isChecked());
    }

    /**
     * The pairs list is built without MainActivity, so main stays null here. The helpers used
     * below do not read it.
     */
    @Test
    public void thanksOnlyEditIsRedrawnInTheOpenList() {
        Card6MyRecitationsActivity pairs = Robolectric.buildActivity(Card6MyRecitationsActivity.class).setup().get();
        savePair(pairs, "Praise be to Allah for", "my home");
        RecyclerView list = pairs.findViewById(R.id.recyclerView_MyRec_Card6);
        awaitRow(list, R.id.id_textView_grace_recyclerFormat6, "my home")
                .findViewById(R.id.id_textView_edit_ThanksGrace).performClick();
        Card6AddUpdateMyRecitationActivity edit = next(pairs, Card6AddUpdateMyRecitationActivity.class);
        type(edit, R.id.editText_AddUpdate_Thanks_Card6, "Thank you, my Lord, for");
        // No new list screen is built after this save. The row is awaited in the list opened
        // before the edit, so that list has to redraw the changed thanks while keeping its grace.
        button(edit, "Save").performClick();
        View row = awaitRow(list, R.id.id_textView_thanks_recyclerFormat6, "Thank you, my Lord, for");
        assertEquals("my home", ((TextView) row.findViewById(R.id.id_textView_grace_recyclerFormat6)).getText().toString());
    }

    private void startMain() {
        main = Host.startMain();
    }

    /**
     * Opens the My recitations tab and returns the fragment in fragment_container, which the cast
     * expects to be a MyRecitationsActivity.
     */
    private MyRecitationsActivity openMyRecitations() {
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation_view);
        navigation.findViewById(R.id.nav_myRecitation).performClick();
        Host.settle();
        return (MyRecitationsActivity) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Switches the My recitations page to its second page and returns that page's list of app
     * recitations.
     */
    private RecyclerView openAppRecitations() {
        View page = openMyRecitations().getView();
        page.findViewById(R.id.myButton2appRecitation).performClick();
        Host.settle();
        return page.findViewById(R.id.recyclerViewApplicationRecitaions);
    }

    /**
     * Does not wait for the row to appear; callers await it when they need it.
     */
    private static void addRecitation(MyRecitationsActivity page, String text) {
        page.getView().findViewById(R.id.button_add_note).performClick();
        AlertDialog dialog = latestDialog();
        type(dialog, R.id.id_editText_save_my_reciation, text);
        dialog.findViewById(R.id.id_Button_save_my_reciation).performClick();
    }

    // Adds a pair through the list's add button and returns the list screen that the save opens.
    private static Card6MyRecitationsActivity savePair(Card6MyRecitationsActivity pairs, String thanks, String grace) {
        // The add button is found by its text, since the layout gives it no id.
        button(pairs, "Add new").performClick();
        Card6AddUpdateMyRecitationActivity add = next(pairs, Card6AddUpdateMyRecitationActivity.class);
        type(add, R.id.editText_AddUpdate_Thanks_Card6, thanks);
        type(add, R.id.editText_AddUpdate_Grace_Card6, grace);
        button(add, "Save").performClick();
        assertEquals("Added successfully", ShadowToast.getTextOfLatestToast());
        // After saving, the add screen finishes itself and starts a new list screen, which next
        // builds and then awaits the new row in.
        assertTrue(add.isFinishing());
        Card6MyRecitationsActivity shown = next(add, Card6MyRecitationsActivity.class);
        awaitRow(shown.findViewById(R.id.recyclerView_MyRec_Card6), R.id.id_textView_grace_recyclerFormat6, grace);
        return shown;
    }

    /**
     * Resolves the two string ids through main, so it needs startMain to have run.
     */
    private void assertShows(Card6DisplayThanksGrace display, int thanks, int grace) {
        assertShows(display, main.getString(thanks), main.getString(grace));
    }

    // Robolectric's ViewAnimator keeps its own shown index, which TextSwitcher's setText doesn't
    // read, so the grace is looked for among the switcher's two texts.
    private static void assertShows(Card6DisplayThanksGrace display, String thanks, String grace) {
        // Settles first, so any pending switch of the pair has run before the texts are read.
        Host.settle();
        assertEquals(thanks, ((TextView) display.findViewById(R.id.textViewThanksGrace1)).getText().toString());
        TextSwitcher switcher = display.findViewById(R.id.textViewThanksGrace2);
        assertTrue(grace + " not shown", grace.contentEquals(((TextView) switcher.getChildAt(0)).getText())
                || grace.contentEquals(((TextView) switcher.getChildAt(1)).getText()));
    }

    private Set<String> array2() {
        return saved("ARRAY2");
    }

    private Set<String> array() {
        return saved("ARRAY");
    }

    /**
     * A missing key reads as an empty set. Copying into a HashSet lets equals compare it with the
     * sets built by set.
     */
    private Set<String> saved(String key) {
        return new HashSet<>(main.getSharedPreferences("App_settings", Context.MODE_PRIVATE)
                .getStringSet(key, Collections.<String>emptySet()));
    }

    private static Set<String> set(String... texts) {
        return new HashSet<>(Arrays.asList(texts));
    }

    /**
     * Settles first, so the dialog from the last tap is shown and is the one returned.
     */
    private static AlertDialog latestDialog() {
        Host.settle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void type(AlertDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent assertStarted(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent it returns. Each started activity can
        // therefore be checked only once, in the order they were started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // The activity that from started last, built and set up as Android would.
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // The started intent is passed to buildActivity, so the new activity sees the extras its
        // starter put in.
        T activity = Robolectric.buildActivity(type, assertStarted(from, type)).setup().get();
        Host.settle();
        return activity;
    }

    // A button of the activity's layout found by its text (the layouts' onClick buttons have no id).
    private static Button button(Activity activity, String text) {
        // A one-element array lets the recursion report its match. A later match in traversal
        // order overwrites an earlier one, and null is returned if none is found.
        Button[] found = new Button[1];
        find(activity.getWindow().getDecorView(), text, found);
        return found[0];
    }

    private static void find(View view, String text, Button[] found) {
        // A matching Button ends the search of that branch; other buttons are not searched into.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            found[0] = (Button) view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    // The row of the list whose text view shows text, once Room's data have arrived and been laid out.
    private static View awaitRow(RecyclerView list, int textId, String text) {
        View[] found = new View[1];
        await(() -> {
            // Only laid-out children are searched, so the wanted row must be within the list's
            // shown area.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView view = list.getChildAt(i).findViewById(textId);
                if (view != null && text.contentEquals(view.getText())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static View awaitRowAt(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // Settles the app until the condition holds, for at most 100 rounds.
    private static void await(BooleanSupplier condition) {
        // Each settle idles the looper 10 times for 20 ms and sleeps 10 ms each time. That makes
        // 200 ms of looper time per round, and up to 20 s over 100 rounds. The loop stops as soon
        // as the condition holds, and the final assert fails the test if it never did.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Host.settle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
