/*
 * Prints the opening screen as text: the toolbar title, the visible text in the fragment
 * container, whether the drawer is open, and every drawer entry's title, one per indented line.
 */
package com.GalbeRo.words.bond;

import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, with Robolectric as its host (README: mvn -B -q test -Dtest=Start): launches
 * MainActivity and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() {
        MainActivity main = App.launch();
        StringBuilder screen = new StringBuilder("Toolbar: ").append(main.mtoolbar.getTitle());
        screen.append("\nScreen:\n").append(App.shownText(main.findViewById(R.id.container)));
        // On a fresh run the first-launch flag is set, so the drawer reads open.
        boolean open = ((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START);
        screen.append("Drawer (").append(open ? "open" : "closed").append("):");
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            screen.append("\n  ").append(drawer.getItem(i).getTitle());
        }
        // Nothing is asserted, so the run passes unless launching or reading the views throws.
        System.out.println(screen);
    }
}
