package com.brivirix.english.muslim;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The recitation lists in themes 0 and 1. It shares every job of DisplayAzkarActivityNewTheme
 * (lists, taps, dialogs, font size and the static FONT_SIZE, DELETE_CASE and UPDATE_CASE) and
 * differs in its theme step and in the ad it marks for CalculatorActivity.
 */
public class DisplayAzkarActivity extends DisplayAzkarActivityNewTheme {

    /**
     * The current theme, 0 to 3, stored under the key "0". The row layouts of the NoteAdapterList
     * adapters are picked from it.
     */
    public static int THEME = 0;

    /**
     * Shown by CalculatorActivity when "activityad" is "1".
     */
    public static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Remember which activity loaded the ad.
        getSharedPreferences(SHARED_PREFS, MODE_PRIVATE).edit().putString("activityad", "1").apply();
        // The static field holds this same ad object, so CalculatorActivity can reach it through
        // the class.
        mInterstitialAd = mInterstitialAdNewTheme;
    }

    /**
     * Theme 0 goes to 1 and redraws here. Theme 1 goes to 2 and passes the user to
     * DisplayAzkarActivityNewTheme on the same list.
     */
    @Override
    public void ChangeTheme() {
        // Each branch saves the new theme before redrawing or leaving, so it survives a restart.
        if (THEME == 0) {
            THEME = 1;
            SaveFontSizeAndTheme();
            RefreshForNewFontSizeAndTheme();
        } else if (THEME == 1) {
            THEME = 2;
            SaveFontSizeAndTheme();
            String[] extras = {EXTRA_SABAH, EXTRA_MASAA, EXTRA_MASJED, EXTRA_ISTIQAZ, EXTRA_NAWM, EXTRA_SALAH};
            Intent intent = new Intent(getApplicationContext(), DisplayAzkarActivityNewTheme.class);
            // whichMethodIsOpened counts from 1, so 1 picks EXTRA_SABAH and 6 picks EXTRA_SALAH. A
            // value outside 1 to 6 throws ArrayIndexOutOfBoundsException.
            intent.putExtra(extras[whichMethodIsOpened - 1], String.valueOf(whichMethodIsOpened));
            // The same number serves as the request code, so the result comes back tagged with the
            // list that was open.
            startActivityForResult(intent, whichMethodIsOpened);
        } else {
            // Any other theme value is handled by the parent's version.
            super.ChangeTheme();
        }
    }
}
