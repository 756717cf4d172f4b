/*
 * Shows one reminder list, picked by an intent extra or else by a stored notification value, and
 * lets the user count down each item's repeats, add, edit or delete items, resize the text, switch
 * theme and report the banner ad. Each list is drawn by its own display method, which points the
 * single RecyclerView at the matching view model's LiveData and rebuilds a click-aware list
 * adapter on every emission. Taps go through onItemClick to a delete dialog, an update dialog or
 * changeItem, depending on two pairs of mode flags that this class always sets and clears
 * together. Settings and tap totals live in one SharedPreferences file, and every display method
 * reloads font size and theme from it, so each change must be saved before a redraw. When a list
 * runs out, or on back, the totals and the list code are saved and CalculatorActivity or
 * MainActivity is started.
 */
package com.brivirix.english.muslim;

import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows one of six lists of reminders. Every list-specific step is picked by the same code in
 * whichMethodIsOpened: 1 morning, 2 evening, 3 mosque, 4 wake up, 5 sleep, 6 prayer. The switches,
 * changeItem, removeItem and the request codes in openDisplayAzkarActivity all use these numbers,
 * so they must stay in step.
 */
public class DisplayAzkarActivityNewTheme extends AppCompatActivity {

    /**
     * Preferences key under which the open list's code is written as a string for
     * CalculatorActivity to read. The code is 1 to 6, or 0 when no list was drawn.
     */
    public static final String WHICH_METHOD_OPENED_TO_CALC = "calculator1";
    /**
     * Name of the private preferences file that every read and write in this activity uses.
     */
    public static final String SHARED_PREFS = "sharedPrefs";

    /**
     * These are preference keys, not default values: theme and font size are stored under these
     * two strings, and each value is itself saved as a decimal string.
     */
    public static final String THEME_SAVED_ALL_TIME = "0", FONT_SIZE_SAVED_ALL_TIME = "20";
    /**
     * Current text size, public and static so it is visible beyond this activity.
     * LoadFontSizeAndTheme overwrites it from preferences on every redraw. The font buttons step
     * it only while it is at least 17 or at most 40, so they stop at 16 and 41.
     */
    public static int FONT_SIZE = 20;



    /**
     * Preference keys for the taps of the last session and for the running all-time total; both
     * values are stored as decimal strings.
     */
    public static final String NUMBER_OF_CLICKED = "change";
    public static final String NUMBER_OF_CLICKED_ALL_TIME = "change2";
    /**
     * Preference key read by onCreate only when no list extra is present; the value defaults to
     * "1".
     */
    public static final String NOTIFICATION = "notification";

    /**
     * One view model per list. Only the one matching the list being drawn is fetched, so the
     * others stay null until their own list is drawn. The insert, update and delete switches pick
     * the same one by code.
     */
    NoteViewModel noteViewModel;
    NoteViewModel2 noteViewModel2;
    NoteViewModel3 noteViewModel3;
    NoteViewModel4 noteViewModel4;
    NoteViewModel5 noteViewModel5;
    NoteViewModel6 noteViewModel6;

    /**
     * The NoteAdapterList types are what the RecyclerView actually shows. Each is rebuilt from the
     * latest emitted list on every emission and is the adapter that changeItem and removeItem
     * notify by position.
     */
    NoteAdapterList adapterList;
    NoteAdapterList2 adapterList2;
    NoteAdapterList3 adapterList3;
    NoteAdapterList4 adapterList4;
    NoteAdapterList5 adapterList5;
    NoteAdapterList6 adapterList6;
    /**
     * The NoteAdapter types get submitList on each emission and are read back only through
     * getNoteAt in DeleteRecitation. Except for the morning list, each is also set on the
     * RecyclerView until the first emission replaces it with the list adapter.
     */
    NoteAdapter adapter;
    NoteAdapter2 adapter2;
    NoteAdapter3 adapter3;
    NoteAdapter4 adapter4;
    NoteAdapter5 adapter5;
    NoteAdapter6 adapter6;

    /**
     * Intent extra keys. onCreate only checks that a key is present, in this order, so when
     * several are present the first one wins. openDisplayAzkarActivity sends the same keys onward
     * with the list code as the value.
     */
    public static  final String EXTRA_SABAH="com.brivirix.english.muslim.EXTRA_SABAH";
    public static  final String EXTRA_MASAA="com.brivirix.english.muslim.EXTRA_MASAA";
    public static  final String EXTRA_MASJED="com.brivirix.english.muslim.EXTRA_MASJED";
    public static  final String EXTRA_ISTIQAZ="com.brivirix.english.muslim.EXTRA_ISTIQAZ";
    public static  final String EXTRA_NAWM="com.brivirix.english.muslim.EXTRA_NAWM";
    public static  final String EXTRA_SALAH="com.brivirix.english.muslim.EXTRA_SALAH";


    /**
     * Banner view, loaded once in loadAdvertisement and captured when an ad is reported.
     */
    private AdView mAdViewNewTheme;
    /**
     * Public and static, so this single interstitial is shared by every instance of the activity.
     * Its listener requests a new ad after each close.
     */
    public static InterstitialAd mInterstitialAdNewTheme;
    /**
     * The open list's items, replaced by each emission. changeItem and removeItem change it and
     * then notify the shown adapter by position, so positions here must match that adapter's rows.
     */
    List<Note> list;
    List<Note2> list2;
    List<Note3> list3;
    List<Note4> list4;
    List<Note5> list5;
    List<Note6> list6;

    /**
     * True while linearLayoutOptions is shown. image26Click toggles it, and most other taps hide
     * the panel and clear this flag instead of doing their usual action.
     */
    public  boolean Show_Popup_menu=false;
    /**
     * Code of the list on screen, numbered as in the class comment. It stays 0 if onCreate finds
     * neither an extra nor a stored value of 2 or 3, and then every switch on it does nothing.
     */
    int whichMethodIsOpened=0;
    /**
     * Delete mode. The instance flag is what onItemClick reads; the public static copy is set and
     * cleared with it everywhere in this class.
     */
    public static boolean DELETE_CASE=false;
    boolean DeleteCase =false;
    /**
     * Update mode, kept in step with its static copy in the same way as the delete flags.
     */
    public static boolean UPDATE_CASE=false;
    boolean UpdateCase =false;
    /**
     * Set by TakeScreenAndSendBannerAdNewTheme and read by sendMailBannerAdNewTheme.
     */
    Bitmap screenshot;

    /**
     * Header button; each display method sets its background picture and title for the open list.
     */
    Button imageViewButton;
    Toolbar toolbar;
    AppBarLayout Appbar;
    LinearLayout linearLayoutOptions;
    LinearLayout linearLayoutTools;

    /**
     * Taps counted since the last save. It is static, so it outlives a single instance of the
     * activity; saveNumberOfClicked adds it to the all-time total and sets it back to zero.
     */
    public static int numberOfClicked;

    /**
     * Ad setup runs before the views are looked up, and the list is drawn before loadFonts.
     * Without any list extra, the stored NOTIFICATION value picks morning for 2 and evening for 3.
     * Any other value, including the default "1", leaves the screen without a list and the code at
     * 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_azkar_new_theme);
        MarkForAd();
        loadAdvertisement();
        linearLayoutOptions = findViewById(R.id.linear_layout_options);
        linearLayoutTools = findViewById(R.id.linearLayoutTools);

        imageViewButton = findViewById(R.id.imageViewButton);

        Appbar= findViewById(R.id.app_bar_layout);
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar()!=null){
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        Appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The toolbar shows only after the app bar has scrolled more than 105 pixels: an
                // offset of -120 shows it, while -80 hides it again.
                if (Math.abs(verticalOffset)>105){
                    toolbar.setVisibility(View.VISIBLE);
                }else {
                    toolbar.setVisibility(View.GONE);
                }
            }
        });


        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_SABAH)){
            DisplayAzkarAlSabah();
        }else if(intent.hasExtra(EXTRA_MASAA)){
            DisplayAzkarAlMasaa();
        }else if(intent.hasExtra(EXTRA_MASJED)){
            DisplayAzkarAlMasjed();
        }else if(intent.hasExtra(EXTRA_ISTIQAZ)){
            DisplayAzkarAlIstiqaz();
        }else if(intent.hasExtra(EXTRA_NAWM)){
            DisplayAzkarAlNawm();
        }else if(intent.hasExtra(EXTRA_SALAH)){
            DisplayAzkarAlSalah();
        }
        else {
            SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
            String notificationNumber=sharedPreferences.getString(NOTIFICATION, "1");
            // The stored value is parsed on each comparison; a non-numeric value makes parseInt
            // throw here.
            if(Integer.parseInt(notificationNumber)==2){
                DisplayAzkarAlSabah();
            }else if(Integer.parseInt(notificationNumber)==3){
                DisplayAzkarAlMasaa();
            }
        }
        loadFonts();
    }

    private void MarkForAd() {
        //Remember which activity loaded the ad
        SharedPreferences sharedPreferences=getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("activityad", "2");
        editor.apply();
    }

    private void loadAdvertisement() {
        //load Advertisement
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdViewNewTheme=findViewById(R.id.adViewNewTheme);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdViewNewTheme.loadAd(adRequest);

        ///////////////////////Preparing interstitial Ad
        mInterstitialAdNewTheme=new InterstitialAd(this);
        mInterstitialAdNewTheme.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // The interstitial is requested right away so it can be ready before anything shows it.
        // The listener is attached afterwards and fires only on close.
        mInterstitialAdNewTheme.loadAd(new AdRequest.Builder().build());

        // Closing the interstitial always opens MainActivity, and a new request then refills the
        // ad for its next showing.
        mInterstitialAdNewTheme.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                // Load the next interstitial.
                mInterstitialAdNewTheme.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Back works in layers. First it leaves delete or update mode and redraws. Then it hides the
     * options panel if shown, so a single press can do both. Only when no mode was active and the
     * panel was already hidden does it save totals and leave. The default back handling is never
     * called, so leaving happens only by starting another activity.
     */
    @Override
    public void onBackPressed() {

        boolean forCheckWhichCaseWhenClickBack=false;
        if(DeleteCase || DELETE_CASE || UPDATE_CASE || UpdateCase){
            DeleteCase =false;
            DELETE_CASE =false;
            UpdateCase =false;
            UPDATE_CASE =false;
            switch (whichMethodIsOpened){
                case  1:
                    DisplayAzkarAlSabah();
                    break;
                case 2:
                    DisplayAzkarAlMasaa();
                    break;
                case 3:
                    DisplayAzkarAlMasjed();
                    break;
                case 4:
                    DisplayAzkarAlIstiqaz();
                    break;
                case 5:
                    DisplayAzkarAlNawm();
                    break;
                case 6:
                    DisplayAzkarAlSalah();
                    break;
            }
            // Marks this press as used up in leaving a mode, so the leave branch below is skipped.
            forCheckWhichCaseWhenClickBack=true;
        }

        if (Show_Popup_menu){
            linearLayoutOptions.setVisibility(View.GONE);
            Show_Popup_menu=false;
        }
        else  if(forCheckWhichCaseWhenClickBack==false) {
            Cancel_any_status();
            saveNumberOfClicked();
            sendNumberWhichMethodIsOpened();
            // Example: with list 5 open, back saves the totals and opens CalculatorActivity. With
            // list 3, or with no list drawn (code 0), it clears the task and opens MainActivity.
            if(whichMethodIsOpened==1 || whichMethodIsOpened==2 || whichMethodIsOpened==5) {
                Intent  intent = new Intent(this, CalculatorActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_left, R.anim.activity_out_right);
            }else {
                Intent intent = new Intent(this, MainActivity.class);
                // These flags clear the whole task, so this activity and everything below it is
                // dropped before MainActivity starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_left, R.anim.activity_out_right);
            }
        }
    }

    /**
     * Writes the code as a decimal string, so list 6 is stored as "6" and no list as "0".
     */
    private void sendNumberWhichMethodIsOpened() {
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(WHICH_METHOD_OPENED_TO_CALC, String.valueOf(whichMethodIsOpened));

        editor.apply();
    }

    /**
     * Draws the morning list and runs again for every redraw: mode changes, font and theme
     * changes, and back. Each run reloads font and theme from preferences, empties list, installs
     * a new layout manager and touch listener, and observes the view model again, so the next
     * emission rebuilds the shown adapter with the current settings.
     */
    private void DisplayAzkarAlSabah() {

        imageViewButton.setBackgroundResource(R.drawable.optionsctivity_azkar_sabah);
        imageViewButton.setText("Morning Reminder");

        ///////// For font Size Calc
        LoadFontSizeAndTheme();


        ////// For Calc  which Methode Is Open
         whichMethodIsOpened =1;

         list=new ArrayList<Note>();

        RecyclerView recyclerView=findViewById(R.id.recyclerViewNewTheme);
        //////////////////////// Theme
        if(DisplayAzkarActivity.THEME==1 || DisplayAzkarActivity.THEME==2){
            recyclerView.setBackgroundResource(R.drawable.background9);

        }else   if(DisplayAzkarActivity.THEME==0 || DisplayAzkarActivity.THEME==3){
            recyclerView.setBackgroundColor(Color.WHITE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // While the options panel is open, the first touch on the list only hides it and is
        // consumed, so it never reaches an item.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Show_Popup_menu){
                    linearLayoutOptions.setVisibility(View.INVISIBLE);
                    Show_Popup_menu=false;
                    return true;
                }
                return false;
            }
        });
        adapter=new NoteAdapter();



          // The view model is scoped to this activity, so every redraw gets back the same instance
          // and the same LiveData.
          noteViewModel = ViewModelProviders.of(this).get(NoteViewModel.class);
         // A redraw observes again: the earlier observer goes first, so each emission builds one adapter.
         noteViewModel.getAllNotes().removeObservers(this);
         noteViewModel.getAllNotes().observe(this, new Observer<List<Note>>() {
             @Override
             public void onChanged(@Nullable List<Note> notes) {
                    // On each emission the list goes to adapter for later getNoteAt lookups and
                    // becomes list, and a new NoteAdapterList is built from it. A null emission
                    // would reach the adapters unchecked.
                    adapter.submitList(notes);

                    list=notes;


                 adapterList=new NoteAdapterList(list);
                 // The shown adapter is replaced on every emission. Change animations are then
                 // turned off so a countdown tap redraws its row in place without a cross-fade.
                 recyclerView.setAdapter(adapterList);
                 ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                 adapterList.setOnItemClickListener(new NoteAdapterList.OnItemClickListener() {
                     @Override
                     public void onItemClick(int position) {
                         // The mode is read at tap time. Delete wins over update, and with neither
                         // mode set the tap counts the item down.
                         if (DeleteCase){

                             ShowAlertDeleteRecitation(position);

                         }else if (UpdateCase){

                             // The dialog is filled with the item's current text and remaining
                             // count. The id makes the later update replace this row rather than
                             // add a new one.
                             ShowAlertUpdateRecitation(position,list.get(position).getTextRecitation(), list.get(position).getNumberRepeats(),list.get(position).getId());

                         }else {
                             changeItem(position, 1);
                         }

                     }



                 @Override
                 public void onLinearShareClick(int position){

                     // Shares only the reminder text, as plain text, through the system chooser.
                     Intent shareIntent = new Intent(Intent.ACTION_SEND);
                         shareIntent.setType("text/plain");
                         shareIntent.putExtra(Intent.EXTRA_TEXT, list.get(position).getTextRecitation());
                         startActivity(Intent.createChooser(shareIntent, "Share..."));

             }
                 });
             }
         });

    }
    /**
     * Same steps as the morning list, for code 2 and the second view model and adapters. First it
     * records in preferences that the evening list was opened.
     */
    private void DisplayAzkarAlMasaa() {

        submitCard8DataAzkarMasaa();
        imageViewButton.setBackgroundResource(R.drawable.optionsctivity_azkar_masaa);
        imageViewButton.setText("Evining Reminder");

        ///////// For font Size Calc
        LoadFontSizeAndTheme();
        ////// For Calc  which Methode Is Open
        whichMethodIsOpened =2;

        list2 =new ArrayList<Note2>();
        RecyclerView recyclerView2=findViewById(R.id.recyclerViewNewTheme);
        //////////////////////// Theme
        if(DisplayAzkarActivity.THEME==1 || DisplayAzkarActivity.THEME==2){
            recyclerView2.setBackgroundResource(R.drawable.background9);

        }else   if(DisplayAzkarActivity.THEME==0 || DisplayAzkarActivity.THEME==3){
            recyclerView2.setBackgroundColor(Color.WHITE);
        }
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Show_Popup_menu){
                    linearLayoutOptions.setVisibility(View.INVISIBLE);
                    Show_Popup_menu=false;
                    return true;
                }
                return false;
            }
        });
        adapter2=new NoteAdapter2();

        recyclerView2.setAdapter(adapter2);
        noteViewModel2 = ViewModelProviders.of(this).get(NoteViewModel2.class);
        // A redraw observes again: the earlier observer goes first, so each emission builds one adapter.
        noteViewModel2.getAllNotes().removeObservers(this);
        noteViewModel2.getAllNotes().observe(this, new Observer<List<Note2>>() {
            @Override
            public void onChanged(@Nullable List<Note2> notes2) {
                adapter2.submitList(notes2);
                list2=notes2;


                adapterList2=new NoteAdapterList2(list2);
                recyclerView2.setAdapter(adapterList2);
                ((SimpleItemAnimator) recyclerView2.getItemAnimator()).setSupportsChangeAnimations(false);

                adapterList2.setOnItemClickListener(new NoteAdapterList2.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (DeleteCase){
                            ShowAlertDeleteRecitation(position);
                        }else if (UpdateCase){
                            ShowAlertUpdateRecitation(position,list2.get(position).getTextRecitation(), list2.get(position).getNumberRepeats(),list2.get(position).getId());
                        }else {
                            changeItem(position, 2);
                        }
                    }

                    @Override
                    public void onLinearShareClick(int position){

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, list2.get(position).getTextRecitation());
                        startActivity(Intent.createChooser(shareIntent, "Share..."));

                    }
                });
            }
        });

    }
    /**
     * Sets card8azkar to true each time the evening list is drawn, including every redraw. Nothing
     * in this class sets it back to false.
     */
    private void submitCard8DataAzkarMasaa() {
        SharedPreferences sharedPreferences=getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);

    SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putBoolean("card8azkar",true);
    editor.apply();

    }

    /**
     * Same steps as the evening list, for code 3 and the third view model, adapters and list.
     */
    private void DisplayAzkarAlMasjed() {

        imageViewButton.setBackgroundResource(R.drawable.optionsctivity_azkar_masjed);
        imageViewButton.setText("Remind the Mosque");

        ///////// For font Size Calc
        LoadFontSizeAndTheme();

        ////// For Calc  which Methode Is Open
        whichMethodIsOpened =3;
        list3 =new ArrayList<Note3>();

        RecyclerView recyclerView3=findViewById(R.id.recyclerViewNewTheme);
        //////////////////////// Theme
        if(DisplayAzkarActivity.THEME==1 || DisplayAzkarActivity.THEME==2){
            recyclerView3.setBackgroundResource(R.drawable.background9);

        }else   if(DisplayAzkarActivity.THEME==0 || DisplayAzkarActivity.THEME==3){
            recyclerView3.setBackgroundColor(Color.WHITE);
        }

        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        recyclerView3.setHasFixedSize(true);
        recyclerView3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Show_Popup_menu){
                    linearLayoutOptions.setVisibility(View.INVISIBLE);
                    Show_Popup_menu=false;
                    return true;
                }
                return false;
            }
        });
        adapter3=new NoteAdapter3();
        recyclerView3.setAdapter(adapter3);
        noteViewModel3 = ViewModelProviders.of(this).get(NoteViewModel3.class);
        // A redraw observes again: the earlier observer goes first, so each emission builds one adapter.
        noteViewModel3.getAllNotes().removeObservers(this);
        noteViewModel3.getAllNotes().observe(this, new Observer<List<Note3>>() {
            @Override
            public void onChanged(@Nullable List<Note3> notes3) {
                adapter3.submitList(notes3);
                list3=notes3;


                adapterList3=new NoteAdapterList3(list3);
                recyclerView3.setAdapter(adapterList3);
                ((SimpleItemAnimator) recyclerView3.getItemAnimator()).setSupportsChangeAnimations(false);

                adapterList3.setOnItemClickListener(new NoteAdapterList3.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (DeleteCase){
                            ShowAlertDeleteRecitation(position);
                        }else if (UpdateCase){
                            ShowAlertUpdateRecitation(position,list3.get(position).getTextRecitation(), list3.get(position).getNumberRepeats(),list3.get(position).getId());
                        }else {
                            changeItem(position, 3);
                        }
                    }

                    @Override
                    public void onLinearShareClick(int position){

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, list3.get(position).getTextRecitation());
                        startActivity(Intent.createChooser(shareIntent, "Share..."));

                    }
                });
            }
        });



    }
    /**
     * Same steps as the evening list, for code 4 and the fourth view model, adapters and list.
     */
    private void DisplayAzkarAlIstiqaz() {

        imageViewButton.setBackgroundResource(R.drawable.optionsctivity_azkar_istiqaz);
        imageViewButton.setText("Wake up Reminder");
        ///////// For font Size Calc
        LoadFontSizeAndTheme();
        ////// For Calc  which Methode Is Open
        whichMethodIsOpened =4;
        list4 =new ArrayList<Note4>();
        RecyclerView recyclerView4=findViewById(R.id.recyclerViewNewTheme);
        //////////////////////// Theme
        if(DisplayAzkarActivity.THEME==1 || DisplayAzkarActivity.THEME==2){
            recyclerView4.setBackgroundResource(R.drawable.background9);

        }else   if(DisplayAzkarActivity.THEME==0 || DisplayAzkarActivity.THEME==3){
            recyclerView4.setBackgroundColor(Color.WHITE);
        }
        recyclerView4.setLayoutManager(new LinearLayoutManager(this));
        recyclerView4.setHasFixedSize(true);
        recyclerView4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Show_Popup_menu){
                    linearLayoutOptions.setVisibility(View.INVISIBLE);
                    Show_Popup_menu=false;
                    return true;
                }
                return false;
            }
        });
        adapter4=new NoteAdapter4();
        recyclerView4.setAdapter(adapter4);
        noteViewModel4 = ViewModelProviders.of(this).get(NoteViewModel4.class);
        // A redraw observes again: the earlier observer goes first, so each emission builds one adapter.
        noteViewModel4.getAllNotes().removeObservers(this);
        noteViewModel4.getAllNotes().observe(this, new Observer<List<Note4>>() {
            @Override
            public void onChanged(@Nullable List<Note4> notes4) {
                adapter4.submitList(notes4);
                list4=notes4;


                adapterList4=new NoteAdapterList4(list4);
                recyclerView4.setAdapter(adapterList4);
                ((SimpleItemAnimator) recyclerView4.getItemAnimator()).setSupportsChangeAnimations(false);

                adapterList4.setOnItemClickListener(new NoteAdapterList4.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        if (DeleteCase){
                            ShowAlertDeleteRecitation(position);
                        }else if (UpdateCase){
                            ShowAlertUpdateRecitation(position,list4.get(position).getTextRecitation(), list4.get(position).getNumberRepeats(),list4.get(position).getId());
                        }else {
                            changeItem(position, 4);
                        }
                    }

                    @Override
                    public void onLinearShareClick(int position){

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, list4.get(position).getTextRecitation());
                        startActivity(Intent.createChooser(shareIntent, "Share..."));

                    }
                });
            }
        });
    }
    /**
     * Same steps as the evening list, for code 5 and the fifth view model, adapters and list.
     */
    private void DisplayAzkarAlNawm() {

        imageViewButton.setBackgroundResource(R.drawable.optionsctivity_azkar_nawm);
        imageViewButton.setText("Sleep Reminder");
        ///////// For font Size Calc
        LoadFontSizeAndTheme();
        ////// For Calc  which Methode Is Open
        whichMethodIsOpened=5;
        list5 =new ArrayList<Note5>();
        RecyclerView recyclerView5=findViewById(R.id.recyclerViewNewTheme);
        //////////////////////// Theme
        if(DisplayAzkarActivity.THEME==1 || DisplayAzkarActivity.THEME==2){
            recyclerView5.setBackgroundResource(R.drawable.background9);

        }else   if(DisplayAzkarActivity.THEME==0 || DisplayAzkarActivity.THEME==3){
            recyclerView5.setBackgroundColor(Color.WHITE);
        }
        recyclerView5.setLayoutManager(new LinearLayoutManager(this));
        recyclerView5.setHasFixedSize(true);
        recyclerView5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Show_Popup_menu){
                    linearLayoutOptions.setVisibility(View.INVISIBLE);
                    Show_Popup_menu=false;
                    return true;
                }
                return false;
            }
        });
        adapter5=new NoteAdapter5();
        recyclerView5.setAdapter(adapter5);
        noteViewModel5 = ViewModelProviders.of(this).get(NoteViewModel5.class);
        // A redraw observes again: the earlier observer goes first, so each emission builds one adapter.
        noteViewModel5.getAllNotes().removeObservers(this);
        noteViewModel5.getAllNotes().observe(this, new Observer<List<Note5>>() {
            @Override
            public void onChanged(@Nullable List<Note5> notes5) {
                adapter5.submitList(notes5);
                list5=notes5;
                adapterList5=new NoteAdapterList5(list5);
                recyclerView5.setAdapter(adapterList5);
                ((SimpleItemAnimator) recyclerView5.getItemAnimator()).setSupportsChangeAnimations(false);

                adapterList5.setOnItemClickListener(new NoteAdapterList5.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (DeleteCase){
                            ShowAlertDeleteRecitation(position);
                        }else if (UpdateCase){
                            ShowAlertUpdateRecitation(position,list5.get(position).getTextRecitation(), list5.get(position).getNumberRepeats(),list5.get(position).getId());
                        }else {
                            changeItem(position, 5);
                        }
                    }

                    @Override
                    public void onLinearShareClick(int position){

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, list5.get(position).getTextRecitation());
                        startActivity(Intent.createChooser(shareIntent, "Share..."));

                    }
                });
            }
        });

    }
    /**
     * Same steps as the evening list, for code 6 and the sixth view model, adapters and list.
     */
    private void DisplayAzkarAlSalah() {

        imageViewButton.setBackgroundResource(R.drawable.optionsctivity_azkar_salah);
        imageViewButton.setText("Prayer Reminder");
        ///////// For font Size Calc
        LoadFontSizeAndTheme();
        ////// For Calc  which Methode Is Open
        whichMethodIsOpened =6;
        list6 =new ArrayList<Note6>();
        RecyclerView recyclerView6=findViewById(R.id.recyclerViewNewTheme);
        //////////////////////// Theme
        if(DisplayAzkarActivity.THEME==1 || DisplayAzkarActivity.THEME==2){
            recyclerView6.setBackgroundResource(R.drawable.background9);

        }else   if(DisplayAzkarActivity.THEME==0 || DisplayAzkarActivity.THEME==3){
            recyclerView6.setBackgroundColor(Color.WHITE);
        }
        recyclerView6.setLayoutManager(new LinearLayoutManager(this));
        recyclerView6.setHasFixedSize(true);
        recyclerView6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Show_Popup_menu){
                    linearLayoutOptions.setVisibility(View.INVISIBLE);
                    Show_Popup_menu=false;
                    return true;
                }
                return false;
            }
        });
        adapter6=new NoteAdapter6();
        recyclerView6.setAdapter(adapter6);
        noteViewModel6 = ViewModelProviders.of(this).get(NoteViewModel6.class);
        // A redraw observes again: the earlier observer goes first, so each emission builds one adapter.
        noteViewModel6.getAllNotes().removeObservers(this);
        noteViewModel6.getAllNotes().observe(this, new Observer<List<Note6>>() {
            @Override
            public void onChanged(@Nullable List<Note6> notes6) {
                adapter6.submitList(notes6);
                list6=notes6;


                adapterList6=new NoteAdapterList6(list6);
                recyclerView6.setAdapter(adapterList6);
                ((SimpleItemAnimator) recyclerView6.getItemAnimator()).setSupportsChangeAnimations(false);

                adapterList6.setOnItemClickListener(new NoteAdapterList6.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (DeleteCase){
                            ShowAlertDeleteRecitation(position);
                        }else if (UpdateCase){
                            ShowAlertUpdateRecitation(position,list6.get(position).getTextRecitation(), list6.get(position).getNumberRepeats(),list6.get(position).getId());
                        }else {
                            changeItem(position, 6);
                        }
                    }

                    @Override
                    public void onLinearShareClick(int position){

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, list6.get(position).getTextRecitation());
                        startActivity(Intent.createChooser(shareIntent, "Share..."));

                    }
                });
            }
        });

    }
    /**
     * Reads both settings as strings, defaulting to "20" and "0", and parses them into the static
     * fields; a non-numeric stored value makes parseInt throw. Every display method calls this
     * first, so a new size or theme must be saved before a redraw, or the redraw brings back the
     * old value.
     */
    public void LoadFontSizeAndTheme(){
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        String FontSize;
        String Theme;
        FontSize =sharedPreferences.getString(FONT_SIZE_SAVED_ALL_TIME, "20");
        Theme =sharedPreferences.getString(THEME_SAVED_ALL_TIME, "0");
        FONT_SIZE = Integer.parseInt(FontSize);
        DisplayAzkarActivity.THEME = Integer.parseInt(Theme);
    }

    /**
     * Edit dialog: the update button checks the input and saves, and the back button only closes
     * it. The row is matched by id_current, so the saved note replaces the one that was tapped.
     */
    public void ShowAlertUpdateRecitation(final int position, String text_current, int repeats_current,final int id_current){


        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dailoge_update_recitation, null);

        TextView textViewUpdate =  mView.findViewById(R.id.textViewUpdate);
        TextView textViewUpdate2 =  mView.findViewById(R.id.textViewUpdate2);
        TextView textViewUpdate3 =  mView.findViewById(R.id.textViewUpdate3);

        Typeface face = Typeface.createFromAsset(getAssets(),"font_12.ttf");
        textViewUpdate.setTypeface(face);
        textViewUpdate2.setTypeface(face);
        textViewUpdate3.setTypeface(face);

        final EditText finalEditTextUpdateRecitationText = mView.findViewById(R.id.id_editText_update_reciation);
        finalEditTextUpdateRecitationText.setText(text_current);
        finalEditTextUpdateRecitationText.requestFocus();

        final EditText finalEditTextUpdateRecitationNumber = mView.findViewById(R.id.id_editText_number_repeats_update_reciation);
        finalEditTextUpdateRecitationNumber.setText(""+repeats_current);
        final Button update = mView.findViewById(R.id.id_Button_update_reciation);
        final Button back = mView.findViewById(R.id.id_Button_back_from_update_reciation);
        //////  font
        update.setTypeface(Typeface.createFromAsset(getAssets(), "font_4.ttf"));
        back.setTypeface(Typeface.createFromAsset(getAssets(), "font_4.ttf"));
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();
        dialog.show();


        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Text is checked after trimming, so spaces alone count as empty. The count is
                // only checked for emptiness and is then parsed untrimmed, so it must be plain
                // digits within int range or parseInt throws. Example: "33" saves a count of 33.
                if(finalEditTextUpdateRecitationText.getText().toString().trim().isEmpty()){
                    Toast.makeText(DisplayAzkarActivityNewTheme.this, "Please Add your own Reminder", Toast.LENGTH_SHORT).show();
                }else if(finalEditTextUpdateRecitationNumber.getText().toString().trim().isEmpty()){
                    Toast.makeText(DisplayAzkarActivityNewTheme.this, "Please Enter a Repeat Number", Toast.LENGTH_SHORT).show();
                }else {
                    UpdateRecitation(finalEditTextUpdateRecitationText.getText().toString(), Integer.parseInt(finalEditTextUpdateRecitationNumber.getText().toString()),id_current);
                    // The dialog closes only after a valid save; a rejected entry shows its toast
                    // and keeps the dialog open.
                    dialog.cancel();
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

    }

    /**
     * Delete confirmation. The tapped position goes unchanged to DeleteRecitation, which looks the
     * note up in the adapter that received submitList rather than in the shown list adapter.
     */
    public void ShowAlertDeleteRecitation(final int position){

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dailoge_delete_recitation, null);
        TextView textViewDelete =  mView.findViewById(R.id.textViewDelete);
        TextView textViewDelete2 =  mView.findViewById(R.id.textViewDelete2);
        Typeface face = Typeface.createFromAsset(getAssets(),"font_12.ttf");
        textViewDelete.setTypeface(face);
        textViewDelete2.setTypeface(face);
        final Button delete = mView.findViewById(R.id.id_Button_delete_reciation);
        final Button back = mView.findViewById(R.id.id_Button_back_from_delete_reciation);
        //////  font
        delete.setTypeface(Typeface.createFromAsset(getAssets(), "font_4.ttf"));
        back.setTypeface(Typeface.createFromAsset(getAssets(), "font_4.ttf"));
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();
        dialog.show();




                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DeleteRecitation(position);
                        dialog.cancel();
                    }
                });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

    }

    /**
     * Builds a new note from the edited values and gives it the old id, so the view model's update
     * targets the existing row. The two toasts echo the saved text and count. With code 0 nothing
     * is saved. Cancel_any_status then leaves update mode and redraws the list.
     */
    public void UpdateRecitation(String text, int repeats, int id){
        Toast.makeText(this, ""+text, Toast.LENGTH_SHORT).show();
        Toast.makeText(this, ""+repeats, Toast.LENGTH_SHORT).show();

        switch (whichMethodIsOpened){
            case  1:
                Note note =new Note(text,repeats);
                note.setId(id);
                noteViewModel.update(note);
                break;
            case 2:
                Note2 note2 =new Note2(text,repeats);
                note2.setId(id);
                noteViewModel2.update(note2);
                break;
            case 3:
                Note3 note3 =new Note3(text,repeats);
                note3.setId(id);
                noteViewModel3.update(note3);
                break;
            case 4:
                Note4 note4 =new Note4(text,repeats);
                note4.setId(id);
                noteViewModel4.update(note4);
                break;
            case 5:
                Note5 note5 =new Note5(text,repeats);
                note5.setId(id);
                noteViewModel5.update(note5);
                break;
            case 6:
                Note6 note6 =new Note6(text,repeats);
                note6.setId(id);
                noteViewModel6.update(note6);
                break;
        }
        Cancel_any_status();

    }
    /**
     * Deletes the note at index from the adapter that received submitList, then clears the delete
     * flags itself. Since those flags are already false, the following Cancel_any_status redraws
     * only if an update flag is still set. Otherwise the shown list changes only through a later
     * emission from the view model.
     */
    public void DeleteRecitation(int index){
        switch (whichMethodIsOpened){
            case  1:
                noteViewModel.delete(adapter.getNoteAt(index));
                DeleteCase =false;
                DELETE_CASE=false;
                break;
            case 2:
                noteViewModel2.delete(adapter2.getNoteAt(index));
                DeleteCase =false;
                DELETE_CASE=false;
                break;
            case 3:
                noteViewModel3.delete(adapter3.getNoteAt(index));
                DeleteCase =false;
                DELETE_CASE=false;
                break;
            case 4:
                noteViewModel4.delete(adapter4.getNoteAt(index));
                DeleteCase =false;
                DELETE_CASE=false;
                break;
            case 5:
                noteViewModel5.delete(adapter5.getNoteAt(index));
                DeleteCase =false;
                DELETE_CASE=false;
                break;
            case 6:
                noteViewModel6.delete(adapter6.getNoteAt(index));
                DeleteCase =false;
                DELETE_CASE=false;
                break;
        }
        Cancel_any_status();

}

/**
 * Handles a countdown tap. If the options panel is open, the tap only closes it and nothing is
 * counted. Otherwise it may vibrate, adds one to numberOfClicked and lowers the item's count by
 * one: 3 becomes 2 and the row redraws, while 1 becomes 0 and the row is removed. Counts change
 * only in the notes held in memory, since no view model is called. A count that starts at 0 or
 * below never reaches 0, so it keeps falling and the row stays.
 */
public void changeItem(int position ,int whichMethodOpened){

    if(Show_Popup_menu){
        linearLayoutOptions.setVisibility(View.INVISIBLE);
        Show_Popup_menu=false;
    }else {
        CheckSwitch4ToVibrateHere();
        numberOfClicked++;
        if(whichMethodOpened==1){
            int newRepeatNumber=list.get(position).getNumberRepeats()-1;
            if (newRepeatNumber == 0) {

                removeItem(position,1);

            }else {
                list.get(position).changeNumberRepeats(newRepeatNumber);
                adapterList.notifyItemChanged(position);
            }
            // When the last item is finished, the tap totals and the list code are saved and the
            // user moves on to CalculatorActivity. This screen stays on the back stack.
            if(adapterList.getItemCount()==0){
                saveNumberOfClicked();
                startActivity(new Intent(this,CalculatorActivity.class));

            }
        }else  if(whichMethodOpened==2){
            int newRepeatNumber=list2.get(position).getNumberRepeats()-1;
            if (newRepeatNumber == 0) {

                removeItem(position,2);

            }else {
                list2.get(position).changeNumberRepeats(newRepeatNumber);
                adapterList2.notifyItemChanged(position);
            }
            // Same end check as the morning list: once the last row is removed, the totals are
            // saved and CalculatorActivity starts.
            if(adapterList2.getItemCount()==0){
                saveNumberOfClicked();
                startActivity(new Intent(this, CalculatorActivity.class));

            }
        }else  if(whichMethodOpened==3){
            int newRepeatNumber=list3.get(position).getNumberRepeats()-1;
            if (newRepeatNumber == 0) {

                removeItem(position,3);

            }else {
                list3.get(position).changeNumberRepeats(newRepeatNumber);
                adapterList3.notifyItemChanged(position);
            }

            if(adapterList3.getItemCount()==0){
                saveNumberOfClicked();
                startActivity(new Intent(this,CalculatorActivity.class));

            }
        }else  if(whichMethodOpened==4){
            int newRepeatNumber=list4.get(position).getNumberRepeats()-1;
            if (newRepeatNumber == 0) {

                removeItem(position,4);

            }else {
                list4.get(position).changeNumberRepeats(newRepeatNumber);
                adapterList4.notifyItemChanged(position);
            }
            if(adapterList4.getItemCount()==0){
                saveNumberOfClicked();
                startActivity(new Intent(this,CalculatorActivity.class));

            }
        }
        else  if(whichMethodOpened==5){
            int newRepeatNumber=list5.get(position).getNumberRepeats()-1;
            if (newRepeatNumber == 0) {

                removeItem(position,5);

            }else {
                list5.get(position).changeNumberRepeats(newRepeatNumber);
                adapterList5.notifyItemChanged(position);
            }


            if(adapterList5.getItemCount()==0){
                saveNumberOfClicked();
                startActivity(new Intent(this,CalculatorActivity.class));

            }
        }
        else  if(whichMethodOpened==6){
            int newRepeatNumber=list6.get(position).getNumberRepeats()-1;
            if (newRepeatNumber == 0) {

                removeItem(position,6);

            }else {
                list6.get(position).changeNumberRepeats(newRepeatNumber);
                adapterList6.notifyItemChanged(position);
            }


            if(adapterList6.getItemCount()==0){
                saveNumberOfClicked();
                startActivity(new Intent(this,CalculatorActivity.class));

            }
        }

    }
}
    /**
     * Removes the row from the list and then tells the shown adapter, so the rows below move up.
     * In a list of three, removing position 1 makes the former position 2 the new position 1. The
     * code must match the list on screen, because each list adapter exists only after its list is
     * drawn.
     */
    public void removeItem(int adapterPosition, int whichMethodIsOpen){
        if(whichMethodIsOpen==1){
            list.remove(adapterPosition);
            adapterList.notifyItemRemoved(adapterPosition);
        }else if(whichMethodIsOpen==2){
            list2.remove(adapterPosition);
            adapterList2.notifyItemRemoved(adapterPosition);
        }else if(whichMethodIsOpen==3){
            list3.remove(adapterPosition);
            adapterList3.notifyItemRemoved(adapterPosition);
        }else if(whichMethodIsOpen==4){
            list4.remove(adapterPosition);
            adapterList4.notifyItemRemoved(adapterPosition);
        }else if(whichMethodIsOpen==5){
            list5.remove(adapterPosition);
            adapterList5.notifyItemRemoved(adapterPosition);
        }else if(whichMethodIsOpen==6){
            list6.remove(adapterPosition);
            adapterList6.notifyItemRemoved(adapterPosition);
        }


    }
    /**
     * Saves the session taps and adds them to the all-time total, then resets the counter.
     * Example: numberOfClicked 7 with a stored total "12" writes "7" and "19". A non-numeric stored total
     * makes parseInt throw.
     */
    private void saveNumberOfClicked() {

        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(NUMBER_OF_CLICKED, String.valueOf(numberOfClicked));
        editor.putString(NUMBER_OF_CLICKED_ALL_TIME, String.valueOf((numberOfClicked + Integer.parseInt(Objects.requireNonNull(sharedPreferences.getString(NUMBER_OF_CLICKED_ALL_TIME, "0"))))));
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // read right after this sees the new totals.
        editor.apply();
        numberOfClicked = 0;
        // CalculatorActivity reads the list's code as well, on every way there.
        sendNumberWhichMethodIsOpened();

    }
    /**
     * Vibrates for 30 milliseconds on each counted tap unless the switch4 preference is false. The
     * setting counts as on when it was never stored.
     */
    private void CheckSwitch4ToVibrateHere() {
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);

        boolean switch4=sharedPreferences.getBoolean("switch4",true);
        if(switch4){
            Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(30);
        }
    }


    ///////////////// for buttons
    public void Add_Recitation(View view) {
        // Button handler that closes the panel and ends any delete or update mode before it opens
        // the add dialog.
        linearLayoutOptions.setVisibility(View.GONE);
        Show_Popup_menu=false;
        Cancel_any_status();
        ShowAlertAddRecitation();


    }
    /**
     * Uses the same checks as the edit dialog: the trimmed text must not be empty and the
     * untrimmed count must parse as an int. The window animation is set before show, so the
     * opening already uses it.
     */
    public void ShowAlertAddRecitation(){

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dailoge_add_recitation, null);

        TextView textViewAdd =  mView.findViewById(R.id.textViewAdd);
        TextView textViewAdd2 =  mView.findViewById(R.id.textViewAdd2);
        TextView textViewAdd3 =  mView.findViewById(R.id.textViewAdd3);

        Typeface face = Typeface.createFromAsset(getAssets(),"font_12.ttf");
        textViewAdd.setTypeface(face);
        textViewAdd2.setTypeface(face);
        textViewAdd3.setTypeface(face);

        final EditText editTextAddRecitationText = mView.findViewById(R.id.id_editText_add_reciation);
        editTextAddRecitationText.requestFocus();


       final EditText editTextAddRecitationNumber = mView.findViewById(R.id.id_editText_number_repeats_add_reciation);
        final Button add = mView.findViewById(R.id.id_Button_add_reciation);
        final Button back = mView.findViewById(R.id.id_Button_back_from_add_reciation);
        //////  font
        add.setTypeface(Typeface.createFromAsset(getAssets(), "font_4.ttf"));
        back.setTypeface(Typeface.createFromAsset(getAssets(), "font_4.ttf"));
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        dialog.show();


        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(editTextAddRecitationText.getText().toString().trim().isEmpty()){
                    Toast.makeText(DisplayAzkarActivityNewTheme.this, "Please Add your own Reminder", Toast.LENGTH_SHORT).show();
                }else if(editTextAddRecitationNumber.getText().toString().trim().isEmpty()){
                    Toast.makeText(DisplayAzkarActivityNewTheme.this, "Please Enter a Repeat Number", Toast.LENGTH_SHORT).show();
                }else {
                    InsertRecitation(editTextAddRecitationText.getText().toString(), Integer.parseInt(editTextAddRecitationNumber.getText().toString()));
                    dialog.cancel();
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

    }
    /**
     * Inserts a new note into the view model of the open list. No id is set here, unlike
     * UpdateRecitation. With code 0 nothing is inserted, and Cancel_any_status then clears any
     * mode.
     */
    public void InsertRecitation(String text, int repeats){
        Toast.makeText(this, ""+text, Toast.LENGTH_SHORT).show();
        Toast.makeText(this, ""+repeats, Toast.LENGTH_SHORT).show();

        switch (whichMethodIsOpened){
            case  1:
                Note note =new Note(text,repeats);
                noteViewModel.insert(note);
                break;
            case 2:
                Note2 note2 =new Note2(text,repeats);
                noteViewModel2.insert(note2);
                break;
            case 3:
                Note3 note3 =new Note3(text,repeats);
                noteViewModel3.insert(note3);
                break;
            case 4:
                Note4 note4 =new Note4(text,repeats);
                noteViewModel4.insert(note4);
                break;
            case 5:
                Note5 note5 =new Note5(text,repeats);
                noteViewModel5.insert(note5);
                break;
            case 6:
                Note6 note6 =new Note6(text,repeats);
                noteViewModel6.insert(note6);
                break;
        }
        Cancel_any_status();

    }
    /**
     * Enters update mode. Any earlier mode is cleared first, with its own redraw, so only one mode
     * is ever on. Then both update flags are set and the list is drawn again. From then on a tap
     * opens the edit dialog instead of counting down.
     */
    public void Edit_Recitation(View view) {
        linearLayoutOptions.setVisibility(View.GONE);
        Show_Popup_menu=false;
        Cancel_any_status();
        UpdateCase =true;
        UPDATE_CASE=true;

        switch (whichMethodIsOpened){
            case  1:
                DisplayAzkarAlSabah();
                break;
            case 2:
                DisplayAzkarAlMasaa();
                break;
            case 3:
                DisplayAzkarAlMasjed();
                break;
            case 4:
                DisplayAzkarAlIstiqaz();
                break;
            case 5:
                DisplayAzkarAlNawm();
                break;
            case 6:
                DisplayAzkarAlSalah();
                break;
        }


    }
    /**
     * Enters delete mode in the same order as Edit_Recitation: close the panel, clear any earlier
     * mode, set both delete flags, then redraw. A tap then opens the delete confirmation.
     */
    public void Delete_Recitation(View view) {


        linearLayoutOptions.setVisibility(View.GONE);
        Show_Popup_menu=false;
        Cancel_any_status();
        DeleteCase =true;
        DELETE_CASE=true;

        switch (whichMethodIsOpened){
            case  1:
                DisplayAzkarAlSabah();
                break;
            case 2:
                DisplayAzkarAlMasaa();
                break;
            case 3:
                DisplayAzkarAlMasjed();
                break;
            case 4:
                DisplayAzkarAlIstiqaz();
                break;
            case 5:
                DisplayAzkarAlNawm();
                break;
            case 6:
                DisplayAzkarAlSalah();
                break;
        }


    }
    /**
     * Closes the panel and any mode, then asks for confirmation before capturing and mailing the
     * banner.
     */
    public void Report_an_abusive_advertisement(View view) {
        linearLayoutOptions.setVisibility(View.GONE);
        Show_Popup_menu=false;
        Cancel_any_status();

        showDialogDeleteBannerNewTheme();


    }

    /**
     * Confirmation dialog for reporting the banner. Only the delete button goes on to the capture
     * and mail steps; back just closes the dialog.
     */
    private void showDialogDeleteBannerNewTheme() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dailoge_delete_ad, null);

        TextView textViewDeleteAd =  mView.findViewById(R.id.textViewDeleteAd);
        final Button delete = mView.findViewById(R.id.id_Button_delete_ad);
        final Button back = mView.findViewById(R.id.id_Button_back_from_delete_ad);
   //////  font
        delete.setTypeface(Typeface.createFromAsset(getAssets(), "font_4.ttf"));
        back.setTypeface(Typeface.createFromAsset(getAssets(), "font_4.ttf"));
        textViewDeleteAd.setTypeface(Typeface.createFromAsset(getAssets(), "font_4.ttf"));
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        dialog.show();


        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture runs before the dialog is cancelled, from within the click.
                TakeScreenAndSendBannerAdNewTheme();
                dialog.cancel();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });



    }

    /**
     * Stores the bitmap that ScreenShot.takeScreenShotOfRootView returns for the banner view, then
     * hands it to the mail step, which reads it from screenshot. The two steps must run in this
     * order.
     */
    private void TakeScreenAndSendBannerAdNewTheme() {

        screenshot = ScreenShot.takeScreenShotOfRootView(mAdViewNewTheme);
        sendMailBannerAdNewTheme();

    }

    /**
     * Writes screenshot as a PNG at quality 100 into images/image.png in the app's cache, then
     * shares that file through FileProvider so another app can read it. If writing fails, a toast
     * shows the message and the intent is still built for the same path. The authority string must
     * match the provider declared for this app.
     */
    private void sendMailBannerAdNewTheme(){
        try {
            File cachePath = new File(this.getCacheDir(), "images");
            cachePath.mkdirs(); // don't forget to make the directory
            FileOutputStream stream = new FileOutputStream(cachePath + "/image.png"); // overwrites this image every time
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (IOException e) {
            Toast.makeText(this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }

        File imagePath = new File(this.getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        Uri contentUri = FileProvider.getUriForFile(this, "com.brivirix.english.muslim.fileprovider", newFile);


        String [] TO ={"support@mail.example"};

        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        emailIntent.putExtra(Intent.EXTRA_EMAIL,TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,"Title");
        emailIntent.putExtra(Intent.EXTRA_TEXT,"Message");

        emailIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        emailIntent.setType("image/*");

        // setPackage limits the intent to a single app package, and the chooser is opened with
        // that limit in place.
        emailIntent.setPackage("com.google.android.gm");

        startActivity(Intent.createChooser(emailIntent,"Send Now"));



    }




    /**
     * Font-up button. If the panel is open or any mode is active, the tap only clears them;
     * otherwise it enlarges the text.
     */
    public void image23Click(View view) {
        if(Show_Popup_menu || DeleteCase|| DELETE_CASE|| UPDATE_CASE|| UpdateCase){
            Cancel_any_status();
            linearLayoutOptions.setVisibility(View.INVISIBLE);
            Show_Popup_menu=false;

        }else {
            IncreaseTheFont();
        }

    }

    /**
     * Font-down button, with the same guard as the font-up button.
     */
    public void image24Click(View view) {
        if(Show_Popup_menu || DeleteCase|| DELETE_CASE|| UPDATE_CASE|| UpdateCase){
            Cancel_any_status();
            linearLayoutOptions.setVisibility(View.INVISIBLE);
            Show_Popup_menu=false;

        }else {
            MinimizeTheFont();


        }

    }

    /**
     * Theme button, with the same guard as the font buttons.
     */
    public void image25Click(View view) {
        if(Show_Popup_menu || DeleteCase|| DELETE_CASE|| UPDATE_CASE|| UpdateCase){
            Cancel_any_status();
            linearLayoutOptions.setVisibility(View.INVISIBLE);
            Show_Popup_menu=false;

        }else {
            ChangeTheme();

        }
    }

    /**
     * Toggles the options panel, hiding it with GONE. The list's touch listeners and changeItem
     * hide it with INVISIBLE instead.
     */
    public void image26Click(View view) {
        if(Show_Popup_menu){
        linearLayoutOptions.setVisibility(View.GONE);
        Show_Popup_menu=false;
        }else {
            linearLayoutOptions.setVisibility(View.VISIBLE);
            Show_Popup_menu=true;
        }
    }


    /**
     * Lowers the size by one while it is 17 or more, so 17 goes to 16 and 16 is refused. The size
     * is saved before the redraw because the redraw reloads it from preferences.
     */
    public void MinimizeTheFont() {

        if(FONT_SIZE<17){
            Toast.makeText(this, "Sorry, the font size cannot be reduced further", Toast.LENGTH_SHORT).show();
        }else {
            FONT_SIZE--;
            SaveFontSizeAndTheme();
            RefreshForNewFontSizeAndTheme();
        }

    }

    /**
     * Raises the size by one while it is 40 or less, so 40 goes to 41 and 41 is refused. It saves
     * before redrawing, as MinimizeTheFont does.
     */
    public  void IncreaseTheFont() {

        if(FONT_SIZE>40){
            Toast.makeText(this, "Sorry, the font size cannot be enlarged any more", Toast.LENGTH_SHORT).show();
        }else {
            FONT_SIZE++;
            SaveFontSizeAndTheme();
            RefreshForNewFontSizeAndTheme();
        }

    }

    /**
     * Steps the theme. 2 becomes 3 and this screen redraws. 3 becomes 0, is saved, and
     * DisplayAzkarActivity opens for the same list. THEME 0 or 1 is left as it is here.
     */
    public void ChangeTheme() {

        if (DisplayAzkarActivity.THEME==2) {
            DisplayAzkarActivity.THEME=3;
            SaveFontSizeAndTheme();
            RefreshForNewFontSizeAndTheme();
        }else if (DisplayAzkarActivity.THEME==3) {
            DisplayAzkarActivity.THEME=0;
            SaveFontSizeAndTheme();

            openDisplayAzkarActivity();
        }

    }
    /**
     * Both values are stored as strings because LoadFontSizeAndTheme reads them with getString and
     * parses them.
     */
    public void SaveFontSizeAndTheme() {
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS,MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(FONT_SIZE_SAVED_ALL_TIME, String.valueOf(FONT_SIZE));
        editor.putString(THEME_SAVED_ALL_TIME, String.valueOf(DisplayAzkarActivity.THEME));
        editor.apply();
    }

    /**
     * Redraws the open list so the display method reloads size and theme; with code 0 nothing
     * happens.
     */
    public void RefreshForNewFontSizeAndTheme() {
        switch (whichMethodIsOpened){
            case  1:
                DisplayAzkarAlSabah();
                break;
            case 2:
                DisplayAzkarAlMasaa();
                break;
            case 3:
                DisplayAzkarAlMasjed();
                break;
            case 4:
                DisplayAzkarAlIstiqaz();
                break;
            case 5:
                DisplayAzkarAlNawm();
                break;
            case 6:
                DisplayAzkarAlSalah();
                break;
        }


    }
    /**
     * Leaves delete or update mode. Only when some flag is on does it clear all four and redraw
     * the list. With no mode active it does nothing, so callers run it freely before other
     * actions.
     */
    public void Cancel_any_status() {
        if(DeleteCase || DELETE_CASE || UPDATE_CASE || UpdateCase){
            DeleteCase =false;
            DELETE_CASE=false;
            UpdateCase =false;
            UPDATE_CASE=false;
            switch (whichMethodIsOpened){
                case  1:
                    DisplayAzkarAlSabah();
                    break;
                case 2:
                    DisplayAzkarAlMasaa();
                    break;
                case 3:
                    DisplayAzkarAlMasjed();
                    break;
                case 4:
                    DisplayAzkarAlIstiqaz();
                    break;
                case 5:
                    DisplayAzkarAlNawm();
                    break;
                case 6:
                    DisplayAzkarAlSalah();
                    break;
            }
        }
    }
    /**
     * Gives the four list-option buttons the font_8 typeface, loading the asset once for each
     * button.
     */
    private void loadFonts() {
        Button button= findViewById(R.id.button1LinearList);
        Button button2= findViewById(R.id.button2LinearList);
        Button button3= findViewById(R.id.button3LinearList);
        Button button4= findViewById(R.id.button4LinearList);

        button.setTypeface(Typeface.createFromAsset(getAssets(), "font_8.ttf"));
        button2.setTypeface(Typeface.createFromAsset(getAssets(), "font_8.ttf"));
        button3.setTypeface(Typeface.createFromAsset(getAssets(), "font_8.ttf"));
        button4.setTypeface(Typeface.createFromAsset(getAssets(), "font_8.ttf"));



    }




    /////////////// Animation
    @Override
    public void finish() {
        // Every finish of this activity plays the same slide transition that onBackPressed uses
        // when it leaves.
        super.finish();
        overridePendingTransition(R.anim.activity_in_left, R.anim.activity_out_right);
    }


    /////////////////////////////////////////////////////// To run DisplayAzkarActivity again with the new changes
    public void openDisplayAzkarActivity() {
        // Opens DisplayAzkarActivity for the list on screen. The extra key names the list, and its
        // value and the request code are both the list code: list 4 sends EXTRA_ISTIQAZ with "4"
        // and request code 4. With code 0 nothing starts. This activity is not finished, so it
        // stays below the new one.
        Intent intent = new Intent(getApplicationContext() , DisplayAzkarActivity.class);
        switch (whichMethodIsOpened){
            case 1:
                intent.putExtra(EXTRA_SABAH, "1");
                startActivityForResult(intent,1);
                break;
            case 2:
                intent.putExtra(EXTRA_MASAA, "2");
                startActivityForResult(intent,2);
                break;
            case 3:
                intent.putExtra(EXTRA_MASJED, "3");
                startActivityForResult(intent,3);
                break;
            case 4:
                intent.putExtra(EXTRA_ISTIQAZ, "4");
                startActivityForResult(intent,4);
                break;
            case 5:
                intent.putExtra(EXTRA_NAWM, "5");
                startActivityForResult(intent,5);
                break;
            case 6:
                intent.putExtra(EXTRA_SALAH, "6");
                startActivityForResult(intent,6);
                break;
        }
    }
}
