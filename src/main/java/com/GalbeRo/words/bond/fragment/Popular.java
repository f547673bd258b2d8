/*
 * Shows a screen built only from the fragment_popular layout, inflated unattached because the
 * fragment manager adds the returned view itself.
 */
package com.GalbeRo.words.bond.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.GalbeRo.words.bond.R;

public class Popular extends Fragment {


    public Popular(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState){

       return inflater.inflate(R.layout.fragment_popular, container, false);

    }


}
