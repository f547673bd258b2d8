/*
 * Checks what each posting screen writes to the database and what it shows. New and Top posts each
 * add one timed child, under Quotes or TopQuotes. The Post of the Day overwrites a single post
 * field, and the quick post adds a quote with no likes. An empty box is refused with a toast on
 * the three screens tried. Reads go through App.read on an emptied database.
 */
package com.GalbeRo.words.bond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PostingTest {

    @Before
    public void emptyDatabase() {
        App.emptyDatabase();
    }

    /**
     * Posts are stored as children under generated keys, so the map's values are the quotes;
     * exactly one is expected.
     */
    private static Map<?, ?> onlyChild(String path) {
        Collection<?> children = ((Map<?, ?>) App.read(path)).values();
        assertEquals(1, children.size());
        return (Map<?, ?>) children.iterator().next();
    }

    @Test
    public void postNewStoresTheQuoteWithItsCategoryAndTime() {
        Activity postNew = App.open(App.launch(), R.id.nav_post_new);
        App.post(postNew, "Dream big", "Dreams");

        Map<?, ?> quote = onlyChild("Quotes");
        assertEquals("Dream big", quote.get("post"));
        assertEquals("Dreams", quote.get("categories"));
        // Numbers come back from the database as Long.
        assertTrue(quote.get("timestamp") instanceof Long);
        assertEquals("Posted Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topPostStoresTheQuoteWithItsTime() {
        Activity topPost = App.open(App.launch(), R.id.nav_top_post);
        App.post(topPost, "Stay hungry", null);

        Map<?, ?> quote = onlyChild("TopQuotes");
        assertEquals("Stay hungry", quote.get("post"));
        assertTrue(quote.get("timestamp") instanceof Long);
        assertEquals("Top Quotes Posted Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachPostOfTheDayReplacesTheLast() {
        Activity postOfDay = App.open(App.launch(), R.id.nav_post_of_day_post);
        App.post(postOfDay, "Carpe diem", null);
        assertEquals("Carpe diem", App.read("PostDay/post"));
        App.post(postOfDay, "Seize the day", null);
        assertEquals("Seize the day", App.read("PostDay/post"));
        // One field under PostDay: the second post overwrote the first instead of adding a child.
        assertEquals(1, ((Map<?, ?>) App.read("PostDay")).size());
    }

    @Test
    public void quickPostStoresTheQuoteWithNoLikes() {
        MainActivity main = App.launch();
        App.post(App.open(main, R.id.nav_post), "Be brief", null);

        Map<?, ?> quote = onlyChild("Quotes");
        assertEquals("Be brief", quote.get("post"));
        // likecount starts at zero, read back as the Long 0L.
        assertEquals(0L, quote.get("likecount"));
        App.open(main, R.id.nav_all);
        assertEquals(Arrays.asList("Be brief"), App.texts(main));
    }

    @Test
    public void anEmptyBoxIsRefusedAndWritesNothing() {
        MainActivity main = App.launch();
        String[] refusals = {"Fill Th/e Text Box", "Fill Quote Please! ", "Fill Top Quotes Box Please!"};
        int[] screens = {R.id.nav_post_new, R.id.nav_top_post, R.id.nav_post_of_day_post};
        for (int i = 0; i < screens.length; i++) {
            // Each screen has its own refusal text, matched by index.
            App.post(App.open(main, screens[i]), "", "Love");
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
        }
        // A null root shows that none of the three refused posts wrote anything.
        assertNull(App.read(""));
    }
}
