/*
 * Hosts the app's navigation. onCreate wires the toolbar, a drawer toggle and the navigation menu,
 * then sends the first screen through the same onNavigationItemSelected that handles taps. A menu
 * pick does one of two things. It may build a new fragment, swap it into R.id.container and
 * retitle the toolbar. Or it may start a separate activity by explicit intent and leave the
 * container as it was. Both paths end by closing the drawer.
 */
package com.GalbeRo.words.bond;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.GalbeRo.words.bond.categoriesFragment.Anger;
import com.GalbeRo.words.bond.categoriesFragment.Confidence;
import com.GalbeRo.words.bond.categoriesFragment.Dreams;
import com.GalbeRo.words.bond.categoriesFragment.Failure;
import com.GalbeRo.words.bond.categoriesFragment.Friendship;
import com.GalbeRo.words.bond.categoriesFragment.Happiness;
import com.GalbeRo.words.bond.categoriesFragment.Hope;
import com.GalbeRo.words.bond.categoriesFragment.Motivation;
import com.GalbeRo.words.bond.categoriesFragment.Music;
import com.GalbeRo.words.bond.categoriesFragment.Optimism;
import com.GalbeRo.words.bond.categoriesFragment.Peace;
import com.GalbeRo.words.bond.categoriesFragment.Sorrow;
import com.GalbeRo.words.bond.categoriesFragment.Success;
import com.GalbeRo.words.bond.categoriesFragment.Truth;
import com.GalbeRo.words.bond.categoriesFragment.Victory;
import com.GalbeRo.words.bond.fragment.All;
import com.GalbeRo.words.bond.fragment.Favourite;
import com.GalbeRo.words.bond.fragment.Popular;
import com.GalbeRo.words.bond.fragment.Post;
import com.GalbeRo.words.bond.fragment.TopQuotes;
import com.GalbeRo.words.bond.fragment.Trending;

/**
 * The launcher screen: a drawer that lists every screen, shown in one container, opening on the
 * post of the day.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned in onCreate and shared with the selection handler, which closes it after every
     * pick, so it must be set before the first selection runs.
     */
    DrawerLayout mDrawer;
    /**
     * Package-visible; the tests read the title that setTitle puts on it after each fragment
     * change.
     */
    Toolbar mtoolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mtoolbar = findViewById(R.id.toolbar);
        // Making the toolbar the support action bar is what lets setTitle in the handler show its
        // text on this toolbar.
        setSupportActionBar(mtoolbar);
        mDrawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mtoolbar,
                R.string.drawer_open, R.string.drawer_close);
        mDrawer.addDrawerListener(toggle);
        // syncState makes the toggle icon match the drawer's current state.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Only on a fresh start. After a recreation the fragment manager restores the container
        // itself, and selecting again would replace the restored fragment and lose its state.
        if (savedInstanceState == null) {
            // Going through the handler gives the opening screen the same title and drawer
            // handling as a tap. The handler also closes the drawer, which is why the first-launch
            // opening below must come after this call.
            onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_post_of_the_day));
        }

        // The drawer opens by itself on the first launch only, to show where the screens are.
        SliderManager sliderManager = new SliderManager(this);
        if (sliderManager.isFirstTimeLaunch()) {
            mDrawer.openDrawer(GravityCompat.START);
            sliderManager.setFirstTimeLaunch(false);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment = null;
        switch (item.getItemId()) {
            case R.id.nav_post_of_the_day: fragment = new Post_of_The_Day_Frag(); break;
            case R.id.nav_all: fragment = new All(); break;
            case R.id.nav_top_quotes: fragment = new TopQuotes(); break;
            case R.id.nav_favourite: fragment = new Favourite(); break;
            case R.id.nav_trending: fragment = new Trending(); break;
            case R.id.nav_popular: fragment = new Popular(); break;
            case R.id.nav_post: fragment = new Post(); break;
            case R.id.nav_love: fragment = new Love(); break;
            case R.id.nav_hate: fragment = new Hate(); break;
            case R.id.nav_anger: fragment = new Anger(); break;
            case R.id.nav_confidence: fragment = new Confidence(); break;
            case R.id.nav_dreams: fragment = new Dreams(); break;
            case R.id.nav_failure: fragment = new Failure(); break;
            case R.id.nav_friendship: fragment = new Friendship(); break;
            case R.id.nav_happiness: fragment = new Happiness(); break;
            case R.id.nav_hope: fragment = new Hope(); break;
            case R.id.nav_motivation: fragment = new Motivation(); break;
            case R.id.nav_music: fragment = new Music(); break;
            case R.id.nav_optimism: fragment = new Optimism(); break;
            case R.id.nav_peace: fragment = new Peace(); break;
            case R.id.nav_sorrow: fragment = new Sorrow(); break;
            case R.id.nav_success: fragment = new Success(); break;
            case R.id.nav_truth: fragment = new Truth(); break;
            case R.id.nav_victory: fragment = new Victory(); break;
            // The entries from here on start their own activities. fragment stays null, so the
            // container and toolbar title keep showing the previous screen.
            case R.id.nav_post_new: startActivity(new Intent(this, PostNew.class)); break;
            case R.id.nav_top_post: startActivity(new Intent(this, Top_Post.class)); break;
            case R.id.nav_post_of_day_post: startActivity(new Intent(this, Post_Of_Day_Post.class)); break;
            case R.id.nav_about: startActivity(new Intent(this, AboutUs.class)); break;
            case R.id.nav_privacy: startActivity(new Intent(this, Privacy.class)); break;
            case R.id.nav_invitation: startActivity(new Intent(this, InvitationLik.class)); break;
        }
        if (fragment != null) {
            // No back-stack entry is added, so each replace removes the previous screen rather
            // than keeping it for Back.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            setTitle(item.getTitle());
        }
        mDrawer.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView the pick was handled, so it marks the item as
        // selected.
        return true;
    }
}
