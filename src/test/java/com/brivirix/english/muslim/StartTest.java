/*
 * Checks the app's first screen and its bottom navigation. MainActivity must have started
 * MyService and show HomeActivity in the fragment container. Each of four navigation items is then
 * clicked in turn, and the shown screen and the item's icon resource are compared, before Back
 * must finish the activity.
 */
package com.brivirix.english.muslim;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app starts on the home screen with MyService, and the bottom navigation swaps the four
 * screens and their icons; Back leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsOnHomeAndBottomNavigationSwapsScreens() {
        MainActivity activity = Host.startMain();
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(MyService.class.getName(), service.getComponent().getClassName());
        assertTrue(shown(activity) instanceof HomeActivity);

        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation_view);
        // The three arrays are parallel: for i = 0, clicking nav_muslimRecitation must show
        // OptionsActivity with star_cresent_right_green.
        int[] items = {R.id.nav_muslimRecitation, R.id.nav_myRecitation, R.id.nav_sadaka, R.id.nav_home};
        Class<?>[] screens = {OptionsActivity.class, MyRecitationsActivity.class, ShareAppActivity.class, HomeActivity.class};
        int[] greenIcons = {R.drawable.star_cresent_right_green, R.drawable.star_cresent_left_green,
                R.drawable.love_hand_green, R.drawable.home_green};
        for (int i = 0; i < items.length; i++) {
            navigation.findViewById(items[i]).performClick();
            // Settling comes before the check, since a fragment transaction's commit may still be
            // pending right after the click.
            Host.settle();
            assertEquals(screens[i], shown(activity).getClass());
            assertEquals(greenIcons[i], shadowOf(navigation.getMenu().findItem(items[i]).getIcon()).getCreatedFromResId());
        }

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * This is null when no fragment is in the container, which makes the instanceof check fail.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
