/*
 * Exercises the home screen's remotely fed cards under Robolectric by pointing the
 * "firestore.data" system property at a JSON file and starting MainActivity through Host. Tests
 * then tap views, settling after each tap, and read texts, backgrounds, started intents and
 * toasts. Cards advance one item per refresh tap, so item 1 shows after start and item 2 after one
 * refresh. Screens opened by intents are built from the captured intent, so they get exactly the
 * extras the home screen set.
 */
package com.brivirix.english.muslim;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home's remote cards 1, 2, 4, 5 and 7, the name-of-God screen and the video player, from the
 * start, with the Firestore stand-in reading firestore-home.json.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    /**
     * Set by start; every test calls start before touching any view.
     */
    private MainActivity activity;
    /**
     * The property's value before the test, or null when it was unset, which tells restoreData
     * whether to clear or reset it.
     */
    private String buildData;

    @Before
    public void useOwnData() {
        buildData = System.getProperty("firestore.data");
        // The relative path is resolved against the working directory, so the file is found only
        // when tests run from the module directory.
        System.setProperty("firestore.data",
                new File("src/test/resources/firestore-home.json").getAbsolutePath());
    }

    @After
    public void restoreData() {
        // Clearing is needed here because System.setProperty throws on a null value.
        if (buildData == null) {
            System.clearProperty("firestore.data");
        } else {
            System.setProperty("firestore.data", buildData);
        }
    }

    private void start() {
        activity = Host.startMain();
        // Drop what the start itself opened (the overlay permission page).
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    private HomeActivity home() {
        // The cast holds only while the home fragment is the one in fragment_container.
        return (HomeActivity) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void tap(int id) {
        // performClick runs the listener at once; settling afterwards lets work posted by the
        // click finish before assertions.
        activity.findViewById(id).performClick();
        Host.settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent started(Class<?> screen) {
        // Each call consumes the next queued intent, so calls must follow the order in which the
        // taps started screens.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private String sharedText() {
        // Shares go through a chooser; the actual send intent is unwrapped from its EXTRA_INTENT
        // and its text returned.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    // Picasso decodes off the main thread; settles until the view shows the named drawable.
    private static void awaitImage(ImageView view, String drawableName) {
        // Settles up to 50 times and stops as soon as the image appears.
        for (int i = 0; i < 50 && !showsImage(view, drawableName); i++) {
            Host.settle();
        }
        assertTrue("image " + drawableName + " never shown", showsImage(view, drawableName));
    }

    private static boolean showsImage(ImageView view, String drawableName) {
        Drawable drawable = view.getDrawable();
        // The shadow bitmap's description names the resource it was decoded from; the trailing
        // space keeps "image1" from matching "image10".
        return drawable instanceof BitmapDrawable && shadowOf(((BitmapDrawable) drawable).getBitmap())
                .getDescription().contains("drawable/" + drawableName + " ");
    }

    @Test
    public void remoteCardsShowTheirItemsRefreshShareAndOpen() {
        start();
        assertEquals("Verse 1", text(R.id.textView_card1_verse));
        assertEquals("Writer 1", text(R.id.textView_card2_writer));
        assertEquals("Quote 1", text(R.id.textView_card2_quotes));
        assertEquals("Title 1", text(R.id.textView_card4_title));
        assertEquals("Message 1", text(R.id.textView_card4_message));
        assertEquals("Video 1", text(R.id.textView_card5_title));
        awaitImage(activity.findViewById(R.id.image_view_youtube_player_card5), "image1");
        assertEquals("Name 1", text(R.id.textView_card7_godName));

        final int[] shows = {0};
        // Replaces the fragment's interstitial with one whose show only counts calls, so the test
        // sees when an ad is requested without loading one.
        home().mInterstitialAdHome = new InterstitialAd(activity) {
            @Override
            public void show() {
                shows[0]++;
            }
        };
        tap(R.id.imageButtonRefreshCard1);
        tap(R.id.imageButtonRefreshCard2);
        tap(R.id.imageButtonRefreshCard4);
        // Three refreshes leave the count at 0, the fourth tap (card 5) raises it to 1, and the
        // fifth (card 7) adds nothing.
        assertEquals(0, shows[0]);
        tap(R.id.imageButtonRefreshCard5);
        assertEquals(1, shows[0]);
        tap(R.id.imageButtonRefreshCard7);
        assertEquals(1, shows[0]);
        // Each refresh moved its card from item 1 to item 2.
        assertEquals("Verse 2", text(R.id.textView_card1_verse));
        assertEquals("Writer 2", text(R.id.textView_card2_writer));
        assertEquals("Title 2", text(R.id.textView_card4_title));
        assertEquals("Video 2", text(R.id.textView_card5_title));
        awaitImage(activity.findViewById(R.id.image_view_youtube_player_card5), "image2");
        assertEquals("Name 2", text(R.id.textView_card7_godName));

        tap(R.id.imageButtonShareCard1);
        // Each share carries the card's current item, here item 2 after the refreshes.
        assertTrue(sharedText().contains("Verse 2"));
        tap(R.id.imageButtonShareCard2);
        String quote = sharedText();
        assertTrue(quote.contains("Writer 2") && quote.contains("Quote 2"));
        tap(R.id.imageButtonShareCard4);
        String message = sharedText();
        assertTrue(message.contains("Title 2") && message.contains("Message 2"));

        tap(R.id.imageButtonPlayVideoCard5);
        // The video code of card 5's current item travels as VIDEO_CODE_URL.
        assertEquals("code2", started(VideoPlayerActivity.class).getStringExtra("VIDEO_CODE_URL"));
        tap(R.id.imageButtonOpenGodNameCard7);
        Intent godName = started(GodNameActivity.class);
        assertEquals("Name 2", godName.getStringExtra("NAME"));
        // Item 2 of card 7 carries code7b, while item 1 carries code7a, as the next test shows.
        assertEquals("code7b", godName.getStringExtra("VIDEO_CODE_URL"));
        // The image is an android.resource URI naming a bundled drawable, the same image2 that
        // awaitImage looks for.
        assertEquals("android.resource://com.brivirix.english.muslim/drawable/image2", godName.getStringExtra("IMAGE_URL"));
        assertEquals("Description 2", godName.getStringExtra("DESCRIPTION"));
    }

    @Test
    public void godNameScreenShowsItsNamePlaysSharesAndExits() {
        start();
        tap(R.id.imageButtonOpenGodNameCard7);
        // Building the screen from the captured intent gives it the extras home set for item 1,
        // since nothing was refreshed.
        GodNameActivity screen = Robolectric.buildActivity(GodNameActivity.class, started(GodNameActivity.class))
                .setup().get();
        Host.settle();
        assertEquals("Name 1", ((TextView) screen.findViewById(R.id.textViewGodNameActivityGodName)).getText().toString());
        assertEquals("Description 1", ((TextView) screen.findViewById(R.id.textViewDescriptionActivityGodName)).getText().toString());
        ImageView image = screen.findViewById(R.id.image_view_youtube_player_ActicityGodNAME);
        awaitImage(image, "image1");

        image.performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("code7a", play.getStringExtra("VIDEO_CODE_URL"));

        screen.findViewById(R.id.button_share_god_name).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains("Name 1") && shared.contains("Description 1") && shared.contains("code7a"));

        // Host.findByText locates the button by its visible label, so this depends on the "Back"
        // text.
        Host.findByText(screen.getWindow().getDecorView(), "Back").performClick();
        // Back starts MainActivity instead of only finishing the screen.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoPlayerLoadsTheEmbedPageOfItsCode() {
        start();
        tap(R.id.imageButtonPlayVideoCard5);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                started(VideoPlayerActivity.class)).setup().get();
        // The WebView is the first child of the content frame, which means it was set directly as
        // the activity's content.
        WebView webView = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // No refresh happened, so the URL holds item 1's code1 after the embed path, followed by
        // autoplay=1.
        assertEquals("https://www.youtube.com/embed/code1?autoplay=1", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void card1PagesPastTheFirstPageThenWrapsToTheFirstVerse() {
        start();
        // The first fetch takes v01, the next v02..v11, the one after that v12 and v13.
        for (int verse = 2; verse <= 13; verse++) {
            tap(R.id.imageButtonRefreshCard1);
            assertEquals("Verse " + verse, text(R.id.textView_card1_verse));
        }
        // After Verse 13, the last in the file, the next refresh starts again from Verse 1, and
        // paging continues from there.
        tap(R.id.imageButtonRefreshCard1);
        assertEquals("Verse 1", text(R.id.textView_card1_verse));
        tap(R.id.imageButtonRefreshCard1);
        assertEquals("Verse 2", text(R.id.textView_card1_verse));
    }

    @Test
    public void card4TypePicksItsBackground() {
        start();
        View cut1 = activity.findViewById(R.id.relativeLayoutCard4Cut1);
        View cut2 = activity.findViewById(R.id.linearLayoutCard4Cut2);
        // m01 has type 1, m02 none, m03 type 3, m04 type 2.
        int[][] expected = {
                {R.drawable.card4_background_resha_cut1, R.drawable.card4_background_resha_cut2},
                {R.drawable.card4_background_book_cut1, R.drawable.card4_background_book_cut2},
                {R.drawable.card4_background_lamp_cut1, R.drawable.card4_background_lamp_cut2},
                {R.drawable.card4_background_book_cut1, R.drawable.card4_background_book_cut2}};
        for (int i = 0; i < expected.length; i++) {
            // Item 1 is already loaded by start, so refreshes begin with the second item.
            if (i > 0) {
                tap(R.id.imageButtonRefreshCard4);
            }
            assertEquals("Title " + (i + 1), text(R.id.textView_card4_title));
            // An item with no type gets the book backgrounds, the same as type 2.
            assertEquals(expected[i][0], Host.background(cut1));
            assertEquals(expected[i][1], Host.background(cut2));
        }
    }

    @Test
    public void emptyCollectionsFetchesInFlightFailedFetchesAndALostNetworkLeaveTheCardsUsable() throws Exception {
        // Card 1 has one verse; the other collections are empty, so their cards stay hidden.
        File data = File.createTempFile("firestore", ".json");
        // The file holds only a Card1En collection with one verse; the @After method restores the
        // build's own property value.
        data.deleteOnExit();
        Files.write(data.toPath(), "{\"Card1En\": {\"v01\": {\"verse\": \"Verse 1\"}}}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("firestore.data", data.getAbsolutePath());
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.cardView2).getVisibility());
        // The progress bar being hidden as well shows the empty fetch finished rather than still
        // loading.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarCard2).getVisibility());

        // Share while the refresh past the only verse is still fetching: the verse shown goes.
        activity.findViewById(R.id.imageButtonRefreshCard1).performClick();
        // There is no settle between the two clicks, so the share runs while the refresh fetch is
        // still pending.
        activity.findViewById(R.id.imageButtonShareCard1).performClick();
        assertTrue(sharedText().contains("Verse 1"));
        // With a single verse, the refresh wraps back to Verse 1 and frees the button.
        Host.settle();
        assertRefreshable("Verse 1");

        // A failed fetch, and a refresh without a network, free the button and show the first verse.
        System.setProperty("firestore.data", new File("target/no-such-data.json").getAbsolutePath());
        tap(R.id.imageButtonRefreshCard1);
        assertRefreshable("Verse 1");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device count as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(R.id.imageButtonRefreshCard1);
        // Offline, the refresh shows this toast instead of fetching.
        assertEquals("Please connect to the internet", ShadowToast.getTextOfLatestToast());
        assertRefreshable("Verse 1");
    }

    private void assertRefreshable(String verse) {
        // Whatever the outcome, the button must be clickable again and the progress bar hidden.
        assertTrue(activity.findViewById(R.id.imageButtonRefreshCard1).isClickable());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarCard1).getVisibility());
        assertEquals(verse, text(R.id.textView_card1_verse));
    }

    @Test
    public void withoutNetworkTheReloadRowLoadsTheCardsOnceTheNetworkIsBack() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set before start so the first load already finds no network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        // showedToast looks at every toast shown so far, not only the latest one.
        assertTrue(ShadowToast.showedToast("Network connection error !"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutNetworkReload).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cardView1).getVisibility());

        tap(R.id.buttonNetworkReload);
        // Reloading while still offline only toasts and keeps the reload row.
        assertEquals("Please connect to the internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutNetworkReload).getVisibility());

        // A connected Wi-Fi network lets the next reload fetch every card.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        tap(R.id.buttonNetworkReload);
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutNetworkReload).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardView1).getVisibility());
        assertEquals("Verse 1", text(R.id.textView_card1_verse));
        assertEquals("Writer 1", text(R.id.textView_card2_writer));
        assertEquals("Title 1", text(R.id.textView_card4_title));
        assertEquals("Video 1", text(R.id.textView_card5_title));
        assertEquals("Name 1", text(R.id.textView_card7_godName));

        // The fourth refresh after a reload asks the interstitial to show as well.
        for (int i = 0; i < 4; i++) {
            tap(R.id.imageButtonRefreshCard1);
        }
        // The interstitial is not replaced here, and the refreshes still advance the verse: four
        // taps from Verse 1 end at Verse 5.
        assertEquals("Verse 5", text(R.id.textView_card1_verse));
    }
}
