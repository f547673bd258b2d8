/*
 * Test helpers that drive the app through its own screens. launch builds MainActivity. open taps a
 * drawer entry and, when that entry starts an activity, builds that activity from the recorded
 * intent. post, rows and texts type into the screens and read them back. All work runs on
 * Robolectric's main looper, so idle runs pending tasks before views are read; read and
 * emptyDatabase go straight to the default Firebase database root.
 */
package com.GalbeRo.words.bond;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Drives the app as a person would: from MainActivity's drawer, through its screens. */
final class App {

    private App() {
    }

    static void emptyDatabase() {
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    static MainActivity launch() {
        // setup takes the activity through create, start, post-create, resume and visible, so the
        // first fragment and the drawer state are in place on return. Each call builds a new
        // activity, and preferences written by an earlier one remain within the same test.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Picks a drawer item; a screen that is an activity is then started from its intent. */
    static Activity open(MainActivity main, int menuItemId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(menuItemId, 0);
        // Runs the fragment transaction and any posted work the tap queued before anything is
        // read.
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // No recorded start means the entry swapped a fragment into main's container, so main
        // itself is the screen.
        if (started == null) {
            return main;
        }
        try {
            Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            // The activity is built from the recorded intent, so it sees the same intent the
            // drawer sent, and it is set up the same way as launch.
            return Robolectric.buildActivity(screen, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The value stored at path, maps included. */
    static Object read(String path) {
        // A one-element array lets the anonymous listener hand back its result.
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue(Object.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // This returns whatever the listener stored by the time addListenerForSingleValueEvent
        // returned. The result is null if the listener has not fired, if the path holds nothing,
        // or if the read was cancelled.
        return value[0];
    }

    /** The texts of the visible views under root, one a line, in layout order. */
    static String shownText(View root) {
        StringBuilder text = new StringBuilder();
        // A view that is not VISIBLE is skipped with its whole subtree, so INVISIBLE and GONE both
        // hide its children. For a layout holding TextView A and a gone TextView B, the result is
        // A followed by one newline.
        if (root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView && ((TextView) root).length() > 0) {
                text.append(((TextView) root).getText()).append('\n');
            }
            // Buttons are TextViews too, so their labels are included; the loop runs only when
            // root is a ViewGroup.
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                text.append(shownText(((ViewGroup) root).getChildAt(i)));
            }
        }
        return text.toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into a posting screen (choosing the category where it has a spinner) and submits it. */
    static void post(Activity screen, String text, String category) {
        Spinner spinner = screen.findViewById(R.id.catspinner);
        // With no spinner, the screen has no category choice and category is ignored. A null or
        // unmatched category leaves the spinner's current choice. If two items match, the later
        // one wins.
        for (int i = 0; spinner != null && i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(category)) {
                spinner.setSelection(i);
            }
        }
        ((EditText) screen.findViewById(R.id.postText)).setText(text);
        screen.findViewById(R.id.post_btn).performClick();
    }

    /** The quote rows of the list on screen, top first. */
    static List<View> rows(Activity screen) {
        // Favourites uses its own list id; every other list screen uses recycleView.
        RecyclerView list = screen.findViewById(screen.findViewById(R.id.FavrecycleView) != null ? R.id.FavrecycleView : R.id.recycleView);
        // Idle first, so adapter changes are laid out as child views before they are collected.
        idle();
        List<View> rows = new ArrayList<>();
        // Only rows currently laid out as children are collected.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // Child index need not follow screen position, so sorting by top gives the visible order.
        rows.sort((a, b) -> Integer.compare(a.getTop(), b.getTop()));
        return rows;
    }

    static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(screen)) {
            TextView text = row.findViewById(R.id.all_post_text);
            // Rows carry all_post_text, or all_favpost_text in the favourites list, and whichever
            // exists is read.
            texts.add(String.valueOf((text != null ? text : (TextView) row.findViewById(R.id.all_favpost_text)).getText()));
        }
        return texts;
    }
}
