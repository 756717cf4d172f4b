/*
 * Exercises the recitation lists in both themes and the calculator screen that a finished list
 * starts. The lists are opened from MainActivity's home and category buttons, or built directly
 * with a category extra. Tests seed and read the "sharedPrefs" preferences, among them the theme
 * under "0" and the font size under "20", and check each started intent with assertOpens. The rows
 * and row helpers settle until Room's data fill the RecyclerView and the wanted row is laid out.
 * tool and option reach the tool bar by child index and the options panel by button id. Static
 * flags that a test sets are reset afterwards, because they outlive the test in this JVM.
 */
package com.brivirix.english.muslim;

import android.app.AlertDialog;
import android.arch.core.internal.SafeIterableMap;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recitation lists in both themes, and the calculator a finished list opens. Each
 * test works on its own list, since the Room databases stay open across the tests of a run.
 */
@RunWith(RobolectricTestRunner.class)
public class RecitationListsTest {

    /**
     * Every extra name carries this prefix, so the morning list's key is PREFIX + "EXTRA_SABAH".
     */
    private static final String PREFIX = "com.brivirix.english.muslim.";

    /**
     * The preference file the list screens read and write.
     */
    private SharedPreferences prefs;

    @Before
    public void freshProcess() {
        // A new process starts with no taps counted.
        DisplayAzkarActivityNewTheme.numberOfClicked = 0;
        // Fetched again before each test, so seeded values are written through the application's
        // own file.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
    }

    @Test
    public void listsOpenFromHomeAndCategoriesAndTheirToolsWork() {
        MainActivity main = Host.startMain();
        // The home screen's first run asks for the overlay permission.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.homeButtonMorningRecitation).performClick();
        // The morning button opens the first list with "1" under EXTRA_SABAH, and the evening
        // button opens the second with "2".
        assertOpens(main, DisplayAzkarActivity.class, "EXTRA_SABAH", "1");
        main.findViewById(R.id.homeButtonEveningRecitation).performClick();
        assertOpens(main, DisplayAzkarActivity.class, "EXTRA_MASAA", "2");

        main.findViewById(R.id.nav_muslimRecitation).performClick();
        Host.settle();
        // The six category buttons map by index to the six extras, and button i sends
        // String.valueOf(i + 1). For example, the mosque button at index 2 sends "3" under
        // EXTRA_MASJED.
        int[] buttons = {R.id.azkarSabahImageButton, R.id.azkarMasaaImageButton, R.id.azkarMasjedImageButton,
                R.id.azkarIstiqazImageButton, R.id.azkarNawmImageButton, R.id.azkarSalahImageButton};
        String[] extras = {"EXTRA_SABAH", "EXTRA_MASAA", "EXTRA_MASJED", "EXTRA_ISTIQAZ", "EXTRA_NAWM", "EXTRA_SALAH"};
        Intent mosque = null;
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent intent = assertOpens(main, DisplayAzkarActivity.class, extras[i], String.valueOf(i + 1));
            // The mosque list's intent is kept, so that list can be built as the button would
            // start it.
            if (i == 2) {
                mosque = intent;
            }
        }

        // The mosque list, seeded with three texts of one repeat each.
        DisplayAzkarActivity list = Robolectric.buildActivity(DisplayAzkarActivity.class, mosque).setup().get();
        // Settles until exactly three rows are shown.
        RecyclerView rows = rows(list, 3);
        assertTrue(text(rows, 0).startsWith("When going to the mosque"));
        assertTrue(text(rows, 2).startsWith("When leaving the mosque"));

        // A tap on a row with one repeat left vibrates for 30 ms and removes the row, so 3 rows
        // become 2 and the next text moves to the top.
        row(rows, 0).performClick();
        Host.settle();
        assertEquals(30, shadowOf((Vibrator) list.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(text(rows, 0).startsWith("When entering the mosque"));

        row(rows, 0).findViewById(R.id.linear_layout_shareText).performClick();
        Intent share = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(text(rows, 0), share.getStringExtra(Intent.EXTRA_TEXT));

        // Add: the database sends the whole list again, so the tapped row is back too.
        option(list, R.id.button1LinearList);
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) add.findViewById(R.id.id_editText_add_reciation)).setText("My own reminder");
        ((EditText) add.findViewById(R.id.id_editText_number_repeats_add_reciation)).setText("2");
        // Three seeded rows plus the new one make 4, and the new one, with its 2 repeats, comes
        // last.
        add.findViewById(R.id.id_Button_add_reciation).performClick();
        rows = rows(list, 4);
        assertEquals("My own reminder", text(rows, 3));
        assertEquals("2", repeats(rows, 3));

        // In edit mode a row tap opens the edit dialog instead of counting a repeat.
        option(list, R.id.button2LinearList);
        row(rows, 3).performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        EditText editText = edit.findViewById(R.id.id_editText_update_reciation);
        assertEquals("My own reminder", editText.getText().toString());
        editText.setText("My edited reminder");
        ((EditText) edit.findViewById(R.id.id_editText_number_repeats_update_reciation)).setText("5");
        edit.findViewById(R.id.id_Button_update_reciation).performClick();
        // The row count does not change on an update, so the loop waits for the edited text
        // itself.
        for (int i = 0; i < 100 && !"My edited reminder".equals(text(rows, 3)); i++) {
            Host.settle();
        }
        assertEquals("My edited reminder", text(rows, 3));
        assertEquals("5", repeats(rows, 3));

        // In delete mode a row tap opens a confirm dialog, and confirming takes the list back to 3
        // rows.
        option(list, R.id.button3LinearList);
        row(rows, 3).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.id_Button_delete_reciation).performClick();
        rows = rows(list, 3);

        // The fourth option's confirm writes a PNG into the cache's images folder and starts an
        // intent that wraps a send. The send carries the file's content URI as EXTRA_STREAM.
        option(list, R.id.button4LinearList);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.id_Button_delete_ad).performClick();
        Intent mail = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        File image = new File(list.getCacheDir(), "images/image.png");
        assertTrue(image.length() > 0);
        assertEquals(Uri.parse("content://com.brivirix.english.muslim.fileprovider/shared_images/image.png"),
                mail.getParcelableExtra(Intent.EXTRA_STREAM));

        // Back ends a mode, then closes the panel, then saves the taps and leaves.
        option(list, R.id.button2LinearList);
        // The first back ends edit mode, so the next row tap counts again and the list goes from 3
        // to 2 rows.
        list.onBackPressed();
        Host.settle();
        row(rows, 0).performClick();
        Host.settle();
        assertEquals(2, rows.getAdapter().getItemCount());
        // The panel is opened again. The second back only closes it and starts nothing.
        tool(list, 3).performClick();
        list.onBackPressed();
        assertEquals(View.GONE, list.findViewById(R.id.linear_layout_options).getVisibility());
        assertNull(shadowOf(list).getNextStartedActivity());
        // The third back starts MainActivity with NEW_TASK and CLEAR_TASK, after "change" and
        // "calculator1" are saved.
        list.onBackPressed();
        Intent home = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertEquals("2", prefs.getString("change", null));
        assertEquals("3", prefs.getString("calculator1", null));
    }

    /**
     * Seeds "change2" with "5", then empties a one-row sleep list by two taps. It checks the
     * calculator that the list starts and that both of its home buttons open MainActivity.
     */
    @Test
    public void finishedListCountsDownToTheCalculatorWhichGoesHome() {
        prefs.edit().putString("change2", "5").commit();
        DisplayAzkarActivity list = open(DisplayAzkarActivity.class, "EXTRA_NAWM", "5");
        // This test's sleep list starts empty, so the only row is the one added below.
        rows(list, 0);
        option(list, R.id.button1LinearList);
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) add.findViewById(R.id.id_editText_add_reciation)).setText("Before sleep");
        ((EditText) add.findViewById(R.id.id_editText_number_repeats_add_reciation)).setText("2");
        add.findViewById(R.id.id_Button_add_reciation).performClick();
        RecyclerView rows = rows(list, 1);

        row(rows, 0).performClick();
        Host.settle();
        // The first of two repeats is counted down to "1", and nothing is started yet.
        assertEquals("1", repeats(rows, 0));
        assertNull(shadowOf(list).getNextStartedActivity());
        row(rows, 0).performClick();
        Host.settle();
        assertEquals(0, rows.getAdapter().getItemCount());
        // The second tap empties the list, and the list then starts the calculator.
        Intent calculator = shadowOf(list).getNextStartedActivity();
        assertEquals(CalculatorActivity.class.getName(), calculator.getComponent().getClassName());

        CalculatorActivity screen = Robolectric.buildActivity(CalculatorActivity.class, calculator).setup().get();
        assertEquals("2+", ((TextView) screen.findViewById(R.id.textViewNewNum)).getText().toString());
        // 7 matches the seeded "5" plus the two taps shown as "2+".
        assertEquals("7", ((TextView) screen.findViewById(R.id.textViewOldNewNum)).getText().toString());
        assertEquals("أذكار Sleep reminder", ((TextView) screen.findViewById(R.id.textViewCalc1)).getText().toString());
        screen.findViewById(R.id.circleButton).performClick();
        assertOpens(screen, MainActivity.class, null, null);
        // Back flips the calculator's switcher to its second child, whose own button also goes
        // home.
        screen.onBackPressed();
        assertEquals(1, ((ViewSwitcher) screen.findViewById(R.id.switcher)).getDisplayedChild());
        screen.findViewById(R.id.circleButton2).performClick();
        assertOpens(screen, MainActivity.class, null, null);
    }

    /**
     * Seeds the size 40. One A+ tap gives 41 and a second is refused. From 41, 25 A- taps reach
     * 16, and the 26th is refused. The saved size is then used in sp for the rows.
     */
    @Test
    public void fontSizeStaysWithin16And41AndIsSaved() {
        prefs.edit().putString("20", "40").commit();
        DisplayAzkarActivity list = open(DisplayAzkarActivity.class, "EXTRA_ISTIQAZ", "4");
        rows(list, 3);
        tool(list, 0).performClick();
        tool(list, 0).performClick();
        assertEquals("Sorry, the font size cannot be enlarged any more", ShadowToast.getTextOfLatestToast());
        assertEquals("41", prefs.getString("20", null));
        for (int i = 0; i < 26; i++) {
            tool(list, 1).performClick();
        }
        assertEquals("Sorry, the font size cannot be reduced further", ShadowToast.getTextOfLatestToast());
        assertEquals("16", prefs.getString("20", null));
        // Read again after the taps, so the row is bound with the new size.
        RecyclerView rows = rows(list, 3);
        TextView text = row(rows, 0).findViewById(R.id.text_view_recitation);
        // Dividing the size in pixels by scaledDensity gives it back in sp.
        assertEquals(16f, text.getTextSize() / list.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    /**
     * The theme under "0" goes round 0, 1, 2, 3 and back to 0. Changes within one screen redraw
     * its cards, and the changes to 2 and to 0 start the other screen with the same extra.
     */
    @Test
    public void themeCyclesAcrossBothScreensAndRowsTakeItsLayout() {
        DisplayAzkarActivity first = open(DisplayAzkarActivity.class, "EXTRA_SABAH", "1");
        assertEquals(0xFFFFFFFF, cardColor(rows(first, 29)));
        tool(first, 2).performClick();
        Host.settle();
        // Going from 0 to 1 stays on the same screen, and after a settle the 29 rows are redrawn
        // with a new card colour.
        assertEquals("1", prefs.getString("0", null));
        assertEquals(0xFFFFF3E0, cardColor(rows(first, 29)));
        tool(first, 2).performClick();
        assertEquals("2", prefs.getString("0", null));
        Intent intent = assertOpens(first, DisplayAzkarActivityNewTheme.class, "EXTRA_SABAH", "1");

        DisplayAzkarActivityNewTheme second = Robolectric.buildActivity(DisplayAzkarActivityNewTheme.class, intent).setup().get();
        assertEquals(0xFFE3F2FD, cardColor(rows(second, 29)));
        tool(second, 2).performClick();
        Host.settle();
        assertEquals("3", prefs.getString("0", null));
        assertEquals(0xFFF1F8E9, cardColor(rows(second, 29)));
        tool(second, 2).performClick();
        assertEquals("0", prefs.getString("0", null));
        assertOpens(second, DisplayAzkarActivity.class, "EXTRA_SABAH", "1");
    }

    /**
     * A blank text or a blank repeat number is refused with its own toast, in both the add and the
     * edit dialog, and the dialog stays open. The list keeps its 3 rows and its first text.
     */
    @Test
    public void blankTextOrRepeatCountIsRefused() {
        // A seeded theme of "2" makes the new-theme screen the one these tests build.
        prefs.edit().putString("0", "2").commit();
        DisplayAzkarActivityNewTheme list = open(DisplayAzkarActivityNewTheme.class, "EXTRA_ISTIQAZ", "4");
        RecyclerView rows = rows(list, 3);
        option(list, R.id.button1LinearList);
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        EditText text = add.findViewById(R.id.id_editText_add_reciation);
        EditText number = add.findViewById(R.id.id_editText_number_repeats_add_reciation);
        text.setText("  ");
        number.setText("3");
        add.findViewById(R.id.id_Button_add_reciation).performClick();
        assertEquals("Please Add your own Reminder", ShadowToast.getTextOfLatestToast());
        text.setText("On waking");
        // A single space counts as no repeat number.
        number.setText(" ");
        add.findViewById(R.id.id_Button_add_reciation).performClick();
        assertEquals("Please Enter a Repeat Number", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        add.findViewById(R.id.id_Button_back_from_add_reciation).performClick();

        option(list, R.id.button2LinearList);
        String first = text(rows, 0);
        row(rows, 0).performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        EditText editText = edit.findViewById(R.id.id_editText_update_reciation);
        EditText editNumber = edit.findViewById(R.id.id_editText_number_repeats_update_reciation);
        editText.setText("");
        edit.findViewById(R.id.id_Button_update_reciation).performClick();
        assertEquals("Please Add your own Reminder", ShadowToast.getTextOfLatestToast());
        editText.setText("On waking");
        editNumber.setText("");
        edit.findViewById(R.id.id_Button_update_reciation).performClick();
        assertEquals("Please Enter a Repeat Number", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
        Host.settle();
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(first, text(rows, 0));
    }

    /**
     * Under theme "2" the list's background is background9. A theme tap, which moves to "3", makes
     * it plain white and leaves one observer on the notes LiveData.
     */
    @Test
    public void everyListTakesItsThemesBackgroundAndIsObservedOnce() throws Exception {
        prefs.edit().putString("0", "2").commit();
        DisplayAzkarActivityNewTheme list = open(DisplayAzkarActivityNewTheme.class, "EXTRA_MASAA", "2");
        RecyclerView rows = list.findViewById(R.id.recyclerViewNewTheme);
        assertEquals(R.drawable.background9, shadowOf(rows.getBackground()).getCreatedFromResId());
        tool(list, 2).performClick();
        Host.settle();
        assertEquals(Color.WHITE, ((ColorDrawable) rows.getBackground()).getColor());
        // The theme's redraw observed the list again; the earlier observer is gone.
        Field observers = LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        assertEquals(1, ((SafeIterableMap<?, ?>) observers.get(list.noteViewModel2.getAllNotes())).size());
    }

    /**
     * Binds one row of each adapter under themes 0 and 2. The text is yellow while DELETE_CASE is
     * set, and transparent once a later bind sees it cleared.
     */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void rowsLoseTheEditHighlightWhenTheModeEnds() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.Adapter[] adapters = {new NoteAdapterList(Arrays.asList(new Note("Text", 3))),
                new NoteAdapterList2(Arrays.asList(new Note2("Text", 3)))};
        int[] themes = {0, 2};
        try {
            for (int i = 0; i < adapters.length; i++) {
                // Set before the holder is created, so the row is inflated for that theme.
                DisplayAzkarActivity.THEME = themes[i];
                RecyclerView.ViewHolder holder = adapters[i].createViewHolder(parent, 0);
                TextView text = holder.itemView.findViewById(R.id.text_view_recitation);
                DisplayAzkarActivityNewTheme.DELETE_CASE = true;
                adapters[i].bindViewHolder(holder, 0);
                assertEquals(Color.YELLOW, ((ColorDrawable) text.getBackground()).getColor());
                DisplayAzkarActivityNewTheme.DELETE_CASE = false;
                adapters[i].bindViewHolder(holder, 0);
                assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());
            }
        } finally {
            // The static flags are restored even when an assert fails, so later tests start from
            // the defaults.
            DisplayAzkarActivityNewTheme.DELETE_CASE = false;
            DisplayAzkarActivity.THEME = 0;
        }
    }

    /**
     * Builds a list screen with one category extra, as the category buttons start it.
     * DisplayAzkarActivity can be passed because the bound accepts it.
     */
    private static <T extends DisplayAzkarActivityNewTheme> T open(Class<T> screen, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(PREFIX + extra, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * A null extra skips the extra check, which is how the home-screen starts are checked.
     */
    private static Intent assertOpens(android.app.Activity from, Class<?> screen, String extra, String value) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, intent.getStringExtra(PREFIX + extra));
        }
        return intent;
    }

    // Settles until the list shows count rows (the seeded lists fill on first creation).
    private static RecyclerView rows(DisplayAzkarActivityNewTheme activity, int count) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerViewNewTheme);
        // Settling continues while no adapter is set or the count differs. For a non-zero count it
        // also continues until some row is laid out, while a count of 0 needs no children. It
        // stops after 100 rounds.
        for (int i = 0; i < 100 && (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() != count
                || (count > 0 && recyclerView.getChildCount() == 0)); i++) {
            Host.settle();
        }
        assertEquals(count, recyclerView.getAdapter().getItemCount());
        return recyclerView;
    }

    // Scrolls the row into view; a list the database has just sent again may need more frames.
    private static View row(RecyclerView rows, int position) {
        RecyclerView.ViewHolder holder = null;
        // A row is laid out only once scrolled into view, so each try scrolls, settles and asks
        // again, up to 50 times.
        for (int i = 0; i < 50 && holder == null; i++) {
            rows.scrollToPosition(position);
            Host.settle();
            holder = rows.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    private static String text(RecyclerView rows, int position) {
        return ((TextView) row(rows, position).findViewById(R.id.text_view_recitation)).getText().toString();
    }

    private static String repeats(RecyclerView rows, int position) {
        return ((TextView) row(rows, position).findViewById(R.id.text_view_repeats)).getText().toString();
    }

    private static int cardColor(RecyclerView rows) {
        return ((CardView) row(rows, 0)).getCardBackgroundColor().getDefaultColor();
    }

    // The four tools under the title: A+, A-, theme, options panel.
    private static View tool(DisplayAzkarActivityNewTheme activity, int index) {
        return ((ViewGroup) activity.findViewById(R.id.linearLayoutTools)).getChildAt(index);
    }

    // Opens the options panel and taps one of its buttons.
    private static void option(DisplayAzkarActivityNewTheme activity, int button) {
        // The panel must be visible before one of its buttons is tapped. The settle afterwards
        // lets the tap's dialog or mode take effect.
        tool(activity, 3).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_layout_options).getVisibility());
        activity.findViewById(button).performClick();
        Host.settle();
    }
}
