/*
 * Shows a counter screen whose two numbers and title come from the "sharedPrefs" preferences, with
 * two round buttons that lead back to MainActivity. onCreate first reads the "activityad" flag,
 * then binds views, fonts and listeners, and fills the texts last. The flag chooses whose static
 * interstitial ad a button shows when one is loaded; with no loaded ad the button starts
 * MainActivity with a fade transition. Pressing back does not leave the screen but flips the
 * ViewSwitcher to its other view.
 */
package com.brivirix.english.muslim;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import at.markushi.ui.CircleButton;

public class CalculatorActivity extends AppCompatActivity {
    CircleButton circleButton;
    CircleButton circleButton2;
    TextView textView, textView2;
    TextView textView3, textView4, textView5;
    /**
     * Reminder kind read from "calculator1": 1 is morning, 2 evening and 5 sleep.
     */
    int which_number_received;
    /**
     * getMarkAd overwrites this before it is read, so the starting 1 has no effect; the unset
     * default becomes 0.
     */
    int adInteger = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);

        // Must run before the ad branch below, since adInteger decides which click listeners are
        // attached.
        getMarkAd();

        textView = findViewById(R.id.textViewNewNum);
        textView2 = findViewById(R.id.textViewOldNewNum);
        textView3 = findViewById(R.id.textViewCalc1);
        textView4 = findViewById(R.id.textViewCalc2);
        textView5 = findViewById(R.id.textViewCalc3);


        // Needs the text views found above; calling it earlier would use null views.
        loadFonts();

        circleButton = findViewById(R.id.circleButton);
        circleButton2 = findViewById(R.id.circleButton2);

        circleButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // Turns the button white while pressed and back to its yellow color on release.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    circleButton.setColor(Color.WHITE);

                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    circleButton.setColor(Color.parseColor("#fce36c"));

                }
                // Returning false leaves the event unconsumed, so the click listener set below
                // still fires.
                return false;


            }

        });

        // Same pressed-color behaviour for the second button.
        circleButton2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    circleButton2.setColor(Color.WHITE);

                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    circleButton2.setColor(Color.parseColor("#fce36c"));

                }
                return false;


            }

        });

        // Value 1 uses DisplayAzkarActivity's ad and 2 uses DisplayAzkarActivityNewTheme's; any
        // other value, including the default 0, attaches no click listener, and the buttons then
        // only change color.
        if (adInteger == 1) {

            circleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the ad is shown, this listener opens nothing; MainActivity is started
                    // only when no ad is loaded.
                    if (DisplayAzkarActivity.mInterstitialAd.isLoaded()) {
                        DisplayAzkarActivity.mInterstitialAd.show();
                    } else {
                        Intent intent = new Intent(CalculatorActivity.this, MainActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in_calc, R.anim.fade_out_calc);
                    }
                }
            });

            circleButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DisplayAzkarActivity.mInterstitialAd.isLoaded()) {
                        DisplayAzkarActivity.mInterstitialAd.show();
                    } else {
                        Intent intent = new Intent(CalculatorActivity.this, MainActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in_calc, R.anim.fade_out_calc);
                    }
                }
            });


        } else if (adInteger == 2) {
            circleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DisplayAzkarActivityNewTheme.mInterstitialAdNewTheme.isLoaded()) {
                        DisplayAzkarActivityNewTheme.mInterstitialAdNewTheme.show();
                    } else {
                        Intent intent = new Intent(CalculatorActivity.this, MainActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in_calc, R.anim.fade_out_calc);
                    }
                }
            });

            circleButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DisplayAzkarActivityNewTheme.mInterstitialAdNewTheme.isLoaded()) {
                        DisplayAzkarActivityNewTheme.mInterstitialAdNewTheme.show();
                    } else {
                        Intent intent = new Intent(CalculatorActivity.this, MainActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in_calc, R.anim.fade_out_calc);
                    }
                }
            });

        }

        // Runs after the views are bound; it expects "calculator1" to hold an integer string.
        loadData();

    }

    private void getMarkAd() {
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        String activityAd = sharedPreferences.getString("activityad", "0");
        // The flag is stored as a string, so "2" becomes 2.
        adInteger = Integer.parseInt(activityAd);

    }

    private void loadFonts() {
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "font_12.ttf"));
        textView2.setTypeface(Typeface.createFromAsset(getAssets(), "font_12.ttf"));


        textView3.setTypeface(Typeface.createFromAsset(getAssets(), "cairo_bold.ttf"));
        textView4.setTypeface(Typeface.createFromAsset(getAssets(), "font_12.ttf"));
        textView5.setTypeface(Typeface.createFromAsset(getAssets(), "font_12.ttf"));

    }

    private void loadData() {
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        String numberOfClicked = sharedPreferences.getString("change", "0");
        String numberOfClickedAllTime = sharedPreferences.getString("change2", "0");
        which_number_received = Integer.parseInt(sharedPreferences.getString("calculator1", ""));

        // "change" is shown with a trailing plus, so "12" appears as "12+", while "change2" is
        // shown as stored; both default to "0".
        textView.setText(numberOfClicked + "+");
        textView2.setText(numberOfClickedAllTime);
        loadTextToolbar(which_number_received);


    }

    /**
     * Values other than 1, 2 and 5 leave the title text as the layout set it.
     */
    private void loadTextToolbar(int which_number_received) {
        if (which_number_received == 1) {
            textView3.setText("Morning reminder");
        } else if (which_number_received == 2) {
            textView3.setText("Evening reminder");
        } else if (which_number_received == 5) {
            textView3.setText("أذكار Sleep reminder");
        }

    }


    /**
     * super is not called, so back never finishes this activity; each press toggles the switcher
     * between its two views instead.
     */
    @Override
    public void onBackPressed() {

        animateFadeInOut();

    }


    private void animateFadeInOut() {

        ViewSwitcher switcher = findViewById(R.id.switcher);
        switcher.showNext();


    }


}
