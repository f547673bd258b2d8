/*
 * Checks MainActivity's start and its drawer. It opens on the Post of the Day fragment with a
 * matching title. A fragment entry keeps App.open on main while swapping the container, and an
 * activity entry returns the started screen. The drawer opens by itself only on the first launch.
 */
package com.GalbeRo.words.bond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.GalbeRo.words.bond.fragment.All;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnThePostOfTheDayAndTheDrawerReachesFragmentsAndActivities() {
        MainActivity main = App.launch();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Post_of_The_Day_Frag);
        assertEquals("Post of the Day", main.mtoolbar.getTitle());

        assertEquals(main, App.open(main, R.id.nav_all));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof All);
        assertEquals("All Quotes", main.mtoolbar.getTitle());

        assertTrue(App.open(main, R.id.nav_about) instanceof AboutUs);
    }

    @Test
    public void theDrawerOpensByItselfOnTheFirstLaunchOnly() {
        MainActivity first = App.launch();
        assertTrue(((DrawerLayout) first.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        // Preferences persist through the test, so this second launch reads the flag the first one
        // cleared.
        MainActivity second = App.launch();
        assertFalse(((DrawerLayout) second.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }
}
