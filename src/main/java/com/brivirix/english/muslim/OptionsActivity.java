/*
 * Shows a menu fragment with six azkar buttons and a back arrow, and opens an azkar display screen
 * for whichever button is pressed. onActivityCreated first reads the saved theme number from
 * shared preferences into THEME. It then looks up each view, applies the bundled bold font and
 * attaches a click listener. Each open method picks the older or newer display activity from THEME
 * and adds a category-specific extra whose value matches its request code. It then overrides the
 * transition animation. The back arrow starts MainActivity rather than finishing the host.
 */
package com.brivirix.english.muslim;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class OptionsActivity extends Fragment {
    /**
     * Theme number set by LoadTheme. 0 and 1 select DisplayAzkarActivity, 2 and 3 select
     * DisplayAzkarActivityNewTheme, and any other value makes the open methods do nothing.
     */
    public int THEME = 0;
    /**
     * Preference key under which the theme number is stored as a string, not the theme value
     * itself; the default passed to getString is also "0".
     */
    public static final String THEME_SAVED_ALL_TIME = "0";
    /**
     * Name of the private preferences file that LoadTheme reads.
     */
    public final String SHARED_PREFS = "sharedPrefs";
    TextView textViewOptionsActivity;
    Button azkarSabahImageButton, azkarMasaaImageButton, azkarMasjedImageButton;
    Button azkarIstiqazImageButton, azkarNawmImageButton, azkarSalahImageButton;
    Button arrowBackImageButton;

    /**
     * Request codes passed to startActivityForResult, one per category. Each equals the string put
     * in the matching intent extra; for example, EXTRA3 goes with "3" for the Masjed button.
     */
    public static final int EXTRA1 = 1;

    public static final int EXTRA2 = 2;

    public static final int EXTRA3 = 3;

    public static final int EXTRA4 = 4;

    public static final int EXTRA5 = 5;
    public static final int EXTRA6 = 6;

    Toolbar toolbar;
    AppBarLayout Appbar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_options, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // LoadTheme runs before any listener is attached, so THEME is already set when a button
        // can first be tapped.
        LoadTheme();
        // getView is non-null here because onActivityCreated follows onCreateView, which returned
        // the inflated layout.
        textViewOptionsActivity = getView().findViewById(R.id.textViewOptionsActivity);
        // Each setTypeface call builds a Typeface from the asset file. createFromAsset throws if
        // no asset with that name exists.
        textViewOptionsActivity.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "cairo_bold.ttf"));

        arrowBackImageButton = getView().findViewById(R.id.arrwoBackImageButton);
        arrowBackImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMainActivity();
            }
        });
        azkarSabahImageButton = getView().findViewById(R.id.azkarSabahImageButton);
        azkarSabahImageButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "cairo_bold.ttf"));
        azkarSabahImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDisplayAzkarActivityForSabah();
            }
        });
        azkarMasaaImageButton = getView().findViewById(R.id.azkarMasaaImageButton);
        azkarMasaaImageButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "cairo_bold.ttf"));
        azkarMasaaImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDisplayAzkarActivityForMasaa();
            }
        });
        azkarMasjedImageButton = getView().findViewById(R.id.azkarMasjedImageButton);
        azkarMasjedImageButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "cairo_bold.ttf"));
        azkarMasjedImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDisplayAzkarActivityForMasjed();
            }
        });
        azkarIstiqazImageButton = getView().findViewById(R.id.azkarIstiqazImageButton);
        azkarIstiqazImageButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "cairo_bold.ttf"));
        azkarIstiqazImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDisplayAzkarActivityForIstiqaz();
            }
        });
        azkarNawmImageButton = getView().findViewById(R.id.azkarNawmImageButton);
        azkarNawmImageButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "cairo_bold.ttf"));
        azkarNawmImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDisplayAzkarActivityForNawm();
            }
        });
        azkarSalahImageButton = getView().findViewById(R.id.azkarSalahImageButton);
        azkarSalahImageButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "cairo_bold.ttf"));
        azkarSalahImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDisplayAzkarActivityForSalah();
            }
        });

        Appbar = getView().findViewById(R.id.app_bar_layout);
        toolbar = getView().findViewById(R.id.toolbar);

    }

    public void LoadTheme() {
        // MODE_PRIVATE is the static Context constant, reached here through the activity instance.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(SHARED_PREFS, getActivity().MODE_PRIVATE);
        // The theme is stored as a string and so must be parsed. A missing key yields "0" and
        // theme 0, while a non-numeric stored value makes parseInt throw NumberFormatException.
        THEME = Integer.parseInt(sharedPreferences.getString(THEME_SAVED_ALL_TIME, "0"));
    }

    /**
     * Routes on THEME: 0 or 1 starts DisplayAzkarActivity, and 2 or 3 starts
     * DisplayAzkarActivityNewTheme. Both branches send the same extra and request code. With THEME
     * 4, for example, neither branch runs and the tap does nothing.
     */
    public void openDisplayAzkarActivityForSabah() {
        if(THEME == 0 || THEME == 1) {
            Intent intent = new Intent(getActivity(), DisplayAzkarActivity.class);
            intent.putExtra("com.brivirix.english.muslim.EXTRA_SABAH", "1");
            startActivityForResult(intent, EXTRA1);
            // Called straight after the launch so the enter-from-right animation pair applies to
            // this transition.
            getActivity().overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
        }else if(THEME == 2 || THEME == 3) {
            Intent intent = new Intent(getActivity(), DisplayAzkarActivityNewTheme.class);
            intent.putExtra("com.brivirix.english.muslim.EXTRA_SABAH", "1");
            startActivityForResult(intent, EXTRA1);
            getActivity().overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
        }
    }

    /**
     * Same routing as the Sabah method, with the EXTRA_MASAA key, value "2" and request code
     * EXTRA2.
     */
    public void openDisplayAzkarActivityForMasaa() {
        if(THEME == 0 || THEME == 1) {
            Intent intent = new Intent(getActivity(), DisplayAzkarActivity.class);
            intent.putExtra("com.brivirix.english.muslim.EXTRA_MASAA", "2");
            startActivityForResult(intent, EXTRA2);
            getActivity().overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
        } else if(THEME == 2 || THEME == 3) {
            Intent intent = new Intent(getActivity(), DisplayAzkarActivityNewTheme.class);
            intent.putExtra("com.brivirix.english.muslim.EXTRA_MASAA", "2");
            startActivityForResult(intent, EXTRA2);
            getActivity().overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
        }
    }

    /**
     * Same routing, with the EXTRA_MASJED key, value "3" and request code EXTRA3.
     */
    public void openDisplayAzkarActivityForMasjed() {
        if(THEME == 0 || THEME == 1) {
            Intent intent = new Intent(getActivity(), DisplayAzkarActivity.class);
            intent.putExtra("com.brivirix.english.muslim.EXTRA_MASJED", "3");
            startActivityForResult(intent, EXTRA3);
            getActivity().overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
        } else if(THEME == 2 || THEME == 3) {
            Intent intent = new Intent(getActivity(), DisplayAzkarActivityNewTheme.class);
            intent.putExtra("com.brivirix.english.muslim.EXTRA_MASJED", "3");
            startActivityForResult(intent, EXTRA3);
            getActivity().overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
        }
    }

    /**
     * Same routing, with the EXTRA_ISTIQAZ key, value "4" and request code EXTRA4.
     */
    public void openDisplayAzkarActivityForIstiqaz() {
        if(THEME == 0 || THEME == 1) {
            Intent intent = new Intent(getActivity(), DisplayAzkarActivity.class);
            intent.putExtra("com.brivirix.english.muslim.EXTRA_ISTIQAZ", "4");
            startActivityForResult(intent, EXTRA4);
            getActivity().overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
        }else if(THEME == 2 || THEME == 3) {
            Intent intent = new Intent(getActivity(), DisplayAzkarActivityNewTheme.class);
            intent.putExtra("com.brivirix.english.muslim.EXTRA_ISTIQAZ", "4");
            startActivityForResult(intent, EXTRA4);
            getActivity().overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
        }
    }

    /**
     * Same routing, with the EXTRA_NAWM key, value "5" and request code EXTRA5.
     */
    public void openDisplayAzkarActivityForNawm() {
        if(THEME == 0 || THEME == 1) {
            Intent intent = new Intent(getActivity(), DisplayAzkarActivity.class);
            intent.putExtra("com.brivirix.english.muslim.EXTRA_NAWM", "5");
            startActivityForResult(intent, EXTRA5);
            getActivity().overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
        } else if(THEME == 2 || THEME == 3) {
            Intent intent = new Intent(getActivity(), DisplayAzkarActivityNewTheme.class);
            intent.putExtra("com.brivirix.english.muslim.EXTRA_NAWM", "5");
            startActivityForResult(intent, EXTRA5);
            getActivity().overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
        }
    }

    /**
     * Same routing, with the EXTRA_SALAH key, value "6" and request code EXTRA6.
     */
    public void openDisplayAzkarActivityForSalah() {
        if(THEME == 0 || THEME == 1) {
            Intent intent = new Intent(getActivity(), DisplayAzkarActivity.class);
            intent.putExtra("com.brivirix.english.muslim.EXTRA_SALAH", "6");
            startActivityForResult(intent, EXTRA6);
            getActivity().overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
        }else if(THEME == 2 || THEME == 3) {
            Intent intent = new Intent(getActivity(), DisplayAzkarActivityNewTheme.class);
            intent.putExtra("com.brivirix.english.muslim.EXTRA_SALAH", "6");
            startActivityForResult(intent, EXTRA6);
            getActivity().overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
        }
    }

    /**
     * Launches a new MainActivity with plain startActivity, leaving the host activity in place. It
     * uses the in_left/out_right animations, the reverse of the in_right/out_left pair used when
     * opening azkar.
     */
    public void openMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_in_left, R.anim.activity_out_right);
    }
}
