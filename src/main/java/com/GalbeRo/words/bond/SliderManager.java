/*
 * Stores and reads a single first-launch flag in a private preferences file, through one
 * preferences handle and one editor that are both created in the constructor.
 */
package com.GalbeRo.words.bond;

import android.content.Context;
import android.content.SharedPreferences;

public class SliderManager {

    SharedPreferences pref;


    SharedPreferences.Editor editor;

    Context _context;


    int PRIVATE_MODE = Context.MODE_PRIVATE;

    private static final String PREF_NAME = "Freaky Itians";

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";


    public SliderManager( Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install reports a first launch until
        // setFirstTimeLaunch(false) has been committed.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }



}
