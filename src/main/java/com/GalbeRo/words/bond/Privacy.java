/*
 * Displays the activity_privacy layout as a screen of its own, with nothing beyond inflating it.
 */
package com.GalbeRo.words.bond;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Privacy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
