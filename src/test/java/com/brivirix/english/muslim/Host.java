package com.brivirix.english.muslim;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * What Android does for the app and Robolectric, its host here, leaves to the test: creating the
 * content provider that the manifest declares for Picasso, and running the main thread while the
 * app's background work (Firestore tasks, Room, AsyncTask) posts its results. Frames are drawn only
 * as settle moves the clock on, since the home screen's card 7 name pulses without end.
 */
final class Host {

    private Host() {
    }

    static void installProviders() {
        // Paused before any activity is built, so frame callbacks wait for the looper clock and
        // the endless pulse cannot keep the main looper busy.
        ShadowChoreographer.setPaused(true);
        Robolectric.setupContentProvider(PicassoProvider.class, "com.brivirix.english.muslim.com.squareup.picasso");
    }

    static void settle() {
        for (int i = 0; i < 10; i++) {
            // Each round moves the looper clock 20 ms and runs what is due, so ten rounds make 200
            // ms.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                // Real time for the background threads to post their results before the next
                // round.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Launches MainActivity as the app starts, with the providers created, and settles. */
    static MainActivity startMain() {
        installProviders();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Calendar.getInstance() reads the real clock here (Robolectric's clock doesn't move it), so the
     * hour of day is set through the default time zone: local time now becomes the given hour.
     * The caller restores the default time zone.
     */
    static void setLocalHour(int hour) {
        long day = 24 * 60 * 60 * 1000L;
        // Now plus offset is the given hour exactly, modulo a day. For example, at 22:37 UTC with
        // hour 3 the offset is 4 h 23 min.
        long offset = Math.floorMod(hour * 60 * 60 * 1000L - System.currentTimeMillis(), day);
        // Folds the offset to at most half a day either way, so 20 h becomes -4 h, and the int
        // cast cannot overflow.
        if (offset > day / 2) {
            offset -= day;
        }
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "Test"));
    }

    /** The drawable resource a view's background was made from. */
    static int background(View view) {
        return Shadows.shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The view under view whose text is text, or null. */
    static View findByText(View view, String text) {
        // contentEquals compares styled text as characters, and the first match in depth-first
        // order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
