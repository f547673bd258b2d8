/*
 * Checks the quote lists end to end. Quotes are written through the posting screens, each list is
 * opened from MainActivity's drawer, and its rows are read back through App. The tests cover
 * ordering, category filtering, live updates and stopped lists. They also cover Top Quotes, the
 * Post of the Day, and the Share, Copy and Like buttons with the liked set they share in
 * preferences. The database is emptied before each test, and one posting activity stays alive
 * across several posts within a test.
 */
package com.GalbeRo.words.bond;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * What Share and Copy both hand on for the quote Be kind: the quote in double quotes, a blank
     * line, then a fixed recommendation message.
     */
    private static final String SHARED = "\"Be kind\"\n\nLet me recommend you this amazing app WordsBond. It is great app"
            + " and it's free,You should try this app.!! \n https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond";

    @Before
    public void emptyDatabase() {
        App.emptyDatabase();
    }

    /**
     * The liked texts, kept as a string set in private preferences; null while that key has never
     * been written.
     */
    private static Set<String> liked() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myPref", Context.MODE_PRIVATE)
                .getStringSet("myStrings", null);
    }

    private static Intent sent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String copied() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Taps Share and Copy on a row, checking what each hands on. */
    private static void shareAndCopy(View row, boolean chooser) {
        row.findViewById(R.id.btn_share).performClick();
        Intent sent = sent();
        if (chooser) {
            assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
            sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(SHARED, sent.getStringExtra(Intent.EXTRA_TEXT));
        row.findViewById(R.id.btn_copy).performClick();
        // Copy puts the same full text on the clipboard, not just the quote, and confirms with a
        // toast.
        assertEquals(SHARED, copied());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allListsEveryQuoteNewestOnTop() {
        MainActivity main = App.launch();
        Activity postNew = App.open(main, R.id.nav_post_new);
        App.post(postNew, "first", "Love");
        App.post(postNew, "second", "Hope");
        // All is open while the third quote is posted, so its listener must pick the new quote up
        // without reopening.
        App.open(main, R.id.nav_all);
        App.post(postNew, "third", "Truth");
        // Newest first: the third quote, posted last, is on top.
        assertEquals(Arrays.asList("third", "second", "first"), App.texts(main));
        // A quick post has no timestamp, so it sorts below every quote that has one.
        App.post(App.open(main, R.id.nav_post), "untimed", null);
        // Reopening builds a new All fragment that loads everything afresh.
        App.open(main, R.id.nav_all);
        assertEquals(Arrays.asList("third", "second", "first", "untimed"), App.texts(main));
    }

    @Test
    public void eachCategoryListsOnlyItsOwnQuotes() {
        MainActivity main = App.launch();
        Activity postNew = App.open(main, R.id.nav_post_new);
        Spinner categories = postNew.findViewById(R.id.catspinner);
        // Seventeen categories in the posting spinner; the count at the end requires a drawer
        // entry with the same title for each one.
        assertEquals(17, categories.getCount());
        for (int i = 0; i < categories.getCount(); i++) {
            // Each quote is named after its category, for example Hope quote, so any other text in
            // a list is a quote from another category.
            App.post(postNew, categories.getItemAtPosition(i) + " quote", (String) categories.getItemAtPosition(i));
        }
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        int listed = 0;
        // Drawer titles are matched against spinner items, so only category entries are opened
        // here.
        for (int i = 0; i < drawer.size(); i++) {
            String title = drawer.getItem(i).getTitle().toString();
            for (int c = 0; c < categories.getCount(); c++) {
                if (title.equals(categories.getItemAtPosition(c))) {
                    App.open(main, drawer.getItem(i).getItemId());
                    // Exactly one row: the list holds its own quote and none of the other sixteen.
                    assertEquals(Collections.singletonList(title + " quote"), App.texts(main));
                    listed++;
                }
            }
        }
        assertEquals(17, listed);
    }

    @Test
    public void stoppedListsHearNoMoreWritesAndListenAgainWhenStarted() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        List<RecyclerView.Adapter<?>> adapters = new ArrayList<>();
        for (int i = 0; i < drawer.size(); i++) {
            // Only entries that stay in main and show a recycleView count as lists; entries that
            // start activities return another screen.
            if (App.open(main, drawer.getItem(i).getItemId()) == main && main.findViewById(R.id.recycleView) != null) {
                adapters.add(((RecyclerView) main.findViewById(R.id.recycleView)).getAdapter());
            }
        }
        assertEquals(19, adapters.size());
        // Leaving a list for another screen stops it; so does leaving the app, for the last one.
        controller.pause().stop();
        // Quotes are written for Top Quotes and for every category while nothing is started.
        App.post(App.open(main, R.id.nav_top_post), "Top", null);
        Activity postNew = App.open(main, R.id.nav_post_new);
        Spinner categories = postNew.findViewById(R.id.catspinner);
        for (int c = 0; c < categories.getCount(); c++) {
            App.post(postNew, categories.getItemAtPosition(c) + " quote", (String) categories.getItemAtPosition(c));
        }
        // The database was emptied before the test, so a zero count means no adapter received any
        // of these writes.
        for (RecyclerView.Adapter<?> adapter : adapters) {
            assertEquals(0, adapter.getItemCount());
        }
        // The container still holds the last list the drawer loop opened, the Victory one; once
        // started again it loads the single quote of its category.
        controller.restart().resume();
        assertEquals(Collections.singletonList("Victory quote"), App.texts(main));
    }

    @Test
    public void topQuotesListsWhatTopPostPosted() {
        MainActivity main = App.launch();
        Activity topPost = App.open(main, R.id.nav_top_post);
        App.post(topPost, "older", null);
        App.post(topPost, "newer", null);
        App.open(main, R.id.nav_top_quotes);
        // Newer first, as in All.
        assertEquals(Arrays.asList("newer", "older"), App.texts(main));
    }

    @Test
    public void postOfTheDayShowsTheLastOneSet() {
        MainActivity main = App.launch();
        Activity postOfDay = App.open(main, R.id.nav_post_of_day_post);
        App.post(postOfDay, "Carpe diem", null);
        // Reopening builds a fresh fragment that reads the value set last.
        App.open(main, R.id.nav_post_of_the_day);
        assertEquals("Carpe diem", ((TextView) main.findViewById(R.id.all_post_text)).getText().toString());
        // The same posting activity sets a second value, which replaces the first.
        App.post(postOfDay, "Seize the day", null);
        App.open(main, R.id.nav_post_of_the_day);
        assertEquals("Seize the day", ((TextView) main.findViewById(R.id.all_post_text)).getText().toString());
    }

    @Test
    public void everyListAndThePostOfTheDayShareAndCopyTheQuote() {
        MainActivity main = App.launch();
        Activity postNew = App.open(main, R.id.nav_post_new);
        Spinner categories = postNew.findViewById(R.id.catspinner);
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        for (int c = 0; c < categories.getCount(); c++) {
            // Emptied for each category, so the list opened next holds only this quote and row 0
            // is that quote.
            App.emptyDatabase();
            App.post(postNew, "Be kind", (String) categories.getItemAtPosition(c));
            for (int i = 0; i < drawer.size(); i++) {
                // Opens whichever drawer entry carries this category's title.
                if (drawer.getItem(i).getTitle().equals(categories.getItemAtPosition(c))) {
                    App.open(main, drawer.getItem(i).getItemId());
                }
            }
            shareAndCopy(App.rows(main).get(0), true);
        }
        // All now holds only the last category's quote, left from the final pass.
        App.open(main, R.id.nav_all);
        shareAndCopy(App.rows(main).get(0), true);
        App.post(App.open(main, R.id.nav_top_post), "Be kind", null);
        App.open(main, R.id.nav_top_quotes);
        shareAndCopy(App.rows(main).get(0), true);
        App.post(App.open(main, R.id.nav_post_of_day_post), "Be kind", null);
        App.open(main, R.id.nav_post_of_the_day);
        // The Post of the Day has no rows; its buttons are found under the container itself.
        shareAndCopy(main.findViewById(R.id.container), true);
    }

    @Test
    public void likesFromEveryScreenGoIntoOneSetOnce() {
        MainActivity main = App.launch();
        App.post(App.open(main, R.id.nav_post_new), "Love wins", "Love");
        App.post(App.open(main, R.id.nav_post_of_day_post), "Today", null);
        App.open(main, R.id.nav_all);
        // Likes from All, from the Love list and from the Post of the Day all go into one set.
        App.rows(main).get(0).findViewById(R.id.btn_like).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        App.open(main, R.id.nav_love);
        App.rows(main).get(0).findViewById(R.id.btn_like).performClick();
        App.open(main, R.id.nav_post_of_the_day);
        main.findViewById(R.id.btn_like).performClick();
        // Love wins was liked twice, on two screens, yet appears once, since likes are kept as a
        // set of texts.
        assertEquals(new HashSet<>(Arrays.asList("Love wins", "Today")), liked());
    }

    @Test
    public void favouritesListShareCopyAndUnlikeTheLikedQuotes() {
        MainActivity main = App.launch();
        App.open(main, R.id.nav_favourite);
        // With no likes yet, opening favourites reports that nothing was found.
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());

        Activity postNew = App.open(main, R.id.nav_post_new);
        App.post(postNew, "Be kind", "Peace");
        App.post(postNew, "Be brave", "Confidence");
        App.open(main, R.id.nav_all);
        for (View row : App.rows(main)) {
            row.findViewById(R.id.btn_like).performClick();
        }
        App.open(main, R.id.nav_favourite);
        // Only membership is compared, not order.
        assertEquals(new HashSet<>(Arrays.asList("Be kind", "Be brave")), new HashSet<>(App.texts(main)));
        // The row is picked by its text, since its position is not asserted.
        View kind = App.rows(main).get(App.texts(main).indexOf("Be kind"));
        shareAndCopy(kind, false);

        // In favourites, the like button removes the quote from the set.
        kind.findViewById(R.id.btn_like).performClick();
        assertEquals(Collections.singleton("Be brave"), liked());
        // Reopening rebuilds the list from the reduced set.
        App.open(main, R.id.nav_favourite);
        assertEquals(Collections.singletonList("Be brave"), App.texts(main));
    }
}
