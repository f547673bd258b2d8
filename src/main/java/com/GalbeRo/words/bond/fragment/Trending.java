/*
 * Displays the fragment_trending layout as its whole view; attachToRoot is false because the
 * fragment manager attaches the returned view itself.
 */
package com.GalbeRo.words.bond.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.GalbeRo.words.bond.R;

public class Trending extends Fragment {


    public Trending(){

    }

@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
    return inflater.inflate(R.layout.fragment_trending, container, false);

}


}
