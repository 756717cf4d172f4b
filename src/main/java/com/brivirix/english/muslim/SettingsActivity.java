/*
 * Ties each settings widget to one key. onCreate loads the stored value, or a default, into every
 * switch, spinner and picker, then adds a listener that writes the new value back with apply.
 * Spinners convert between list position and stored number through an offset, and both time
 * pickers share saveTimes, which rewrites all four time keys from the pickers' current state.
 */
package com.brivirix.english.muslim;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TimePicker;

/**
 * Lets the user set the keys that the reminders and lists read: the switches (booleans), the
 * bubble's font kind, font size and border colour, and the morning and evening times, all stored
 * as strings in "sharedPrefs" the way their readers parse them.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Public so other classes open this same preferences file by name.
     */
    public static final String SHARED_PREFS = "sharedPrefs";

    // Every switch defaults to on except "switch5", which stops the reminders.
    private static final int[] SWITCH_IDS = {R.id.switch1, R.id.switch2, R.id.switch3, R.id.switch4,
            R.id.switch5, R.id.switch_pray_to_muhammed, R.id.switch_vibration_arrive_recitations};
    /**
     * Matched to SWITCH_IDS by index, so both arrays must keep the same length and order.
     */
    private static final String[] SWITCH_KEYS = {"switch1", "switch2", "switch3", "switch4",
            "switch5", "switch_pray_to_muhammed", "switch_vibration_arrive_recitations"};

    SharedPreferences sharedPreferences;
    TimePicker timePickerMorning, timePickerEvening;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);

        for (int i = 0; i < SWITCH_IDS.length; i++) {
            // Copied to a final local on each pass, so each listener writes its own switch's key.
            final String key = SWITCH_KEYS[i];
            Switch switchView = findViewById(SWITCH_IDS[i]);
            switchView.setChecked(sharedPreferences.getBoolean(key, !key.equals("switch5")));
            switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // apply writes to disk in the background, and later reads in this process see
                    // the new value at once.
                    sharedPreferences.edit().putBoolean(key, isChecked).apply();
                }
            });
        }

        // The spinners list the values from the first one on: font kind 0..2, size 1..4, border 1..5.
        bindSpinner(R.id.spinner_font_kind, "fontkind", 0, 0);
        // With no stored value, fontsize shows default 2; with first at 1, that is list position
        // 1, the second item.
        bindSpinner(R.id.spinner_font_size, "fontsize", 1, 2);
        bindSpinner(R.id.spinner_border_color, "bordercolor", 1, 1);

        timePickerMorning = bindTimePicker(R.id.time_picker_morning, "text", "text2", "7", "30");
        timePickerEvening = bindTimePicker(R.id.time_picker_evening, "text3", "text4", "18", "20");
    }

    private void bindSpinner(int id, final String key, final int first, int shownByDefault) {
        Spinner spinner = findViewById(id);
        // Stored value minus first gives the position: a border colour of "3" with first at 1
        // selects position 2, and choosing position 2 stores 2 + 1, "3". A non-numeric stored
        // string throws here.
        spinner.setSelection(Integer.parseInt(sharedPreferences.getString(key, String.valueOf(shownByDefault))) - first);
        // The spinner may also report its initial selection here, which writes back the value just
        // shown.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sharedPreferences.edit().putString(key, String.valueOf(position + first)).apply();
            }

            // Leaving the selection empty keeps whatever is stored.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private TimePicker bindTimePicker(int id, String hourKey, String minuteKey, String hour, String minute) {
        TimePicker timePicker = findViewById(id);
        // 24-hour mode, so the hours shown match the stored 0..23 values, such as the evening
        // default of 18.
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(Integer.parseInt(sharedPreferences.getString(hourKey, hour)));
        timePicker.setCurrentMinute(Integer.parseInt(sharedPreferences.getString(minuteKey, minute)));
        // Attached after the initial values are set, so loading does not call saveTimes before
        // both picker fields exist.
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minuteOfHour) {
                saveTimes();
            }
        });
        return timePicker;
    }

    // All four are written together: BootClass parses all of them once any one is set.
    private void saveTimes() {
        // Values are stored without padding: a morning time of 7:05 is written as "7" and "5".
        sharedPreferences.edit()
                .putString("text", String.valueOf(timePickerMorning.getCurrentHour()))
                .putString("text2", String.valueOf(timePickerMorning.getCurrentMinute()))
                .putString("text3", String.valueOf(timePickerEvening.getCurrentHour()))
                .putString("text4", String.valueOf(timePickerEvening.getCurrentMinute()))
                .apply();
    }
}
