package com.GalbeRo.words.bond.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.GalbeRo.words.bond.R;

import java.util.ArrayList;
import java.util.Set;

/**
 * Lists liked posts read once from the "myStrings" preference when the view is created.
 */
public class Favourite extends Fragment {

    private RecyclerView mPostList;
    private ArrayList<String> mPost;
    private View mMainView;
    private RecyclerView.Adapter mAdapter;

    public Favourite()
    {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mMainView = inflater.inflate(R.layout.fragment_favourite, container, false);
        mPostList = mMainView.findViewById(R.id.FavrecycleView); // binding recycleview which is in fragment_favourite xml

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()); // layout manager is reqired for arrangning all the posts in a linear manner. ie, one above other..
        mPostList.setLayoutManager(layoutManager); // this make the content of recycleview just like a vertical scroll view
        SharedPreferences pref = getContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // null means nothing was ever liked; an empty set means every like was removed.
        Set<String> set = pref.getStringSet("myStrings", null); // Get the set from pref which we previously saved

        if(set == null || set.isEmpty()) // if there is no previous set present then print the message..
            {
                // No adapter is attached in this case, so the list stays empty.
                Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_LONG).show();
            }
        else
        {
            // HashSet order is unspecified, so favourites may appear in a different order each
            // time the view is built.
            mPost = new ArrayList<>(set); //set is converted to arraylist and saved to mPost Arraylist.

            mPostList.setHasFixedSize(true);
            mPostList.setLayoutManager(new LinearLayoutManager(getActivity()));
             mAdapter = new FavAdapter(mPost);
            mPostList.setAdapter(mAdapter);
        }
        return mMainView;
    }

}
