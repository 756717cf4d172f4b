/*
 * Hosts the bottom-navigation screen. On creation it starts MyService and places a HomeActivity
 * fragment in the container. On each navigation choice it swaps in the matching fragment and
 * recolors the four icons so that only the chosen one is green. Other methods open
 * DisplayAzkarActivity with a distinct extra key and request code, launch a vendor settings screen
 * or open a test screen. Pressing back also closes the activities beneath this one in the task.
 */
package com.brivirix.english.muslim;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.multidex.MultiDex;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "";
    BottomNavigationView bottomNavigationView;


    // ADs
    private AdView mAdView;

    // shared pref data

    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String SWITCH5 = "switch5";
    public static final String ALARM = "alarm";

    private static final String FILE_NAME = "example.txt";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    //alarm manager with notification view
    AlarmManager alarmManager1;
    PendingIntent pendingIntent1;

    RadioButton radioButton1, radioButton2, radioButton3, radioButton4;

    TextView textView1;

    //menu name inside the menu
    Menu BVMenu;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes split into secondary dex files can load before any code
        // here touches them.
        MultiDex.install(this);
    }


    private static final int RSS_JOB_ID = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        try {
            // Build.VERSION_CODES.O = 26.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Below oreo.
                Intent intent = new Intent(this, MyService.class);
                startService(intent);
            }
            // Runs on every release. On Android 8.0 and later, starting a service while the app is
            // in the background throws IllegalStateException; the catch below absorbs it so the
            // screen still opens.
            Intent intent = new Intent(this, MyService.class);
            startService(intent);
        } catch (Exception e) {
            // Do nothing.
        }


//todo home fragment container
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HomeActivity()).commit();
        }

        // todo bottom navigation take the view
        bottomNavigationView = findViewById(R.id.bottom_navigation_view);
        // Passing null turns off tinting, so the green and grey drawables set below show in their
        // own colors.
        bottomNavigationView.setItemIconTintList(null);
        // BVMenu keeps the menu so the listener can look up each item by id and change its icon.
        BVMenu = bottomNavigationView.getMenu();


        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Fragment selectedFragment = null;
                // Every case sets all four icons, so after a tap only the selected item's icon is
                // green, whatever was selected before.
                switch (item.getItemId()) {
                    case R.id.nav_home:
                        selectedFragment = new HomeActivity();

                        //takes an id references the item that you want to put different icon
                        BVMenu.findItem(R.id.nav_home).setIcon(R.drawable.home_green);
                        BVMenu.findItem(R.id.nav_myRecitation).setIcon(R.drawable.star_cresent_left_grey);
                        BVMenu.findItem(R.id.nav_muslimRecitation).setIcon(R.drawable.star_cresent_right_grey);
                        BVMenu.findItem(R.id.nav_sadaka).setIcon(R.drawable.love_hand_grey);

                        break;

                    case R.id.nav_muslimRecitation:
                        selectedFragment = new OptionsActivity();

                        BVMenu.findItem(R.id.nav_home).setIcon(R.drawable.home_grey);
                        BVMenu.findItem(R.id.nav_myRecitation).setIcon(R.drawable.star_cresent_left_grey);
                        BVMenu.findItem(R.id.nav_muslimRecitation).setIcon(R.drawable.star_cresent_right_green);
                        BVMenu.findItem(R.id.nav_sadaka).setIcon(R.drawable.love_hand_grey);
                        break;

                    case R.id.nav_myRecitation:
                        selectedFragment = new MyRecitationsActivity();
                        BVMenu.findItem(R.id.nav_home).setIcon(R.drawable.home_grey);
                        BVMenu.findItem(R.id.nav_myRecitation).setIcon(R.drawable.star_cresent_left_green);
                        BVMenu.findItem(R.id.nav_muslimRecitation).setIcon(R.drawable.star_cresent_right_grey);
                        BVMenu.findItem(R.id.nav_sadaka).setIcon(R.drawable.love_hand_grey);
                        break;

                    case R.id.nav_sadaka:
                        selectedFragment = new ShareAppActivity();
                        BVMenu.findItem(R.id.nav_home).setIcon(R.drawable.home_grey);
                        BVMenu.findItem(R.id.nav_myRecitation).setIcon(R.drawable.star_cresent_left_grey);
                        BVMenu.findItem(R.id.nav_muslimRecitation).setIcon(R.drawable.star_cresent_right_grey);
                        BVMenu.findItem(R.id.nav_sadaka).setIcon(R.drawable.love_hand_green);
                        break;
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, selectedFragment).commit();
                // Returning true tells the view to mark the tapped item as selected.
                return true;
            }
        });
    }




    // open the OPPO auto-start settings screen

    private void testOppo(){
        // Uses an exact, case-sensitive match on the manufacturer string.
        if(Build.MANUFACTURER.equals("OPPO")) {
            Intent[] intents = {
                    new Intent().setComponent(new ComponentName("com.coloros.safe", "com.coloros.safe.permission.startup.StartupAppListActivity")),
                    new Intent().setComponent(new ComponentName("com.coloros.safe", "com.coloros.safe.permission.startupapp.StartupAppListActivity")),
                    new Intent().setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity")),
                    new Intent().setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startup.StartupAppListActivity")),
            };

            // Starts the first component that resolves and then stops. If none resolves, nothing
            // is launched.
            for (Intent i : intents) {
                if (getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    startActivity(i);
                    break;
                }
            }
        }

    }

    // open the test screen

    private void openTest() {
        Intent intent = new Intent(this, TestActivity4.class);
        startActivity(intent);
    }


    //todo display azkar for sabah

    public void openDisplayAzkarActivityForSabah() {
        Intent intent = new Intent(getApplicationContext(), DisplayAzkarActivity.class);
        // The extra key itself tells the two launches apart, and request code 1 identifies the
        // result of this one.
        intent.putExtra("com.brivirix.english.muslim.EXTRA_SABAH", "1");
        startActivityForResult(intent, 1);
    }

    public void openDisplayAzkarActivityForMasaa() {
        Intent intent = new Intent(getApplicationContext(), DisplayAzkarActivity.class);
        intent.putExtra("com.brivirix.english.muslim.EXTRA_MASAA", "2");
        startActivityForResult(intent, 2);
        // Must follow startActivity to set the slide animations for this transition.
        // openDisplayAzkarActivityForSabah sets none, so it keeps the default animation.
        overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
    }

    //click back button to finish the app
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, finishAffinity also finishes the activities below this
        // one in the task that share its affinity. As a result, back leaves the app instead of
        // returning to earlier screens, including those that started MainActivity again.
        finishAffinity();
    }

}
