/*
 * Checks under Robolectric that the privacy and invitation menu entries open screens of the
 * expected classes showing known text. It also checks that the trending and popular entries put
 * their titles into the main screen's container.
 */
package com.GalbeRo.words.bond;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaticScreensTest {

    private static String shown(Activity screen) {
        return App.shownText(screen.findViewById(android.R.id.content));
    }

    @Test
    public void privacyInvitationTrendingAndPopularShowTheirLayouts() {
        MainActivity main = App.launch();
        Activity privacy = App.open(main, R.id.nav_privacy);
        assertTrue(privacy instanceof Privacy);
        assertTrue(shown(privacy).contains("Quotes you like are kept only on this device."));
        Activity invitation = App.open(main, R.id.nav_invitation);
        assertTrue(invitation instanceof InvitationLik);
        assertTrue(shown(invitation).contains("Invite Friends"));
        // The screen returned here is not used, because the trending and popular views are read
        // from the main screen's container instead.
        App.open(main, R.id.nav_trending);
        assertTrue(App.shownText(main.findViewById(R.id.container)).contains("Trending"));
        App.open(main, R.id.nav_popular);
        assertTrue(App.shownText(main.findViewById(R.id.container)).contains("Popular"));
    }
}
