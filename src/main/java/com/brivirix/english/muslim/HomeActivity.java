/*
 * Runs the app's home screen as a fragment. onActivityCreated binds every view and click handler,
 * restores saved settings from one private preferences file, and picks a morning or evening
 * banner; with a network it also loads ads and fills a row of content cards. Cards 1, 2, 4, 5 and
 * 7 page through Firestore collections: one document first, then ten at a time after a stored
 * cursor, appended to in-memory lists that a per-card index walks and wraps. Card 3 is a tap
 * counter drawn on a circular progress bar, card 6 picks a random local phrase pair, and card 8
 * shows saved completion ticks. Reminder broadcasts are scheduled through AlarmManager, with the
 * chosen frequency and a once-per-half-day flag kept in preferences; refresh taps on every card
 * share one counter that shows an interstitial ad on every fourth tap.
 */
package com.brivirix.english.muslim;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeActivity extends Fragment
{

    /**
     * Name of the private preferences file behind every getSharedPreferences call in this class.
     * The frequency choice, the alarm flags, the theme and the card 8 ticks all live in it, so a
     * key renamed here must be renamed wherever else the file is read.
     */
    public static final String SHARED_PREFS = "sharedPrefs";
    /**
     * Preference key for the reminder frequency, stored as a string. SaveAlarmStateInSharedPref
     * writes "1" for every 40 minutes, "2" for 90, "3" for 140 and "4" for 480;
     * CheckAlarmsAndServer and loadCheckedOptionView read it back with different defaults.
     */
    public static final String ALARM = "alarm";
    public static final String FIRST_TIME = "firsttime";
    /**
     * Theme number read from preferences on creation. 0 or 1 opens DisplayAzkarActivity and 2 or 3
     * opens DisplayAzkarActivityNewTheme; with any other value the recitation buttons and the
     * banner open nothing. Handlers read it when clicked, not when attached.
     */
    public int THEME = 0;
    /**
     * This is the preference key the theme is stored under, not a theme value. The key text is
     * "0", and the default read under it is also "0", so an unset theme counts as theme 0.
     */
    public final String THEME_SAVED_ALL_TIME="0";


    //ADSVertisment
    public InterstitialAd mInterstitialAdHome;


    /**
     * Last screenshot of a native ad card. It is set just before sendMail or sendMail2 writes it
     * out, and both report paths share this one field.
     */
    Bitmap  screenshot;
    View mainScreenShot;
    /**
     * Ring for card 3. Card3Refresh advances it with animation, and both its timer and
     * Card3RefreshLoad reset it to 0.
     */
    private CircularProgressBar circularProgressBar;

    /**
     * Containers for the two native ads. Each is made visible only after its ad has been inflated
     * and mapped into the frame inside it.
     */
    CardView cardViewNativeAd1,cardViewNativeAd2;
    ImageButton
            imageButtonThreeDots, buttonOpenThanksGraceCard6,
            buttonPlayVideoCard5, imageButtonTicketOpen,imageButtonSettings,
            imageButtonRefreshCard1, imageButtonShareCard1,
            imageButtonRefreshCard2, imageButtonShareCard2,
            imageButtonRefreshCard3,
            imageButtonRefreshCard4, imageButtonShareCard4,
            imageButtonRefreshCard7, imageButtonOpenGodNameCard7;


    //card8
    CardView cardView8;
    RelativeLayout relativeLayoutCard8ReadingAya,relativeLayoutCard8AzkarMasaa,
            relativeLayoutCard8Tasbeeh;
    /**
     * Completion flags for card 8, read from the "card8azkar" and "card8tasbeeh" preferences on
     * creation and painted by loadCard8Data. A later change to the preferences reaches these
     * fields only on the next creation.
     */
    boolean card8Azkar =false,card8Tasbeeh=false;
    TextView textViewCard8Masaa,textViewCard8ReadingAya,textViewCard8Tasbeeh
            ,textViewCard8Title,textViewCard8Description;
     ImageView imageViewRightSign1,imageViewRightSign2,imageViewRightSign3;

    //card7
    TextView textViewCard7GodName,textViewCard7Title;
    ProgressBar progressBarCard7;
    /**
     * Names fetched for card 7, grown page by page in getCard7Data; card7Index is the entry on
     * screen.
     */
    List<Card7> card7ArrayList;
    int card7Index;

    //Network
    private NetworkAvailable networkAvailable;
    /**
     * Reload button and its container. The container is hidden as soon as a network check passes,
     * either on creation or on a reload tap.
     */
    Button buttonNetworkReload;
    LinearLayout linearLayoutNetworkReload;

    CardView cardView7,cardViewHighOption,cardViewMediumOption,
            cardViewLowOption,cardViewScarcelyOption;
    CardView cardView1, cardView2, cardView3, cardView4,cardView5,cardView6;
    /**
     * Preference keys for the two alarm-rescheduling flags: the first covers the day window, 6:00
     * to 17:59, and the second the rest of the day. CheckAlarmsAndServer clears the flag of the
     * current window and sets the other one on each run.
     */
    public static final String CHECK_SERVER_AND_ALARMS_DURATION1 ="checkServerAndAlarmsD1";
    public static final String CHECK_SERVER_AND_ALARMS_DURATION2 ="checkServerAndAlarmsD2";


    /**
     * In-memory copies of those flags. They are loaded before CheckAlarmsAndServer runs and
     * default to true, so the first opening in either window reschedules.
     */
    boolean checkServerAndAlarmsDuration1=false,checkServerAndAlarmsDuration2=false;

    //card3
    Button buttonCircleGivePraiseCard3,card3ButtonPink, card3ButtonPurple, card3ButtonBlue,
            card3ImageButtonRepeatTasbeeh;
     TextView textViewCard3Title,textViewCard3CompletedSuccess;
    LinearLayout card3LinearLayoutSecondView;

    //card1
    TextView textViewCard1Verse, textViewCard1Title;

    //card2
    TextView textViewCard2Writer,textViewCard2Quotes;
    TextView textViewCard5Title;


    //card4
    TextView textViewCard4Title, textViewCard4Message;


    //Ticket
    TextView textViewTicketTitle,textViewTicketDescription;
    /**
     * Banner container whose background switches between a sun and a night image in
     * loadTicketData.
     */
    RelativeLayout relativeLayoutTicket;
    //Home optionCard
    RelativeLayout relativeLayoutCard4Cut1;
    LinearLayout linearLayoutCard4Cut2;
    /**
     * textView2 carries the reminder-count label for the chosen frequency. Both
     * loadCheckedOptionView and each StartAlarmEvery method write it.
     */
    TextView textView1,textView2;

    TextView textViewHighOption,textViewMediumOption,textViewLowOption,textViewScarcelyOption;
    Button buttonHighOptionInsideCard,buttonMediumOptionInsideCard,
            buttonLowOptionInsideCard,buttonScarcelyOptionInsideCard;


    //card6
    TextView textViewCard6Thanks,textViewCard6Grace;
    Button homeButtonThanksGrace,homeButtonEveningRecitation,homeButtonMorningRecitation;

    ProgressBar progressBarCard1, progressBarCard2,
    progressBarCard4,progressBarCard5;
    /**
     * Update button whose visibility getNotificationStatus sets from the server flag; its click
     * opens the store page.
     */
    ImageButton imageButtonUpdate;


    //YoutubeCard1
    ImageView imageButtonRefreshCard5;
    /**
     * Thumbnail target for card 5, filled by Picasso in loadCard5Data.
     */
    ImageView imageViewYoutubePlayerCard5;

    /**
     * Shared preferences object and editor reused by several methods. Each method that reads the
     * field assigns it first, except fireAlarms, which relies on loadCheckedOptionView having
     * assigned it earlier in onActivityCreated.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Preference key that fireAlarms sets to "1" after the first scheduling. Any other stored
     * value, or none at all, counts as a first run.
     */
    public static final String C1_FIRST_TIME="card1loaded";

    //Advertisment
    AdLoader adLoaderNativeAd1,adLoaderNativeAd2;
    /**
     * "Report this ad" rows under each native ad. Their listeners are attached only when the
     * matching ad loader is built.
     */
    LinearLayout linearReportAnAbusiveAd,linearReportAnAbusiveAd2;

    /**
     * Request code passed when opening the overlay-permission settings screen.
     */
    private static int MY_PERMISSION =2033;
    /**
     * Field initializers run in order when the fragment object is constructed. db therefore exists
     * before the collection references below are built from it, and all of them are ready before
     * any view exists.
     */
    private FirebaseFirestore db =FirebaseFirestore.getInstance();

    /**
     * Each remote card reads its own collection. No order is set on the queries, so Firestore
     * returns documents by document ID, and pages follow that order.
     */
    private CollectionReference collectionReferenceCard1= db.collection("Card1En");
    private CollectionReference collectionReferenceCard2= db.collection("Card2En");
    private CollectionReference collectionReferenceCard4= db.collection("Card4En");
    private CollectionReference collectionReferenceCard5= db.collection("Card5En");
    private CollectionReference collectionReferenceCard7= db.collection("Card7En");

    /**
     * Paging cursors. Each holds the last document of the most recent non-empty page and stays
     * null until one arrives; null picks the one-document first query, and non-null picks the
     * ten-document follow-up.
     */
    private DocumentSnapshot lastResultCard1,lastResultCard2,lastResultCard4,lastResultCard5,lastResultCard7;

    /**
     * Content lists created empty in defineObjects and only appended to in this class. Nothing
     * removes items, so an index that once pointed inside a list stays valid.
     */
    List<Verses> versesArrayList;
    List<Videos> videosArrayList;
    List<Quotes> quotesArrayList;
    List<Messages> messagesArrayList;

    /**
     * Positions of the item shown on cards 1, 2, 4 and 5. A refresh raises the index first, and
     * fetches only when the index has run past the list.
     */
    int card1Index;
    int card2Index;
    /**
     * Card 3 progress in steps of 33: 0, 33, 66, then 99 ends a stage.
     */
    int card3CircleProgressIndex;
    /**
     * card3RollNumberFrom3 is the current stage, 1 to 3, with 0 marking that stage 3 is showing
     * and its completion will end the set. card3RollNumberFrom5 is where the five-phrase rotation
     * starts, 1 to 5.
     */
    int card3RollNumberFrom3,card3RollNumberFrom5;
    int card4Index;
    int card5Index;

    /**
     * Refresh taps on cards 1, 2, 3, 4, 5 and 7 share this counter. Starting from 0 it counts 1,
     * 2, 3; the fourth tap finds 3, shows the interstitial and resets to 0, so the ad appears on
     * taps 4, 8, 12 and so on, whichever cards are tapped.
     */
    int adsRepeat=0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_home,container,false);


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        //All Link all views
        defineObjects();

        // Must come after defineObjects and before everything below. It sets THEME for the click
        // handlers, the card 8 flags for loadCard8Data, and the alarm flags that
        // CheckAlarmsAndServer reads. It uses a local preferences object, so it does not assign
        // the sharedPreferences field.
        LoadThemeAndCard8DataAndServerAndAlarms();
        // On Android 6.0 and later this may open the system overlay settings screen on top of the
        // home screen during creation.
        checkAlarmPermission();
        // Runs before any alarm scheduling below, so the option cards reflect the frequency saved
        // before this creation. It also assigns the sharedPreferences field that fireAlarms reads
        // at the end.
        loadCheckedOptionView();

        // The banner is chosen from the clock at creation only. It does not switch if the screen
        // stays open across 6:00 or 18:00.
        loadTicketData();


        // Without a network, all remote cards stay in their initial state and the reload button
        // runs the same card loads later. The native ads and alarm rescheduling run only on this
        // path; reload loads the interstitial too, as the refresh buttons show it.
        if(networkAvailable.isNetworkAvailable()){

            linearLayoutNetworkReload.setVisibility(View.GONE);

            // The interstitial object is created only here and in the reload handler; the refresh
            // handlers call show on it.
            loadAdvertisement();
            loadNativeAdvertisement();
            loadNativeAdvertisement2();

            // Cards 3, 6 and 8 hold local content, but they are still revealed only on the network
            // path or after a successful reload.
            cardView6.setVisibility(View.VISIBLE);
            cardView3.setVisibility(View.VISIBLE);
            cardView8.setVisibility(View.VISIBLE);

            // Each fetch is asynchronous, so the remote cards appear one by one as their first
            // document arrives, in no fixed order.
            getCard1Data();
            getCard2Data();
            getCard4Data();
            getCard5Data();
            loadCard6Data();
            getCard7Data();
            loadCard8Data();

            // Runs only with a network, so an offline creation leaves the stored alarm flags and
            // the scheduled interval alarm as they were.
            CheckAlarmsAndServer();

        }else{
            Toast.makeText(getActivity(),"Network connection error !"
                    ,Toast.LENGTH_SHORT).show();
        }



//Move the scroll to the end (Recitation)
        HorizontalScrollView s= getView().findViewById(R.id.horizontalScrollView);
        // The 100 ms delay lets the row be laid out before fullScroll runs, so the scroll works
        // against the row's measured width.
        s.postDelayed(new Runnable() {
            public void run() {
                s.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);



        //First Alarm In App
        fireAlarms();


    }


    private void fireAlarms(){
        // Reads the sharedPreferences field, which loadCheckedOptionView assigned just before; if
        // the call order changes, the field may still be null here. A stored value that is not a
        // number makes parseInt throw NumberFormatException.
        if(Integer.parseInt(sharedPreferences.getString(C1_FIRST_TIME,"0"))!=1){


//Set alarm for morning and evening ..
            StartAlarmEvery40Min();
            Toast.makeText(getActivity(),"First Time",Toast.LENGTH_SHORT).show();
            // Fixed first-run times of 7:30 and 18:20. These match the defaults
            // CheckAlarmsAndServer reads from the "text" to "text4" preferences.
            StartAlarmMorningAndEvening("7","30"
                    ,"18","20");

            //Save in sheared
            sharedPreferences=getActivity().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
            editor=sharedPreferences.edit();
            // Written only after both schedules were set, so a crash before this point makes the
            // next creation run the first-time scheduling again.
            editor.putString(C1_FIRST_TIME,"1");
            editor.apply();
        }


    }




    /**
     * Hours and minutes arrive as strings and are parsed here; a non-numeric value throws
     * NumberFormatException. Seconds are zeroed, but milliseconds keep the current clock value.
     */
    private void StartAlarmMorningAndEvening(String hourMorning,String minuteMorning
            ,String hourEvening,String minuteEvening){
        Calendar calendarMorning= Calendar.getInstance();
        calendarMorning.set(Calendar.HOUR_OF_DAY,Integer.parseInt(hourMorning));
        calendarMorning.set(Calendar.MINUTE,Integer.parseInt(minuteMorning));
        calendarMorning.set(Calendar.SECOND,0);
        // Both alarms repeat daily from the next occurrence of the given time.
        startAlarmMorning(calendarMorning);

        Calendar calendarEvening= Calendar.getInstance();
        calendarEvening.set(Calendar.HOUR_OF_DAY,Integer.parseInt(hourEvening));
        calendarEvening.set(Calendar.MINUTE,Integer.parseInt(minuteEvening));
        calendarEvening.set(Calendar.SECOND,0);
        startAlarmEvening(calendarEvening);
    }

    private void startAlarmMorning(Calendar c){
        // A time already past today moves to tomorrow; at 08:00, for example, a 7:30 target
        // becomes 7:30 the next day. Without this step, setRepeating with a past start would fire
        // at once.
        if(c.before(Calendar.getInstance())){
            c.add(Calendar.DATE,1);
        }

        AlarmManager alarmManager=(AlarmManager)getActivity().getSystemService(Context.ALARM_SERVICE);
        Intent intent=new Intent(getActivity(), AlarmManger2.class);
        // Request code 3 with the AlarmManger2 intent identifies this alarm. With flags 0, a later
        // call finds the same PendingIntent, and AlarmManager replaces the earlier alarm instead
        // of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 3, intent, 0);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,c.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pendingIntent);
    }
    private void startAlarmEvening(Calendar c){
        if(c.before(Calendar.getInstance())){
            c.add(Calendar.DATE,1);
        }

        AlarmManager alarmManager=(AlarmManager)getActivity().getSystemService(Context.ALARM_SERVICE);
        Intent intent=new Intent(getActivity(), AlarmManger3.class);
        // Same pattern as the morning alarm, with receiver AlarmManger3 and request code 4, so the
        // two daily alarms do not replace each other or the interval alarm on code 2.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 4, intent, 0);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,c.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Reads saved state into fields without writing anything. The two alarm flags default to true,
     * so a fresh install reschedules in whichever window it first opens.
     */
    public void LoadThemeAndCard8DataAndServerAndAlarms(){


        SharedPreferences sharedPreferences= getActivity().getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
        THEME=Integer.parseInt(sharedPreferences.getString(THEME_SAVED_ALL_TIME,"0"));
        card8Azkar =sharedPreferences.getBoolean("card8azkar",false);
        card8Tasbeeh =sharedPreferences.getBoolean("card8tasbeeh",false);
        checkServerAndAlarmsDuration1 =sharedPreferences.getBoolean(
                CHECK_SERVER_AND_ALARMS_DURATION1,true);
        checkServerAndAlarmsDuration2 =sharedPreferences.getBoolean(CHECK_SERVER_AND_ALARMS_DURATION2,
                true);
    }

    /**
     * Reschedules alarms at most once per half of the day; the day window is hours 6 to 17 and the
     * night window is the rest. Each run clears its own window's flag and sets the other, so
     * opening at 09:00 reschedules, opening again at 14:00 does not, opening at 20:00 reschedules
     * once more, and opening at 09:00 the next day does too.
     */
    private void CheckAlarmsAndServer() {

        sharedPreferences=getActivity().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // HOUR_OF_DAY runs 0 to 23, so 18:00 and later, as well as anything before 6:00, falls in
        // the night branch.
        int timeNow=Calendar.getInstance().get(Calendar.HOUR_OF_DAY);


        if(timeNow >= 6 && timeNow < 18){

            if(checkServerAndAlarmsDuration1){

                // The default here is "1", so with no saved choice the 40-minute alarm is set. A
                // saved value outside 1 to 4 sets no interval alarm, but the two daily alarms are
                // still set below.
                int shift=Integer.parseInt(sharedPreferences.getString(ALARM,"1"));

                if (shift==1) {
                    StartAlarmEvery40Min();
                } else if (shift==2){
                    StartAlarmEvery90Min();
                }
                else if (shift==3){
                    StartAlarmEvery140Min();
                }
                else if (shift==4){
                    StartAlarmEvery480Min();
                }

                // "text" and "text2" hold the morning hour and minute, and "text3" and "text4" the
                // evening ones, with defaults 7:30 and 18:20.
                StartAlarmMorningAndEvening(sharedPreferences.getString("text","7")
                        ,sharedPreferences.getString("text2","30")
                        ,sharedPreferences.getString("text3","18")
                        ,sharedPreferences.getString("text4","20"));
            }

            // The flags are written even when this window had already been handled. Only the
            // stored preferences change here; the fields are reread on the next creation.
            editor=sharedPreferences.edit();
            editor.putBoolean(CHECK_SERVER_AND_ALARMS_DURATION1,false);
            editor.putBoolean(CHECK_SERVER_AND_ALARMS_DURATION2,true);
            editor.apply();

        }
        else{

            if(checkServerAndAlarmsDuration2){

                int shift=Integer.parseInt(sharedPreferences.getString(ALARM,"1"));

                if (shift==1) {
                    StartAlarmEvery40Min();
                } else if (shift==2){
                    StartAlarmEvery90Min();
                }
                else if (shift==3){
                    StartAlarmEvery140Min();
                }
                else if (shift==4){
                    StartAlarmEvery480Min();
                }
                StartAlarmMorningAndEvening(sharedPreferences.getString("text","7")
                        ,sharedPreferences.getString("text2","30")
                        ,sharedPreferences.getString("text3","18")
                        ,sharedPreferences.getString("text4","20"));
            }

            // Mirror of the day branch: it clears the night flag and rearms the day one, so the
            // next opening between 6:00 and 17:59 reschedules.
            editor=sharedPreferences.edit();
            editor.putBoolean(CHECK_SERVER_AND_ALARMS_DURATION1,true);
            editor.putBoolean(CHECK_SERVER_AND_ALARMS_DURATION2,false);
            editor.apply();

        }


    }

    /**
     * Binds every view once per creation, then attaches listeners. It calls getView(), so it can
     * only run after onCreateView has returned the inflated layout.
     */
    private void defineObjects() {

        cardViewNativeAd1 =getView().findViewById(R.id.cardViewNativeAd1);
        cardViewNativeAd2 =getView().findViewById(R.id.cardViewNativeAd2);

        imageButtonSettings = getView().findViewById(R.id.imageButtonSettings);
        imageButtonThreeDots = getView().findViewById(R.id.imageButtonThreeDots);
        cardViewHighOption =getView().findViewById(R.id.cardViewHighOption);
        cardViewMediumOption =getView().findViewById(R.id.cardViewMediumOption);
        cardViewLowOption =getView().findViewById(R.id.cardViewLowOption);
        cardViewScarcelyOption =getView().findViewById(R.id.cardViewScarcelyOption);

        buttonHighOptionInsideCard =getView().findViewById(R.id.buttonHighOptionInsideCard);
        buttonMediumOptionInsideCard =getView().findViewById(R.id.buttonMediumOptionInsideCard);
        buttonLowOptionInsideCard =getView().findViewById(R.id.buttonLowOptionInsideCard);
        buttonScarcelyOptionInsideCard =getView().findViewById(R.id.buttonScarcelyOptionInsideCard);

        // Each createFromAsset call builds a Typeface from the named asset file; if the name is
        // not found among the assets, it throws at creation.
        buttonHighOptionInsideCard.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),
                "cairo_bold.ttf"));
        buttonMediumOptionInsideCard.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),
                "cairo_bold.ttf"));
        buttonLowOptionInsideCard.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),
                "cairo_bold.ttf"));
        buttonScarcelyOptionInsideCard.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),
                "cairo_bold.ttf"));


        textViewHighOption=getView().findViewById(R.id.textViewHighOption);
        textViewMediumOption=getView().findViewById(R.id.textViewMediumOption);
        textViewLowOption=getView().findViewById(R.id.textViewLowOption);
        textViewScarcelyOption=getView().findViewById(R.id.textViewScarcelyOption);

        textViewHighOption.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));
        textViewMediumOption.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));
        textViewLowOption.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));
        textViewScarcelyOption.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));

        textView1=getView().findViewById(R.id.textView1);
        textView2=getView().findViewById(R.id.textView2);

        textView1.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));
        textView2.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));


        //Ticket
        relativeLayoutTicket=getView().findViewById(R.id.relativeLayoutTicket);
        imageButtonTicketOpen=getView().findViewById(R.id.imageButtonTicketOpen);
        textViewTicketTitle=getView().findViewById(R.id.textViewTicketTitle);
        textViewTicketDescription=getView().findViewById(R.id.textViewTicketDescription);

        textViewTicketTitle.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),
                "cairo_bold.ttf"));

        homeButtonThanksGrace = getView().findViewById(R.id.homeButtonThanksGrace);
        homeButtonEveningRecitation = getView().findViewById(R.id.homeButtonEveningRecitation);
        homeButtonMorningRecitation = getView().findViewById(R.id.homeButtonMorningRecitation);


        homeButtonThanksGrace.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),
                "cairo_bold.ttf"));
        homeButtonEveningRecitation.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),
                "cairo_bold.ttf"));
        homeButtonMorningRecitation.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),
                "cairo_bold.ttf"));

        imageButtonUpdate=getView().findViewById(R.id.imageButtonUpdate);

        //card1
        progressBarCard1 = getView().findViewById(R.id.progressBarCard1);
        // Progress bars start hidden. Each getCardNData shows its bar while a fetch runs, and the
        // matching loadCardNData hides it again.
        progressBarCard1.setVisibility(View.GONE);
        cardView1=getView().findViewById(R.id.cardView1);
        imageButtonRefreshCard1 = getView().findViewById(R.id.imageButtonRefreshCard1);
        imageButtonShareCard1 = getView().findViewById(R.id.imageButtonShareCard1);
        versesArrayList=new ArrayList<>();
        textViewCard1Verse = getView().findViewById(R.id.textView_card1_verse);
        textViewCard1Title=getView().findViewById(R.id.textViewCard1Title);
        textViewCard1Title.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));
        // Indices restart at 0 and lists restart empty with each creation.
        card1Index=0;

        //card2
        progressBarCard2 = getView().findViewById(R.id.progressBarCard2);
        progressBarCard2.setVisibility(View.GONE);
        cardView2=getView().findViewById(R.id.cardView2);
        imageButtonRefreshCard2 = getView().findViewById(R.id.imageButtonRefreshCard2);
        imageButtonShareCard2 = getView().findViewById(R.id.imageButtonShareCard2);
        quotesArrayList=new ArrayList<>();
        textViewCard2Writer = getView().findViewById(R.id.textView_card2_writer);
        textViewCard2Quotes = getView().findViewById(R.id.textView_card2_quotes);
        textViewCard2Writer.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));
        card2Index=0;

        //card3
        cardView3=getView().findViewById(R.id.cardView3);
        textViewCard3Title=getView().findViewById(R.id.textViewCard3Title);
        textViewCard3Title.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));
        card3ButtonPink=getView().findViewById(R.id.card3ImageButtonPink);
        card3ButtonPurple=getView().findViewById(R.id.card3ImageButtonPurple);
        card3ButtonBlue=getView().findViewById(R.id.card3ImageButtonBlue);
        buttonCircleGivePraiseCard3=getView().findViewById(R.id.button_circle_give_prise);
        card3ImageButtonRepeatTasbeeh=getView().findViewById(R.id.card3ImageButtonRepeatTasbeeh);

        textViewCard3CompletedSuccess=getView().findViewById(R.id.textViewCard3CompletedSuccss);

        card3ButtonPink.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));
        card3ButtonPurple.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));
        card3ButtonBlue.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));

        buttonCircleGivePraiseCard3.setTypeface(Typeface.createFromAsset(getActivity().getAssets()
                ,"cairo_bold.ttf"));
        card3ImageButtonRepeatTasbeeh.setTypeface(Typeface.createFromAsset(getActivity().getAssets()
                ,"cairo_bold.ttf"));

        textViewCard3CompletedSuccess.setTypeface(Typeface.createFromAsset(getActivity().getAssets()
                ,"cairo_bold.ttf"));

        circularProgressBar = getView().findViewById(R.id.circularProgressBar);
        card3LinearLayoutSecondView=getView().findViewById(R.id.card3LinearLayoutSecondView);
        imageButtonRefreshCard3 =getView().findViewById(R.id.imageButtonRefreshCard3);
        // Card 3 starts with an empty ring at stage 1 of rotation start 1.
        card3CircleProgressIndex=0;
        card3RollNumberFrom3=1;card3RollNumberFrom5=1;


        //card4
        progressBarCard4=getView().findViewById(R.id.progressBarCard4);
        progressBarCard4.setVisibility(View.GONE);
        cardView4=getView().findViewById(R.id.cardView4);
        relativeLayoutCard4Cut1=getView().findViewById(R.id.relativeLayoutCard4Cut1);
        linearLayoutCard4Cut2=getView().findViewById(R.id.linearLayoutCard4Cut2);
        imageButtonRefreshCard4 = getView().findViewById(R.id.imageButtonRefreshCard4);
        imageButtonShareCard4 = getView().findViewById(R.id.imageButtonShareCard4);
        messagesArrayList=new ArrayList<>();
        textViewCard4Title =getView().findViewById(R.id.textView_card4_title);
        textViewCard4Message =getView().findViewById(R.id.textView_card4_message);
        textViewCard4Title.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));
        textViewCard4Message.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));
        card4Index=0;


        //Card5
        progressBarCard5=getView().findViewById(R.id.progressBarCard5);
        progressBarCard5.setVisibility(View.GONE);
        cardView5=getView().findViewById(R.id.cardView5);
        imageButtonRefreshCard5=getView().findViewById(R.id.imageButtonRefreshCard5);
        buttonPlayVideoCard5=getView().findViewById(R.id.imageButtonPlayVideoCard5);

        imageViewYoutubePlayerCard5 =getView().findViewById(R.id.image_view_youtube_player_card5);

        videosArrayList=new ArrayList<>();
        textViewCard5Title= getView().findViewById(R.id.textView_card5_title);
        textViewCard5Title.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));
        card5Index=0;

        //Card6
        cardView6=getView().findViewById(R.id.cardView6);
        buttonOpenThanksGraceCard6 =getView().findViewById(R.id.imageButtonOpenThanksGraceCard6);
        textViewCard6Thanks =getView().findViewById(R.id.textViewCard6Thanks);
        textViewCard6Grace =getView().findViewById(R.id.textViewCard6Grace);
        textViewCard6Grace.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));


        //Card7
        progressBarCard7=getView().findViewById(R.id.progressBarCard7);
        progressBarCard7.setVisibility(View.GONE);
        cardView7=getView().findViewById(R.id.cardView7);
        imageButtonRefreshCard7 = getView().findViewById(R.id.imageButtonRefreshCard7);
        imageButtonOpenGodNameCard7 = getView().findViewById(R.id.imageButtonOpenGodNameCard7);
        textViewCard7GodName=getView().findViewById(R.id.textView_card7_godName);
        textViewCard7Title=getView().findViewById(R.id.textViewCard7Title);
        textViewCard7GodName.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));
        textViewCard7Title.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));
        card7Index=0;
        card7ArrayList =new ArrayList<>();


        //Card8 After Clicked
        cardView8=getView().findViewById(R.id.cardView8);
        relativeLayoutCard8AzkarMasaa=getView().findViewById(R.id.relativeLayoutCard8AzkarMasaa);
        relativeLayoutCard8ReadingAya=getView().findViewById(R.id.relativeLayoutCard8ReadingAya);
        relativeLayoutCard8Tasbeeh=getView().findViewById(R.id.relativeLayoutCard8Tasbeeh);
        textViewCard8Title=getView().findViewById(R.id.textViewCard8Title);
        textViewCard8Description=getView().findViewById(R.id.textViewCard8Description);
        textViewCard8Masaa=getView().findViewById(R.id.textViewCard8Masaa);
        textViewCard8ReadingAya=getView().findViewById(R.id.textViewCard8ReadingAya);
        textViewCard8Tasbeeh=getView().findViewById(R.id.textViewCard8Tasbeeh);
        textViewCard8Title.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));
        textViewCard8Description.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_regular.ttf"));
        textViewCard8Masaa.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));
        textViewCard8ReadingAya.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));
        textViewCard8Tasbeeh.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"cairo_bold.ttf"));


        imageViewRightSign1 = getView().findViewById(R.id.imageViewRightSign1);
        imageViewRightSign2 = getView().findViewById(R.id.imageViewRightSign2);
        imageViewRightSign3 = getView().findViewById(R.id.imageViewRightSign3);


        // The network helper is built before loadOperationsForObjects runs, because the reload
        // button's listener attached there calls it.
        networkAvailable = new NetworkAvailable(getActivity());
        buttonNetworkReload=getView().findViewById(R.id.buttonNetworkReload);
        linearLayoutNetworkReload=getView().findViewById(R.id.linearLayoutNetworkReload);

        // Must stay last here, because the listeners it attaches use the views bound above.
        loadOperationsForObjects();
    }

    /**
     * Creates a new interstitial on each call, so a reload replaces the object that the refresh
     * handlers show.
     */
    private void loadAdvertisement(){
        MobileAds.initialize(getActivity(), "YOUR_ADMOB_APP_ID");

        mInterstitialAdHome=new InterstitialAd(getActivity());
        mInterstitialAdHome.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        mInterstitialAdHome.loadAd(new AdRequest.Builder().build());

        // A new ad is requested after each close, so the next fourth refresh tap has one loading
        // or ready.
        mInterstitialAdHome.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAdHome.loadAd(new AdRequest.Builder().build());

            }
        });

    }


    /**
     * Attaches every click handler. Handlers read fields such as THEME when clicked, not when
     * attached, so the theme loaded after this call still applies.
     */
    private void loadOperationsForObjects() {


        //Get Views by id

        NestedScrollView nestedScrollView=getView().findViewById(R.id.nestedScrollView);
        CardView thanksGraceCard=getView().findViewById(R.id.cardView6);


        // The four frequency options share one rule. If the "switch5" preference is true, the
        // choice is refused with a toast; otherwise a tap on a hidden option shows only that
        // option's card and reschedules the shared interval alarm, and a tap on the option already
        // shown does nothing.
        textViewHighOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sharedPreferences = getActivity()
                        .getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);

                // "switch5" defaults to false here, so the options work until that preference is
                // set.
                if(sharedPreferences.getBoolean("switch5",false)){
                    Toast.makeText(getActivity(), ""+getString(R.string.activeAppFromSettings),
                            Toast.LENGTH_SHORT).show();
                }else{

                    // The visibility of the option's card is the only on-screen record of the
                    // current choice; it starts from loadCheckedOptionView.
                    if (cardViewHighOption.getVisibility()==View.GONE){
                        cardViewHighOption.setVisibility(View.VISIBLE);
                        cardViewMediumOption.setVisibility(View.GONE);
                        cardViewLowOption.setVisibility(View.GONE);
                        cardViewScarcelyOption.setVisibility(View.GONE);

                        // Replaces any earlier interval alarm, because all four frequencies share
                        // request code 2 and the AlarmManger receiver. The call also saves "1"
                        // under ALARM and updates the label.
                        StartAlarmEvery40Min();
                        Toast.makeText(getActivity(), "High", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });

        textViewMediumOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                sharedPreferences = getActivity()
                        .getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);

                if(sharedPreferences.getBoolean("switch5",false)){
                    Toast.makeText(getActivity(), ""+getString(R.string.activeAppFromSettings),
                            Toast.LENGTH_SHORT).show();
                }else{

                    if (cardViewMediumOption.getVisibility()==View.GONE){
                        cardViewHighOption.setVisibility(View.GONE);
                        cardViewMediumOption.setVisibility(View.VISIBLE);
                        cardViewLowOption.setVisibility(View.GONE);
                        cardViewScarcelyOption.setVisibility(View.GONE);

                        StartAlarmEvery90Min();
                        Toast.makeText(getActivity(), "Medium", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });
        textViewLowOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sharedPreferences = getActivity()
                        .getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);

                if(sharedPreferences.getBoolean("switch5",false)){
                    Toast.makeText(getActivity(), ""+getString(R.string.activeAppFromSettings),
                            Toast.LENGTH_SHORT).show();
                }else{

                    if (cardViewLowOption.getVisibility()==View.GONE){
                        cardViewHighOption.setVisibility(View.GONE);
                        cardViewMediumOption.setVisibility(View.GONE);
                        cardViewLowOption.setVisibility(View.VISIBLE);
                        cardViewScarcelyOption.setVisibility(View.GONE);
                        StartAlarmEvery140Min();
                        Toast.makeText(getActivity(), "Low", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });
        textViewScarcelyOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sharedPreferences = getActivity()
                        .getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);

                if(sharedPreferences.getBoolean("switch5",false)){
                    Toast.makeText(getActivity(), ""+getString(R.string.activeAppFromSettings),
                            Toast.LENGTH_SHORT).show();
                }else{

                    if (cardViewScarcelyOption.getVisibility()==View.GONE){
                        cardViewHighOption.setVisibility(View.GONE);
                        cardViewMediumOption.setVisibility(View.GONE);
                        cardViewLowOption.setVisibility(View.GONE);
                        cardViewScarcelyOption.setVisibility(View.VISIBLE);
                        StartAlarmEvery480Min();
                        Toast.makeText(getActivity(), "Scarcely", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });



        imageButtonSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                openSettings();
            }
        });

        // The three-dots button opens the dialog with the chat and rate rows.
        imageButtonThreeDots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                OpenHomeDialog();
            }
        });



        //card6 popup button

        homeButtonThanksGrace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                        // Starts the thanks screen 100 ms after the tap, posted through the scroll
                        // view's message queue. It is the same screen that card 6's own button
                        // opens at once.
                        nestedScrollView.postDelayed(new Runnable() {
                            @Override
                            public void run()
                            {
                                Intent intent=new Intent(getActivity(), Card6DisplayThanksGrace.class);
                                startActivity(intent);
                            }
                        }, 100L);


            }
        });



        // Request code 2 with EXTRA_MASAA set to "2" marks the evening recitation; the morning
        // button below uses request code 1 with EXTRA_SABAH set to "1".
        homeButtonEveningRecitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Themes 0 and 1 share the first screen and 2 and 3 the newer one; any other value
                // launches nothing.
                if(THEME==0||THEME==1){

                    Intent intent=new Intent(getActivity(), DisplayAzkarActivity.class);
                    intent.putExtra("com.brivirix.english.muslim.EXTRA_MASAA","2");
                    startActivityForResult(intent,2);

                    // overridePendingTransition applies to the activity start just made, so it has
                    // to follow startActivityForResult directly.
                    getActivity().overridePendingTransition(R.anim.activity_in_right
                            , R.anim.activity_out_left);
                }
                else if(THEME==2||THEME==3){
                    Intent intent=new Intent(getActivity(), DisplayAzkarActivityNewTheme.class);
                    intent.putExtra("com.brivirix.english.muslim.EXTRA_MASAA","2");
                    startActivityForResult(intent,2);
                    getActivity().overridePendingTransition(R.anim.activity_in_right
                            , R.anim.activity_out_left);
                }
            }
        });
        homeButtonMorningRecitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if(THEME==0||THEME==1){

                    Intent intent=new Intent(getActivity(), DisplayAzkarActivity.class);
                    intent.putExtra("com.brivirix.english.muslim.EXTRA_SABAH","1");
                    startActivityForResult(intent,1);
                    getActivity().overridePendingTransition(R.anim.activity_in_right
                            , R.anim.activity_out_left);
                }
                else if(THEME==2||THEME==3){
                    Intent intent=new Intent(getActivity(), DisplayAzkarActivityNewTheme.class);
                    intent.putExtra("com.brivirix.english.muslim.EXTRA_SABAH","1");
                    startActivityForResult(intent,1);
                    getActivity().overridePendingTransition(R.anim.activity_in_right
                            , R.anim.activity_out_left);
                }
            }
        });


        // Opens the app's store page through a market URI. If no installed app handles that URI,
        // startActivity throws ActivityNotFoundException.
        imageButtonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.brivirix.english.muslim")));

            }
        });


        imageButtonRefreshCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Card1Refresh();
            }
        });


        imageButtonShareCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Card1Share();
            }
        });


        imageButtonRefreshCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Card2Refresh();
            }
        });

        imageButtonShareCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Card2Share();
            }
        });

        // A tap on the ring counts one repetition. The repeat button hides the completion view,
        // and the refresh button moves the rotation to its next start.
        buttonCircleGivePraiseCard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Card3Refresh();


            }
        });

        card3ImageButtonRepeatTasbeeh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Card3RepeatTasbeeh();

            }
        });

        imageButtonRefreshCard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Card3RefreshLoad();
            }
        });


        imageButtonRefreshCard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Card4Refresh();
            }
        });

        imageButtonShareCard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Card4Share();
            }
        });


        imageButtonRefreshCard5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Card5Refresh();
            }
        });

        buttonPlayVideoCard5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Card5PlayVideo();
            }
        });


        buttonOpenThanksGraceCard6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                Card6OpenThanksGrace();

            }
        });

        imageButtonRefreshCard7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Card7Refresh();
            }
        });

        imageButtonOpenGodNameCard7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Card7OpenGodNameActivity();
            }
        });


        //Card8
        relativeLayoutCard8AzkarMasaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both the evening-recitation tile and the verse tile scroll to the evening
                // recitation button. getY gives that button's offset within its own parent.
                nestedScrollView.smoothScrollTo(0,(int) homeButtonEveningRecitation.getY());

            }
        });
        relativeLayoutCard8ReadingAya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nestedScrollView.smoothScrollTo(0,(int)homeButtonEveningRecitation.getY());
            }
        });
        relativeLayoutCard8Tasbeeh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tasbeeh tile scrolls to card 3, where the counting happens.
                nestedScrollView.smoothScrollTo(0,(int)cardView3.getY());
            }
        });


        // Retries the card loads from onActivityCreated when the network is back. It does not load
        // the native ads or run CheckAlarmsAndServer, but it does create the interstitial that the
        // refresh buttons show.
        buttonNetworkReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                networkAvailable.isNetworkAvailable();
                if(networkAvailable.isNetworkAvailable()){

                    linearLayoutNetworkReload.setVisibility(View.GONE);
                    loadAdvertisement();
                    cardView6.setVisibility(View.VISIBLE);
                    cardView3.setVisibility(View.VISIBLE);
                    cardView8.setVisibility(View.VISIBLE);

                    getCard1Data();
                    getCard2Data();
                    getCard4Data();
                    getCard5Data();
                    loadCard6Data();
                    getCard7Data();
                    loadCard8Data();
                }else{
                    Toast.makeText(getActivity(),""+getString(R.string.pleaseConnectToEnternet)
                            ,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

   /**
    * Builds a new dialog from the dailoge_home layout on each call. Both rows cancel it before
    * leaving, so coming back shows the home screen without the dialog.
    */
   public void OpenHomeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dailoge_home, null);


     TextView textViewUpdateChatWithUs = dialogView.findViewById(R.id.textViewUpdateChatWithUs);
     TextView textViewRateApp = dialogView.findViewById(R.id.textViewRateApp);
     builder.setView(dialogView);
     AlertDialog alertDialog = builder.create();
     // The window animation is set before show, so the opening also uses DialogAnimation.
     alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
     alertDialog.show();
     LinearLayout linearLayoutChat = dialogView.findViewById(R.id.linearLayoutChat);
     LinearLayout linearLayoutRate = dialogView.findViewById(R.id.linearLayoutRate);

     linearLayoutChat.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             // Cancelled before the new screen starts, so the dialog is gone on return.
             alertDialog.cancel();

             Intent intent = new Intent(getActivity(), CommentActivity.class);
             startActivity(intent);

         }
     });
     linearLayoutRate.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             alertDialog.cancel();
             startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.brivirix.english.muslim")));

         }
     });

 }

    private void openSettings() {

        Intent intent=new Intent(getActivity(),SettingsActivity.class);
        startActivity(intent);
    }


    /**
     * On Android 6.0 and later it only checks the overlay permission, and if it is not granted
     * opens that settings screen for this package with MY_PERMISSION. MyService is started only on
     * older versions.
     */
    private void checkAlarmPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Marshmallow
            if (!Settings.canDrawOverlays(getActivity().getApplicationContext())) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getActivity().getPackageName())), MY_PERMISSION);
            }
        } else { // API level less than 23 (pre-Marshmallow)
            // On versions below 6.0 the service is started directly, without any permission step.
            Intent intent=new Intent(getActivity().getApplicationContext(),MyService.class);
            getActivity().startService(intent);
        }
    }

    /**
     * Restores which frequency card is visible, and the count label, from ALARM. Unlike
     * CheckAlarmsAndServer, the default here is "0"; it matches no branch and leaves the cards as
     * the layout inflated them.
     */
    private void loadCheckedOptionView(){
        sharedPreferences=getActivity().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);

        int number=Integer.parseInt(sharedPreferences.getString(ALARM,"0"));
        if (number==1){

            cardViewHighOption.setVisibility(View.VISIBLE);
            cardViewMediumOption.setVisibility(View.GONE);
            cardViewLowOption.setVisibility(View.GONE);
            cardViewScarcelyOption.setVisibility(View.GONE);

            // The labels here match the ones the StartAlarmEvery methods set, so the text agrees
            // whether it comes from saved state or from a new choice.
            textView2.setText("More Than 20 Reminder per day");
        }

        else if (number==2){

            cardViewHighOption.setVisibility(View.GONE);
            cardViewMediumOption.setVisibility(View.VISIBLE);
            cardViewLowOption.setVisibility(View.GONE);
            cardViewScarcelyOption.setVisibility(View.GONE);

            textView2.setText("11 - 17 Reminder per day");
        }

        else if (number==3){

            cardViewHighOption.setVisibility(View.GONE);
            cardViewMediumOption.setVisibility(View.GONE);
            cardViewLowOption.setVisibility(View.VISIBLE);
            cardViewScarcelyOption.setVisibility(View.GONE);

            textView2.setText("5 - 10 Reminder per day");
        }

        else if (number==4){

            cardViewHighOption.setVisibility(View.GONE);
            cardViewMediumOption.setVisibility(View.GONE);
            cardViewLowOption.setVisibility(View.GONE);
            cardViewScarcelyOption.setVisibility(View.VISIBLE);

            textView2.setText("1 - 3 Reminder per day");
        }


    }





    /**
     * The start time is now, so the first broadcast fires immediately, then about every 40 minutes
     * (2,400,000 ms), which is 36 broadcasts in 24 hours. Since Android 4.4, setRepeating alarms
     * may be delivered inexactly, so the real spacing can drift.
     */
    private void StartAlarmEvery40Min() {

        Intent intent = new Intent(getActivity(), AlarmManger.class);
        // All four frequency methods use request code 2 and the AlarmManger receiver, so each call
        // replaces the previous interval alarm rather than stacking another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 2, intent, 0);

        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                40 * 60 * 1000, pendingIntent);

        // Setting the label and the saved choice here keeps every caller in step: option taps, the
        // first launch and rescheduling in CheckAlarmsAndServer.
        textView2.setText("More Than 20 Reminder per day");
        SaveAlarmStateInSharedPref("1");
    }

    /**
     * 90 minutes is 5,400,000 ms, which gives 1440 / 90 = 16 broadcasts a day.
     */
    private void StartAlarmEvery90Min() {

        Intent intent = new Intent(getActivity(), AlarmManger.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 2, intent, 0);

        AlarmManager alarmManager = (AlarmManager) getActivity()
                .getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                90 * 60 * 1000, pendingIntent);


        textView2.setText("11 - 17 Reminder per day");
        SaveAlarmStateInSharedPref("2");
    }
    /**
     * 140 minutes is 8,400,000 ms, about 10 broadcasts a day.
     */
    private void StartAlarmEvery140Min() {

        Intent intent = new Intent(getActivity(), AlarmManger.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 2, intent, 0);

        AlarmManager alarmManager = (AlarmManager) getActivity()
                .getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                140 * 60 * 1000, pendingIntent);

        textView2.setText("5 - 10 Reminder per day");
        SaveAlarmStateInSharedPref("3");
    }

    /**
     * The only frequency method that also enables the AlarmManger component in the package
     * manager; DONT_KILL_APP keeps the app process running while that setting changes.
     */
    private void StartAlarmEvery480Min(){

        ComponentName receiver = new ComponentName(getActivity(), AlarmManger.class);
        PackageManager pm = getActivity().getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        Intent intent = new Intent(getActivity(), AlarmManger.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 2, intent, 0);

        AlarmManager alarmManager = (AlarmManager) getActivity()
                .getSystemService(Context.ALARM_SERVICE);
        // 480 minutes is 28,800,000 ms, which gives 3 broadcasts a day; the int product stays far
        // below the int limit of about 2.1 billion.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                480 * 60 * 1000, pendingIntent);

        textView2.setText("1 - 3 Reminder per day");

        SaveAlarmStateInSharedPref("4");
    }


    /**
     * apply writes to disk in the background, and reads through the same SharedPreferences object
     * see the new value at once.
     */
    private void SaveAlarmStateInSharedPref(String text) {


        sharedPreferences=getActivity().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
        editor.putString(ALARM,text);

        editor.apply();
    }


    /**
     * Uses the same 6:00 to 17:59 day window as CheckAlarmsAndServer. In it the banner shows the
     * sun image and opens the morning recitations; otherwise it shows the night image and opens
     * the evening ones, with request codes 1 and 2 as on the recitation buttons.
     */
    private void loadTicketData(){


        Calendar now=Calendar.getInstance();
        int h=now.get(Calendar.HOUR_OF_DAY);
        int m=now.get(Calendar.MINUTE);

        // At 17:59 the hour is 17, so the morning banner still shows; at 18:00 the evening banner
        // shows.
        if(h >= 6 && h < 18){
            imageButtonTicketOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {

                    if(THEME == 0 || THEME == 1)
                    {

                        Intent intent = new Intent(getActivity(), DisplayAzkarActivity.class);
                        intent.putExtra("com.brivirix.english.muslim.EXTRA_SABAH", "1");
                        startActivityForResult(intent, 1);
                        getActivity().overridePendingTransition(R.anim.activity_in_right
                                , R.anim.activity_out_left);
                    }
                    else if( THEME == 2 ||THEME == 3 )
                    {
                        Intent intent = new Intent(getActivity(), DisplayAzkarActivityNewTheme.class);
                        intent.putExtra("com.brivirix.english.muslim.EXTRA_SABAH", "1");
                        startActivityForResult(intent, 1);
                        getActivity().overridePendingTransition(R.anim.activity_in_right
                                , R.anim.activity_out_left);
                    }

                }
            });

            relativeLayoutTicket.setBackgroundResource(R.drawable.home_sun);

            textViewTicketTitle.setText("Good Morning");
            textViewTicketDescription.setText("Start your day with Morning Reminders");
        }else{

            imageButtonTicketOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {

                    if(THEME==0||THEME==1){

                        Intent intent=new Intent(getActivity(), DisplayAzkarActivity.class);
                        intent.putExtra("com.brivirix.english.muslim.EXTRA_MASAA","2");
                        startActivityForResult(intent, 2);
                        getActivity().overridePendingTransition(R.anim.activity_in_right
                                , R.anim.activity_out_left);
                    }
                    else if(THEME==2||THEME==3){

                        Intent intent=new Intent(getActivity(), DisplayAzkarActivityNewTheme.class);
                        intent.putExtra("com.brivirix.english.muslim.EXTRA_MASAA","2");
                        startActivityForResult(intent, 2);
                        getActivity().overridePendingTransition(R.anim.activity_in_right
                                , R.anim.activity_out_left);
                    }

                }
            });


            relativeLayoutTicket.setBackgroundResource(R.drawable.home_night);

            textViewTicketTitle.setText("Good Evening");
            textViewTicketDescription.setText("End your day with an Evening Reminders");
        }

    }

    /**
     * Asks a remote endpoint for a flag, through Retrofit with Gson conversion, and shows the
     * update button when its notfy value is 1, hiding it for any other value.
     */
    private void getNotificationStatus()
    {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://reminders-api.example/muslim/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();



        // retrofit.create builds an implementation of JsonPlaceHolderApi from the annotations on
        // its methods.
        JsonPlaceHolderApi jsonPlaceHolderApi = retrofit.create(JsonPlaceHolderApi.class);

                Call<Flag> call = jsonPlaceHolderApi.getFlag();

                // On Android, enqueue runs the request off the main thread and delivers the
                // callbacks on it, so the views can be changed directly inside them.
                call.enqueue(new Callback<Flag>() {
                    @Override
                    public void onResponse(Call<Flag> call, Response<Flag> response) {

                        // A non-2xx reply shows its status code as a toast and leaves the button
                        // as it was.
                        if (!response.isSuccessful()) {
                            Toast.makeText(getActivity(), ""+response.code(), Toast.LENGTH_SHORT).show();
                            return;

                        } else {

                            if (response.body().getNotfy() == 1) {

                                imageButtonUpdate.setVisibility(View.VISIBLE);

                            } else {
                                imageButtonUpdate.setVisibility(View.GONE);
                            }
                        }


                    }

                    @Override
                    public void onFailure(Call<Flag> call, Throwable t) {


                    }
                });
    }

    /**
     * Fetches the next page of verses after the cursor, then shows the entry at card1Index. The
     * refresh button is made unclickable and the spinner shown first, so a second tap cannot start
     * an overlapping fetch; the offline, success and failure outcomes each call loadCard1Data,
     * which undoes both.
     */
    private void getCard1Data() {


        imageButtonRefreshCard1.setClickable(false);
        progressBarCard1.setVisibility(View.VISIBLE);


        if(!networkAvailable.isNetworkAvailable()){
            Toast.makeText(getActivity(),""+getString(R.string.pleaseConnectToEnternet)
                    ,Toast.LENGTH_SHORT).show();
            // Frees the refresh button again; at the end of the list the first item shows.
            loadCard1Data(versesArrayList);
            return;
        }
        Query query;

        // The first page is a single document, so the card appears after one read; later pages
        // take ten. For example, the list grows 1, 11, 21 as refreshes run past its end.
        if(lastResultCard1==null){
            query =collectionReferenceCard1
                    .limit(1);
        }else{
            query =collectionReferenceCard1
                    .startAfter(lastResultCard1)
                    .limit(10);
        }

                query
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {


                        for (QueryDocumentSnapshot document : documentSnapshots)
                        {

                            // toObject maps the document's fields onto VersesFirebase. The
                            // document ID is not one of those fields, so it is copied in
                            // separately.
                            VersesFirebase versesFirebase = document.toObject(VersesFirebase.class);
                            versesFirebase.setVerseID(document.getId());
                            versesArrayList.add(new Verses(versesFirebase.getVerseID(),versesFirebase.getVerse()));


                        }

                        // An empty page leaves the cursor where it was, so the next fetch asks
                        // again from the same point and picks up documents added after it.
                        if(documentSnapshots.size()>0){
                            lastResultCard1 =documentSnapshots.getDocuments()
                                    .get(documentSnapshots.size()-1);
                        }
                            if (versesArrayList != null)
                            {
                                loadCard1Data(versesArrayList);
                            }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed fetch frees the refresh button as an empty page does.
                        loadCard1Data(versesArrayList);
                    }
                });
    }

    /**
     * Called on every fetch outcome, so it is where the refresh button and the spinner are
     * restored.
     */
    private void loadCard1Data(List<Verses> pVerses) {

            imageButtonRefreshCard1.setClickable(true);
            progressBarCard1.setVisibility(View.GONE);

        // The index runs from 0 to size-1. When it equals the size (the end was reached and no new
        // documents came back), it wraps to 0 and the first verse shows again; an empty list
        // shows nothing. An index above the size shows nothing.
        if(pVerses.size()>card1Index){
            textViewCard1Verse.setText(pVerses.get(card1Index).getVerse());
            cardView1.setVisibility(View.VISIBLE);
        }
        else if(card1Index > 0 && pVerses.size() == card1Index){
            card1Index = 0;
            loadCard1Data(pVerses);
        }
    }


    /**
     * Advances to the next verse. The vibration and the shared ad counter run first; then the
     * index moves, and either the list already holds the next verse or a fetch is needed. Example:
     * with 11 verses and index 10, the index becomes 11, equal to the size, so getCard1Data
     * fetches; if the collection has nothing more, loadCard1Data wraps the index to 0.
     */
    private void Card1Refresh() {

        CheckSwitch4ToVibrateHere();


        if(adsRepeat>=3){

            mInterstitialAdHome.show();
            adsRepeat=0;
        }else {
            adsRepeat++;

        }

        card1Index++;

        if(versesArrayList.size()>card1Index){
            loadCard1Data(versesArrayList);
        }else {
            getCard1Data();
        }




    }

    /**
     * Shares the verse as plain text through the system chooser, with a heading before it and the
     * app name string after it.
     */
    private void Card1Share() {

        CheckSwitch4ToVibrateHere();
        // The bounce plays on the share button while the chooser opens.
        Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        imageButtonShareCard1.startAnimation(myAnim);

        // While a refresh past the last verse is still fetching, the index is one past the list
        // and the card still shows the last verse.
        int shown = Math.min(card1Index, versesArrayList.size() - 1);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT,  "\n"+"Quran verse"+"\n\n"+
                versesArrayList.get(shown).getVerse()+"\n\n"+
                getString(R.string.appName));
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "Share the verse through"));

    }

    //Native Advertisment
    private void loadNativeAdvertisement() {
       // Returns early when the fragment is detached, because the ad loader and the view lookups
       // need a live activity.
       if(getActivity()==null) return;

        linearReportAnAbusiveAd = getView().findViewById(R.id.linearReportAnAbusiveAd);
        linearReportAnAbusiveAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showDialogDeleteAd();
            }
        });

        MobileAds.initialize(getActivity(),"YOUR_ADMOB_APP_ID");

        // Each loaded ad is inflated into a new native ad view, mapped, and put into the frame in
        // place of whatever it held before; the card is revealed only after that.
        adLoaderNativeAd1 =new AdLoader.Builder(getActivity()
                ,"YOUR_NATIVE_AD_UNIT_ID")
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                       try {


                           // Inflated with a null parent, so the layout's root params are not
                           // applied, and the frame's default params apply when the view is added.
                           UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) getLayoutInflater()
                                   .inflate(R.layout.native_ad_layout, null);
                           mapUnifiedNativeAdToLayout(unifiedNativeAd, unifiedNativeAdView);
                           FrameLayout frameLayout = getView().findViewById(R.id.id_native_ad);
                           // Clearing old children first keeps a single ad in the frame if the
                           // loader calls back more than once.
                           frameLayout.removeAllViews();
                           frameLayout.addView(unifiedNativeAdView);
                           cardViewNativeAd1.setVisibility(View.VISIBLE);
                       }catch (Exception e){

                       }
                    }
                }).build();

        adLoaderNativeAd1.loadAd(new AdRequest.Builder().build());
            }
    /**
     * Registers each asset view with the native ad view before filling it. Optional assets that
     * the ad does not supply are hidden rather than left with the layout's text.
     */
    private void mapUnifiedNativeAdToLayout(UnifiedNativeAd unifiedNativeAd
            , UnifiedNativeAdView unifiedNativeAdView) {

        unifiedNativeAdView.setMediaView(unifiedNativeAdView
                .findViewById(R.id.ad_media));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView
                .findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_rating));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));

        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

        if (unifiedNativeAd.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
        }

        if (unifiedNativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }
        if (unifiedNativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
        }
        if (unifiedNativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) unifiedNativeAdView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }
        if (unifiedNativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView())
                    .setRating(unifiedNativeAd.getStarRating().floatValue());
        }
        if (unifiedNativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) unifiedNativeAdView.getStoreView()).setText(unifiedNativeAd.getStore());
        }
        if (unifiedNativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
        }

        // setNativeAd comes last, so the registered and filled views are tied to this ad for click
        // and impression tracking.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
    }
        /**
         * Confirmation dialog for reporting the first native ad: the report button captures that
         * ad card and opens the mail chooser, and the back button just closes the dialog.
         */
        public void showDialogDeleteAd(){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater= getLayoutInflater();
            final View dialogView=inflater.inflate(R.layout.dailoge_delete_ad,null);
            TextView textViewDeleteAd =dialogView.findViewById(R.id.textViewDeleteAd);
            Button id_Button_delete_ad=dialogView.findViewById(R.id.id_Button_delete_ad);
            Button id_Button_back_from_delete_ad=dialogView.findViewById(R.id.id_Button_back_from_delete_ad);


            // The dialog uses font_4.ttf, unlike the cairo fonts elsewhere in this class.
            id_Button_delete_ad.setTypeface(Typeface.createFromAsset(getActivity().getAssets()
                    ,"font_4.ttf"));
            id_Button_back_from_delete_ad.setTypeface(Typeface.createFromAsset(getActivity()
                    .getAssets() ,"font_4.ttf"));
            textViewDeleteAd.setTypeface(Typeface.createFromAsset(getActivity().getAssets()
                    ,"font_4.ttf"));


            builder.setView(dialogView);
            final AlertDialog alertDialog=builder.create();
            alertDialog.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;
            alertDialog.show();

            id_Button_delete_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   TakeScreenAndSendNativeAd1();
                    alertDialog.cancel();
                }
            });

            id_Button_back_from_delete_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.cancel();
                }
            });

        }

          /**
           * Captures through ScreenShot.takeScreenShotOfRootView with the first ad card, then
           * mails the result. sendMail reads the screenshot field, so the capture must come first.
           */
          private void TakeScreenAndSendNativeAd1(){
              screenshot = ScreenShot.takeScreenShotOfRootView(cardViewNativeAd1);
              sendMail();
            }
    /**
     * Writes the screenshot as PNG to cache/images/image.png, overwriting any earlier report, then
     * attaches that file to a mail through the FileProvider. PNG is lossless, so the quality value
     * 100 has no effect. If writing fails, a toast shows the exception message, and the mail is
     * still built from the same path.
     */
    private void sendMail(){
        try {


            File mFile = new File(getActivity().getCacheDir(), "images");
            // mkdirs returns false when the folder already exists; that result is not checked, and
            // if the folder cannot be made the stream below fails with an IOException.
            mFile.mkdirs();

            // Concatenating the folder with "/image.png" gives the same path that the content Uri
            // is built from below.
            FileOutputStream outputStream = new FileOutputStream(mFile + "/image.png");
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            Toast.makeText(getActivity(), ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        File imagePath = new File(getActivity().getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        // getUriForFile needs the cache images path to be configured for this authority, or it
        // throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(getActivity()
                , "com.brivirix.english.muslim.fileprovider", newFile);

        // EXTRA_EMAIL takes an array because a mail intent can carry several recipients.
        String[] TO={"support@reminders-app.example"};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Title");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Message");
        emailIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        emailIntent.setType("image/*");
        // setPackage limits the intent to one mail app's package, so the chooser lists only that
        // app's matching activities.
        emailIntent.setPackage("com.google.android.gm");

        startActivity(Intent.createChooser(emailIntent, "Send Now"));
    }

    /**
     * Same paging as getCard1Data for the quotes collection; each document becomes a Quotes item
     * with its writer and text.
     */
    private void getCard2Data() {

        imageButtonRefreshCard2.setClickable(false);
        progressBarCard2.setVisibility(View.VISIBLE);


        if(!networkAvailable.isNetworkAvailable()){
            Toast.makeText(getActivity(),""+getString(R.string.pleaseConnectToEnternet)
                    ,Toast.LENGTH_SHORT).show();
            // Frees the refresh button again; at the end of the list the first item shows.
            loadCard2Data(quotesArrayList);
            return;
        }

        Query query;

        if(lastResultCard2==null){
            query =collectionReferenceCard2
                    .limit(1);
        }else{
            query =collectionReferenceCard2
                    .startAfter(lastResultCard2)
                    .limit(10);
        }
        query
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {
                        for (QueryDocumentSnapshot document : documentSnapshots) {



                            QuotesFirebase quotesFirebase = document.toObject(QuotesFirebase.class);
                            quotesFirebase.setQuotesID(document.getId());
                            quotesArrayList.add(new Quotes(quotesFirebase.getQuotesID(),quotesFirebase.getWriter(),quotesFirebase.getQuotes()));



                        }
                        if(documentSnapshots.size()>0){
                            lastResultCard2 =documentSnapshots.getDocuments()
                                    .get(documentSnapshots.size()-1);
                        }
                        if (quotesArrayList != null)
                        {
                            loadCard2Data(quotesArrayList);
                        }

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed fetch frees the refresh button as an empty page does.
                        loadCard2Data(quotesArrayList);
                    }
                });
    }

    /**
     * Shows the writer and quote at card2Index, and wraps to 0 when the index equals the list
     * size, as loadCard1Data does.
     */
    private void loadCard2Data(List<Quotes> pQuotes) {

        imageButtonRefreshCard2.setClickable(true);
        progressBarCard2.setVisibility(View.GONE);

        if(pQuotes.size()>card2Index){
            textViewCard2Writer.setText(pQuotes.get(card2Index).getWriter());
            textViewCard2Quotes.setText(pQuotes.get(card2Index).getQuote());
            cardView2.setVisibility(View.VISIBLE);
        }
        else if(card2Index > 0 && pQuotes.size() == card2Index){
            card2Index = 0;
            loadCard2Data(pQuotes);
        }
    }

    /**
     * Same flow as Card1Refresh, using the quotes list and card2Index, with the same shared ad
     * counter.
     */
    private void Card2Refresh() {
        CheckSwitch4ToVibrateHere();

        if(adsRepeat>=3){
            mInterstitialAdHome.show();
            adsRepeat=0;
        }else {
            adsRepeat++;
        }

        card2Index++;

        if(quotesArrayList.size()>card2Index){
            loadCard2Data(quotesArrayList);
        }else {
            getCard2Data();
        }
    }

    /**
     * Shares the writer and quote; the trailing line is a fixed escaped Unicode literal rather
     * than the appName string that cards 1 and 4 use.
     */
    private void Card2Share() {
        CheckSwitch4ToVibrateHere();


        Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        imageButtonShareCard2.startAnimation(myAnim);

        // As for card 1, the index may be one past the list while a refresh fetches.
        int shown = Math.min(card2Index, quotesArrayList.size() - 1);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "\n"+ quotesArrayList.get(shown).getWriter()+"\n\n"+
                quotesArrayList.get(shown).getQuote()+"\n\n"+"\u0623\u0630\u0643\u0627\u0631 \u0627\u0644\u0645\u0633\u0644\u0645 - \u062a\u0646\u0628\u064a\u0629 \u062a\u0644\u0642\u0627\u0626\u0649 \u0644\u0644\u0623\u0630\u0643\u0627\u0631");
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "Share...."));


    }

    /**
     * Counts one tap. 100/3 is integer division, so each tap adds 33 and the third tap of a stage
     * reaches exactly 99. At 99, a timer lets the fill animation finish before the ring resets and
     * the next stage is painted.
     */
    private void Card3Refresh() {
        CheckSwitch4ToVibrateHere();

        card3CircleProgressIndex+=(100/3);

        Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        buttonCircleGivePraiseCard3.startAnimation(myAnim);
        // The fill animates over 500 ms, the same length as the timer below, so the reset starts
        // just as the fill ends.
        circularProgressBar.setProgressWithAnimation(card3CircleProgressIndex,500L);

        if(card3CircleProgressIndex==99){

            // A 500 ms CountDownTimer with 100 ms ticks; only onFinish does any work, so it serves
            // as a delay on the main thread.
            new CountDownTimer(500,100L){
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {

                    card3CircleProgressIndex=0;

                    // The ring unwinds to empty over 600 ms.
                    circularProgressBar.setProgressWithAnimation(card3CircleProgressIndex,600L);

                    // Stage trace: the counter starts at 1. The first full ring makes it 2 and
                    // paints stage 2; the second makes it 3, and setCard3ChangeView sets it to 0;
                    // the third sees 0, shows the completion view, then becomes 1 and paints stage
                    // 1 again. One set is three rings of three taps, nine taps in all.
                    if(card3RollNumberFrom3==0){
                        setCard3ChangeViewToLinearLayout();
                    }
                    card3RollNumberFrom3++;

                    if(card3RollNumberFrom3==1){
                        setCard3ChangeView(1);
                    }else if(card3RollNumberFrom3==2){
                        setCard3ChangeView(2);
                    }else if(card3RollNumberFrom3==3){
                        setCard3ChangeView(3);
                    }



                }
            }.start();

        }

    }

    /**
     * The text shown for each stage follows a fixed five-phrase rotation. card3RollNumberFrom5
     * picks where the rotation starts, and the stage (1 to 3) shifts it by 0, 1 or 2 places. For
     * example, start 4 with stage 2 shows thereIsNoGodButAllah.
     */
    private void setCard3ChangeView(int rollNumberFrom3){

        if(rollNumberFrom3==1){

            if(card3RollNumberFrom5==1){
                buttonCircleGivePraiseCard3.setText(""+getString(R.string.allahIsTheGreatest));
            }else if(card3RollNumberFrom5==2){
                buttonCircleGivePraiseCard3.setText(""+getString(R.string.gloryBeToAllah));
            }else if(card3RollNumberFrom5==3){
                buttonCircleGivePraiseCard3.setText(""+getString(R.string.praiseBeToGod));
            }else if(card3RollNumberFrom5==4){
                buttonCircleGivePraiseCard3.setText(""+getString(R.string.askAllahforHisforgiveness));
            }else if(card3RollNumberFrom5==5){
                buttonCircleGivePraiseCard3.setText(""+getString(R.string.thereIsNoGodButAllah));
            }

            // Stage 1 fills only the pink step, stage 2 the pink and purple steps, and stage 3 all
            // three; the ring colour changes with each stage, together with the step buttons.
            circularProgressBar.setProgressBarColor(0xFFF65B97);
            card3ButtonPink.setBackgroundResource(R.drawable.border_pink_fall);
            card3ButtonPurple.setBackgroundResource(R.drawable.border_purple_empty);
            card3ButtonBlue.setBackgroundResource(R.drawable.border_blue_empty);
            card3ButtonPink.setTextColor(Color.WHITE);
            card3ButtonPurple.setTextColor(Color.BLACK);
            card3ButtonBlue.setTextColor(Color.BLACK);

        }else if(rollNumberFrom3==2){

            if(card3RollNumberFrom5==1){
                buttonCircleGivePraiseCard3.setText(""+getString(R.string.gloryBeToAllah));
            }else if(card3RollNumberFrom5==2){
                buttonCircleGivePraiseCard3.setText(""+getString(R.string.praiseBeToGod));
            }else if(card3RollNumberFrom5==3){
                buttonCircleGivePraiseCard3.setText(""+getString(R.string.askAllahforHisforgiveness));
            }else if(card3RollNumberFrom5==4){
                buttonCircleGivePraiseCard3.setText(""+getString(R.string.thereIsNoGodButAllah));
            }else if(card3RollNumberFrom5==5){
                buttonCircleGivePraiseCard3.setText(""+getString(R.string.allahIsTheGreatest));
            }

            circularProgressBar.setProgressBarColor(0xFF7E44B2);
            card3ButtonPink.setBackgroundResource(R.drawable.border_pink_fall);
            card3ButtonPurple.setBackgroundResource(R.drawable.border_purple_fall);
            card3ButtonBlue.setBackgroundResource(R.drawable.border_blue_empty);
            card3ButtonPink.setTextColor(Color.WHITE);
            card3ButtonPurple.setTextColor(Color.WHITE);
            card3ButtonBlue.setTextColor(Color.BLACK);


        }else if(rollNumberFrom3==3){

            if(card3RollNumberFrom5==1){
                buttonCircleGivePraiseCard3.setText(""+getString(R.string.praiseBeToGod));
            }else if(card3RollNumberFrom5==2){
                buttonCircleGivePraiseCard3.setText(""+getString(R.string.askAllahforHisforgiveness));
            }else if(card3RollNumberFrom5==3){
                buttonCircleGivePraiseCard3.setText(""+getString(R.string.thereIsNoGodButAllah));
            }else if(card3RollNumberFrom5==4){
                buttonCircleGivePraiseCard3.setText(""+getString(R.string.allahIsTheGreatest));
            }else if(card3RollNumberFrom5==5){
                buttonCircleGivePraiseCard3.setText(""+getString(R.string.gloryBeToAllah));
            }

            // Setting the counter to 0 here is what Card3Refresh checks after the next full ring
            // to show the completion view.
            card3RollNumberFrom3=0;
            circularProgressBar.setProgressBarColor(0xFF52A3DA);
            card3ButtonPink.setBackgroundResource(R.drawable.border_pink_fall);
            card3ButtonPurple.setBackgroundResource(R.drawable.border_purple_fall);
            card3ButtonBlue.setBackgroundResource(R.drawable.border_blue_fall);
            card3ButtonPink.setTextColor(Color.WHITE);
            card3ButtonPurple.setTextColor(Color.WHITE);
            card3ButtonBlue.setTextColor(Color.WHITE);
        }

    }
    /**
     * Only hides the completion view. The stage was already set back to 1 when that view appeared,
     * so counting continues from stage 1.
     */
    private void Card3RepeatTasbeeh(){
        card3LinearLayoutSecondView.setVisibility(View.GONE);
    }

    /**
     * The card 8 tick is saved before the completion view appears.
     */
    private void setCard3ChangeViewToLinearLayout(){

        submitCard8DataTasbeeh();
        card3LinearLayoutSecondView.setVisibility(View.VISIBLE);
    }
    /**
     * Paints card 8's tasbeeh tile as done and stores "card8tasbeeh" as true. This class only ever
     * sets it to true, and loadCard8Data reads it, through the card8Tasbeeh field, at the next
     * creation.
     */
    private void submitCard8DataTasbeeh() {

        relativeLayoutCard8Tasbeeh.setBackgroundResource(R.drawable.border_blue_fall);
        imageViewRightSign3.setBackgroundResource(R.drawable.right_sign_card8);
        textViewCard8Tasbeeh.setTextColor(Color.WHITE);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("card8tasbeeh",true);
        editor.apply();
    }

    /**
     * Moves the rotation start forward one place, wrapping 5 to 1, then resets the ring, the stage
     * and the step buttons to stage 1, sharing the ad counter with the content refreshes. Each
     * step button gets its stage's phrase: with start 3, pink shows praiseBeToGod, purple
     * askAllahforHisforgiveness and blue thereIsNoGodButAllah, the same phrases setCard3ChangeView
     * shows as the stages advance.
     */
    private void Card3RefreshLoad(){
        CheckSwitch4ToVibrateHere();

        if(adsRepeat>=3){
            mInterstitialAdHome.show();
            adsRepeat=0;
        }else {
            adsRepeat++;
        }


        if(card3RollNumberFrom5==5){
            card3RollNumberFrom5=1;
        }else{
            card3RollNumberFrom5++;
        }

        card3CircleProgressIndex=0;
        card3RollNumberFrom3=1;


        circularProgressBar.setProgressWithAnimation(card3CircleProgressIndex,600L);
        circularProgressBar.setProgressBarColor(0xFFF65B97);
        card3ButtonPink.setBackgroundResource(R.drawable.border_pink_fall);
        card3ButtonPurple.setBackgroundResource(R.drawable.border_purple_empty);
        card3ButtonBlue.setBackgroundResource(R.drawable.border_blue_empty);
        card3ButtonPink.setTextColor(Color.WHITE);
        card3ButtonPurple.setTextColor(Color.BLACK);
        card3ButtonBlue.setTextColor(Color.BLACK);

        if(card3RollNumberFrom5==1){

            buttonCircleGivePraiseCard3.setText(""+getString(R.string.allahIsTheGreatest));
            card3ButtonPink.setText(""+getString(R.string.allahIsTheGreatest));
            card3ButtonPurple.setText(""+getString(R.string.gloryBeToAllah));
            card3ButtonBlue.setText(""+getString(R.string.praiseBeToGod));

        }else if(card3RollNumberFrom5==2){

            buttonCircleGivePraiseCard3.setText(""+getString(R.string.gloryBeToAllah));
            card3ButtonPink.setText(""+getString(R.string.gloryBeToAllah));
            card3ButtonPurple.setText(""+getString(R.string.praiseBeToGod));
            card3ButtonBlue.setText(""+getString(R.string.askAllahforHisforgiveness));

        }else if(card3RollNumberFrom5==3){

            buttonCircleGivePraiseCard3.setText(""+getString(R.string.praiseBeToGod));
            card3ButtonPink.setText(""+getString(R.string.praiseBeToGod));
            card3ButtonPurple.setText(""+getString(R.string.askAllahforHisforgiveness ));
            card3ButtonBlue.setText(""+getString(R.string.thereIsNoGodButAllah));

        }else if(card3RollNumberFrom5==4){

            buttonCircleGivePraiseCard3.setText(""+getString(R.string.askAllahforHisforgiveness));
            card3ButtonPink.setText(""+getString(R.string.askAllahforHisforgiveness));
            card3ButtonPurple.setText(""+getString(R.string.thereIsNoGodButAllah));
            card3ButtonBlue.setText(""+getString(R.string.allahIsTheGreatest));

        }else if(card3RollNumberFrom5==5){

            buttonCircleGivePraiseCard3.setText(""+getString(R.string.thereIsNoGodButAllah));
            card3ButtonPink.setText(""+getString(R.string.thereIsNoGodButAllah));
            card3ButtonPurple.setText(""+getString(R.string.allahIsTheGreatest));
            card3ButtonBlue.setText(""+getString(R.string.gloryBeToAllah));
        }

    }

    /**
     * Vibration stays on unless the "switch4" preference has been set to false. It runs on every
     * refresh and share tap and on each card 3 count.
     */
    private void CheckSwitch4ToVibrateHere() {

        SharedPreferences sharedPreferences=getActivity().getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
        boolean isSwitch4Active=sharedPreferences.getBoolean("switch4",true);

        if(isSwitch4Active){

            Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
// Vibrate for 25 milliseconds
            v.vibrate(25);
        }
    }

    /**
     * Same paging as getCard1Data for the messages collection. Each message keeps its type string,
     * which picks the card's background.
     */
    private void getCard4Data() {


        imageButtonRefreshCard4.setClickable(false);
        progressBarCard4.setVisibility(View.VISIBLE);


        if(!networkAvailable.isNetworkAvailable()){
            Toast.makeText(getActivity(),""+getString(R.string.pleaseConnectToEnternet)
                    ,Toast.LENGTH_SHORT).show();
            // Frees the refresh button again; at the end of the list the first item shows.
            loadCard4Data(messagesArrayList);
            return;
        }

        Query query;

        if(lastResultCard4==null){
            query =collectionReferenceCard4
                    .limit(1);
        }else{
            query =collectionReferenceCard4
                    .startAfter(lastResultCard4)
                    .limit(10);
        }
        query
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {
                        for (QueryDocumentSnapshot document : documentSnapshots) {



                            MessagesFirebase messagesFirebase = document.toObject(MessagesFirebase.class);
                            messagesFirebase.setId(document.getId());
                            messagesArrayList.add(new Messages(messagesFirebase.getId(),messagesFirebase.getTitle()
                                    ,messagesFirebase.getMessage(),messagesFirebase.getType()));

                        }


                        if(documentSnapshots.size()>0){
                            lastResultCard4 =documentSnapshots.getDocuments()
                                    .get(documentSnapshots.size()-1);
                        }
                        if (messagesArrayList != null)
                        {
                            loadCard4Data(messagesArrayList);
                        }

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed fetch frees the refresh button as an empty page does.
                        loadCard4Data(messagesArrayList);
                    }
                });
    }

    /**
     * The background comes from the message type: a null type counts as 2. Type "1" gives the
     * resha pair, "2" or null the book pair, and any other number, such as "3", the lamp pair. A
     * non-numeric type makes parseInt throw NumberFormatException.
     */
    public void loadCard4Data(List<Messages> pMessages) {

        imageButtonRefreshCard4.setClickable(true);
        progressBarCard4.setVisibility(View.GONE);


        if(pMessages.size()>card4Index){

            int type=0;
            if(pMessages.get(card4Index).getType()==null) {
                type=2;
            }else{
                type= Integer.parseInt(pMessages.get(card4Index).getType());
            }

            if(type==1){
                relativeLayoutCard4Cut1.setBackgroundResource(R.drawable.card4_background_resha_cut1);
                linearLayoutCard4Cut2.setBackgroundResource(R.drawable.card4_background_resha_cut2);
            }else if(type==2){
                relativeLayoutCard4Cut1.setBackgroundResource(R.drawable.card4_background_book_cut1);
                linearLayoutCard4Cut2.setBackgroundResource(R.drawable.card4_background_book_cut2);
            }else {
                relativeLayoutCard4Cut1.setBackgroundResource(R.drawable.card4_background_lamp_cut1);
                linearLayoutCard4Cut2.setBackgroundResource(R.drawable.card4_background_lamp_cut2);
            }

            textViewCard4Title.setText(pMessages.get(card4Index).getTitle());
            textViewCard4Message.setText(pMessages.get(card4Index).getMessage());
            cardView4.setVisibility(View.VISIBLE);
        }
        else if(card4Index > 0 && pMessages.size() == card4Index){
            card4Index = 0;
            loadCard4Data(pMessages);
        }
    }

    /**
     * Same flow as Card1Refresh, using the messages list and card4Index.
     */
    public void Card4Refresh() {
        CheckSwitch4ToVibrateHere();

        if(adsRepeat>=3){
            mInterstitialAdHome.show();
            adsRepeat=0;
        }else {
            adsRepeat++;
        }

        card4Index++;

        if(messagesArrayList.size()>card4Index){
            loadCard4Data(messagesArrayList);
        }else {
            getCard4Data();
        }


    }

    /**
     * Shares the title and message, followed by the app name string.
     */
    public void Card4Share() {
        CheckSwitch4ToVibrateHere();
        Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        imageButtonShareCard4.startAnimation(myAnim);

        // As for card 1, the index may be one past the list while a refresh fetches.
        int shown = Math.min(card4Index, messagesArrayList.size() - 1);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "\n"+messagesArrayList.get(shown).getTitle()+"\n\n"+
                messagesArrayList.get(shown).getMessage()+"\n\n"+
                getString(R.string.appName));
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "Share...."));

    }

    /**
     * Same paging for the videos collection. After a fetch, it calls loadCard5Data only if the
     * list holds at least one video.
     */
    private void getCard5Data() {

        imageButtonRefreshCard5.setClickable(false);
        progressBarCard5.setVisibility(View.VISIBLE);

        if(!networkAvailable.isNetworkAvailable()){
            Toast.makeText(getActivity(),""+getString(R.string.pleaseConnectToEnternet)
                    ,Toast.LENGTH_SHORT).show();
            // Frees the refresh button again; at the end of the list the first item shows.
            loadCard5Data();
            return;
        }

        Query query;

        if(lastResultCard5==null){
            query =collectionReferenceCard5
                    .limit(1);
        }else{
            query =collectionReferenceCard5
                    .startAfter(lastResultCard5)
                    .limit(10);
        }

        query
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {

                        for (QueryDocumentSnapshot document : documentSnapshots){
                            VideosFirebase videosFirebase=document.toObject(VideosFirebase.class);
                            videosFirebase.setId(document.getId());
                            videosArrayList.add( new Videos(videosFirebase.getId(),videosFirebase.getTitle(),
                                    videosFirebase.getVideoCode(),videosFirebase.getImage()) );


                        }

                        if(documentSnapshots.size()>0){
                            lastResultCard5 =documentSnapshots.getDocuments()
                                    .get(documentSnapshots.size()-1);
                        }

                        if (videosArrayList != null&&videosArrayList.size()>0)
                        {


                            loadCard5Data();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed fetch frees the refresh button again.
                        loadCard5Data();
                    }
                });
    }

    /**
     * Shows the title at card5Index and loads that video's image into the player view, wrapping
     * the index the same way as the other cards.
     */
    public void loadCard5Data() {
        imageButtonRefreshCard5.setClickable(true);
        progressBarCard5.setVisibility(View.GONE);

        if(videosArrayList.size()>card5Index){
            textViewCard5Title.setText(videosArrayList.get(card5Index).getTitle());
            // fit resizes the image to the view's measured size, so Picasso waits until the view
            // has been laid out; the gradient shows until the image arrives.
            Picasso.get()
                    .load(videosArrayList.get(card5Index).getImage())
                    .placeholder(R.drawable.gradient_card5)
                    .fit()
                    .into(imageViewYoutubePlayerCard5);

            cardView5.setVisibility(View.VISIBLE);
        }
        else if(card5Index > 0 && videosArrayList.size() == card5Index){
            card5Index = 0;
            loadCard5Data();
        }

    }

    /**
     * Same flow as the other refresh handlers, using the videos list and card5Index.
     */
    public void Card5Refresh() {
        CheckSwitch4ToVibrateHere();
        if(adsRepeat>=3){
            mInterstitialAdHome.show();
            adsRepeat=0;
        }else {
            adsRepeat++;
        }

        card5Index++;
        if(videosArrayList.size()>card5Index){
            loadCard5Data();
        }else {
            getCard5Data();

        }

    }

    /**
     * Opens the player and passes the video code under VIDEO_CODE_URL.
     */
    private void Card5PlayVideo() {

        Intent intent=new Intent(getActivity(), VideoPlayerActivity.class);
        // The card's video: the index may be one past the list while a refresh fetches. With an
        // empty list, get throws IndexOutOfBoundsException.
        intent.putExtra("VIDEO_CODE_URL",videosArrayList.get(Math.min(card5Index, videosArrayList.size() - 1)).getVideoCode());
        startActivity(intent);
    }


    /**
     * Picks one of seven phrase pairs at random on each call; nextInt(7) yields 0 to 6, so ran is
     * 1 to 7. Pairs 1 and 2 open with praiseBeToGodFor and pairs 3 to 7 with
     * thankYouMyGodForTheBlessing; each pair has its own second line.
     */
    public void loadCard6Data() {



        // A new Random on each call; the pair can repeat from one creation to the next.
        Random random=new Random();
        int ran=random.nextInt(7)+1; //generate between 1 and 7;



        String thanks="";
        String grace="";
        if(ran==1){

             thanks=""+getString(R.string.praiseBeToGodFor);
             grace=""+getString(R.string.myOptical);


        }else if(ran==2){

             thanks=""+getString(R.string.praiseBeToGodFor);
             grace=""+getString(R.string.myHeart);

        }else if(ran==3){

           thanks=""+getString(R.string.thankYouMyGodForTheBlessing);
           grace=""+getString(R.string.livelihood);

        }else if(ran==4){

             thanks=""+getString(R.string.thankYouMyGodForTheBlessing);
             grace=""+getString(R.string.Science);

        }else if(ran==5){

             thanks=""+getString(R.string.thankYouMyGodForTheBlessing);
             grace=""+getString(R.string.hearingAids);

        }else if(ran==6){

             thanks=""+getString(R.string.thankYouMyGodForTheBlessing);
             grace=""+getString(R.string.islam);

        }else if(ran==7){

             thanks=""+getString(R.string.thankYouMyGodForTheBlessing);
             grace=""+getString(R.string.Sleep);

        }else{

             thanks=""+getString(R.string.thankYouMyGodForTheBlessing);
             grace=""+getString(R.string.islam);
        }

        textViewCard6Thanks.setText(thanks);
        textViewCard6Grace.setText(grace);

    }

    /**
     * Bounces the button and opens the full thanks screen.
     */
    private void Card6OpenThanksGrace() {

        Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        buttonOpenThanksGraceCard6.startAnimation(myAnim);

        Intent intent=new Intent(getActivity(), Card6DisplayThanksGrace.class);
        startActivity(intent);
    }

    /**
     * Same paging for the names collection. Each Card7 keeps the name, video code, image and
     * description that Card7OpenGodNameActivity passes on.
     */
    private void getCard7Data() {

        imageButtonRefreshCard7.setClickable(false);
        progressBarCard7.setVisibility(View.VISIBLE);

        if(!networkAvailable.isNetworkAvailable()){
            Toast.makeText(getActivity(),""+getString(R.string.pleaseConnectToEnternet)
                    ,Toast.LENGTH_SHORT).show();
            // Frees the refresh button again; at the end of the list the first item shows.
            loadCard7Data();
            return;
        }

        Query query;

        if(lastResultCard7==null){
            query =collectionReferenceCard7
                    .limit(1);
        }else{
            query =collectionReferenceCard7
                    .startAfter(lastResultCard7)
                    .limit(10);
        }

        query
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {

                        for (QueryDocumentSnapshot document : documentSnapshots){
                            Card7Firebase card7Firebase =document.toObject(Card7Firebase.class);
                            card7Firebase.setId(document.getId());
                            card7ArrayList.add( new Card7(card7Firebase.getId(),card7Firebase.getName()
                                    ,card7Firebase.getVideoCode(),card7Firebase.getImage(),
                                    card7Firebase.getDescription()) );


                        }
                        if(documentSnapshots.size()>0){
                            lastResultCard7 =documentSnapshots.getDocuments()
                                    .get(documentSnapshots.size()-1);
                        }

                        if (card7ArrayList != null&&card7ArrayList.size()>0)
                        {

                            loadCard7Data();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed fetch frees the refresh button again.
                        loadCard7Data();
                    }
                });
    }

    /**
     * The refresh button and spinner are restored before the activity check, so a detached
     * fragment still leaves them reset; loadAnimation needs a context, which is why the check
     * comes next.
     */
    public void loadCard7Data() {
        imageButtonRefreshCard7.setClickable(true);
        progressBarCard7.setVisibility(View.GONE);
        if(getActivity()==null) return;
        if(card7ArrayList.size()>card7Index){
            Animation zoomout = AnimationUtils.loadAnimation(getActivity(), R.anim.home_zoom_out);
            Animation zoomin = AnimationUtils.loadAnimation(getActivity(), R.anim.home_zoom_in);

            textViewCard7GodName.setText(card7ArrayList.get(card7Index).getName());
            // The second setAnimation replaces the first, so zoom-out runs first. Each animation's
            // end listener starts the other, which makes the name pulse for as long as the view
            // shows; each call builds a new pair for the new name.
            textViewCard7GodName.setAnimation(zoomin);
            textViewCard7GodName.setAnimation(zoomout);


            zoomin.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    textViewCard7GodName.startAnimation(zoomout);
                }

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            zoomout.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    textViewCard7GodName.startAnimation(zoomin);
                }

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            cardView7.setVisibility(View.VISIBLE);
        }
        else if(card7Index > 0 && card7ArrayList.size() == card7Index){
            card7Index = 0;
            loadCard7Data();
        }
    }

    /**
     * Same flow as the other refresh handlers, using the names list and card7Index.
     */
    public void Card7Refresh() {
        CheckSwitch4ToVibrateHere();
        if(adsRepeat>=3){
            mInterstitialAdHome.show();
            adsRepeat=0;
        }else {
            adsRepeat++;
        }

        card7Index++;
        if(card7ArrayList.size()>card7Index){
            loadCard7Data();
        }else {
            getCard7Data();

        }

    }

    /**
     * Bounces the button before opening the detail screen.
     */
    public void Card7OpenGodNameActivity() {

        Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        imageButtonOpenGodNameCard7.startAnimation(myAnim);


        Intent intent=new Intent(getActivity(),GodNameActivity.class);
        // The card's name: the index may be one past the list while a refresh fetches. The four
        // extras share keys with GodNameActivity.
        int shown = Math.min(card7Index, card7ArrayList.size() - 1);
        intent.putExtra("NAME",card7ArrayList.get(shown).getName());
        intent.putExtra("VIDEO_CODE_URL",card7ArrayList.get(shown).getVideoCode());
        intent.putExtra("IMAGE_URL",card7ArrayList.get(shown).getImage());
        intent.putExtra("DESCRIPTION",card7ArrayList.get(shown).getDescription());
        startActivity(intent);

    }

    /**
     * Second native ad slot. It works like loadNativeAdvertisement but fills id_native_ad2, shows
     * cardViewNativeAd2 and reports through showDialogDeleteAd2.
     */
    private void loadNativeAdvertisement2() {

        if(getActivity()==null) return;

        linearReportAnAbusiveAd2 = getView().findViewById(R.id.linearReportAnAbusiveAd2);
        linearReportAnAbusiveAd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogDeleteAd2();
            }
        });

        MobileAds.initialize(getActivity(),"YOUR_ADMOB_APP_ID");

        adLoaderNativeAd2=new AdLoader.Builder(getActivity(),"YOUR_NATIVE_AD_UNIT_ID")
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        try {
                            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) getLayoutInflater()
                                    .inflate(R.layout.native_ad_layout, null);
                            mapUnifiedNativeAdToLayout2(unifiedNativeAd, unifiedNativeAdView);
                            FrameLayout frameLayout = getView().findViewById(R.id.id_native_ad2);
                            frameLayout.removeAllViews();
                            frameLayout.addView(unifiedNativeAdView);
                            cardViewNativeAd2.setVisibility(View.VISIBLE);
                        }catch (Exception e){

                        }
                    }
                }).build();

        adLoaderNativeAd2.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Populates a {UnifiedNativeAdView} object with data from a given
     * object.
     *
     * @param unifiedNativeAd the object containing the ad's assets
     * @param unifiedNativeAdView          the view to be populated
     */
    private void mapUnifiedNativeAdToLayout2(UnifiedNativeAd unifiedNativeAd
            , UnifiedNativeAdView unifiedNativeAdView) {


        unifiedNativeAdView.setMediaView(unifiedNativeAdView
                .findViewById(R.id.ad_media));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView
                .findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_rating));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));

        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

        if (unifiedNativeAd.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
        }

        if (unifiedNativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }
        if (unifiedNativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
        }
        if (unifiedNativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) unifiedNativeAdView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }
        if (unifiedNativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView())
                    .setRating(unifiedNativeAd.getStarRating().floatValue());
        }
        if (unifiedNativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) unifiedNativeAdView.getStoreView()).setText(unifiedNativeAd.getStore());
        }
        if (unifiedNativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
        }

        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
    }
    /**
     * Same dialog as showDialogDeleteAd, but the report button captures the second ad card.
     */
    public void showDialogDeleteAd2(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater= getLayoutInflater();
        final View dialogView=inflater.inflate(R.layout.dailoge_delete_ad,null);
        TextView textViewDeleteAd =dialogView.findViewById(R.id.textViewDeleteAd);
        Button id_Button_delete_ad=dialogView.findViewById(R.id.id_Button_delete_ad);
        Button id_Button_back_from_delete_ad=dialogView.findViewById(R.id.id_Button_back_from_delete_ad);


        id_Button_delete_ad.setTypeface(Typeface.createFromAsset(getActivity().getAssets()
                ,"font_4.ttf"));
        id_Button_back_from_delete_ad.setTypeface(Typeface.createFromAsset(getActivity()
                .getAssets() ,"font_4.ttf"));
        textViewDeleteAd.setTypeface(Typeface.createFromAsset(getActivity().getAssets()
                ,"font_4.ttf"));


        builder.setView(dialogView);
        final AlertDialog alertDialog=builder.create();
        alertDialog.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;
        alertDialog.show();

        id_Button_delete_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TakeScreenAndSendNativeAd2();
                alertDialog.cancel();
            }
        });

        id_Button_back_from_delete_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });

    }

    /**
     * Captures the second ad card into the shared screenshot field before sendMail2 reads it.
     */
    private void TakeScreenAndSendNativeAd2(){
        screenshot = ScreenShot.takeScreenShotOfRootView(cardViewNativeAd2);
        sendMail2();
    }
    /**
     * Same file and mail steps as sendMail, writing to the same cache/images/image.png, so a
     * report from either ad overwrites the image of the one before.
     */
    private void sendMail2(){
        try {


            File mFile = new File(getActivity().getCacheDir(), "images");
            mFile.mkdirs();

            FileOutputStream outputStream = new FileOutputStream(mFile + "/image.png");
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            Toast.makeText(getActivity(), ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        File imagePath = new File(getActivity().getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        Uri contentUri = FileProvider.getUriForFile(getActivity()
                , "com.brivirix.english.muslim.fileprovider", newFile);

        String[] TO={"support@reminders-app.example"};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Title");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Message");
        emailIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        emailIntent.setType("image/*");
        emailIntent.setPackage("com.google.android.gm");

        startActivity(Intent.createChooser(emailIntent, "Send Now"));
    }

    /**
     * Paints card 8 from the flags read at creation. The evening-recitation tile and the tasbeeh
     * tile each show a filled border, a tick and white text when done, or an empty border and a
     * circle otherwise; the verse tile keeps the look the layout gives it.
     */
    public void loadCard8Data(){


        if(card8Azkar ){

            relativeLayoutCard8AzkarMasaa.setBackgroundResource(R.drawable.border_pink_fall);
            imageViewRightSign1.setBackgroundResource(R.drawable.right_sign_card8);
            textViewCard8Masaa.setTextColor(Color.WHITE);
        }else {

            relativeLayoutCard8AzkarMasaa.setBackgroundResource(R.drawable.border_card8_empty);
            imageViewRightSign1.setBackgroundResource(R.drawable.border_circle_card8);
         }

        if(card8Tasbeeh ){


            relativeLayoutCard8Tasbeeh.setBackgroundResource(R.drawable.border_blue_fall);
            imageViewRightSign3.setBackgroundResource(R.drawable.right_sign_card8);
            textViewCard8Tasbeeh.setTextColor(Color.WHITE);
        }else {

            relativeLayoutCard8Tasbeeh.setBackgroundResource(R.drawable.border_card8_empty);
            imageViewRightSign3.setBackgroundResource(R.drawable.border_circle_card8);
        }

    }

    /**
     * Fills one card 8 tile by number: 1 is the evening recitation, 2 the verse reading and 3 the
     * tasbeeh. Any other number changes nothing.
     */
    private void Card8Refresh(int cardSelected){

        if(cardSelected==1){
            relativeLayoutCard8AzkarMasaa.setBackgroundResource(R.drawable.border_pink_fall);
        }else if(cardSelected==2){
            relativeLayoutCard8ReadingAya.setBackgroundResource(R.drawable.border_purple_fall);
        }
        else if(cardSelected==3){
            relativeLayoutCard8Tasbeeh.setBackgroundResource(R.drawable.border_blue_fall);
        }
    }

 }
