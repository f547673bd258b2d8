/*
 * Lists quotes stored under the database's "TopQuotes" node, ordered by their "categories" value,
 * with the same share, copy and like actions as All. onCreateView sets up the query and a reversed
 * list, onStart builds a FirebaseRecyclerAdapter over that query and starts listening, and onStop
 * stops listening. A liked quote is added to the "myStrings" set in "myPref", the same store All
 * writes and the Favourite screen reads.
 */
package com.GalbeRo.words.bond.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.GalbeRo.words.bond.Post_Model;
import com.GalbeRo.words.bond.R;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.HashSet;
import java.util.Set;

public class TopQuotes extends Fragment {

    private RecyclerView mPostList;
    private View mMainView;
    private DatabaseReference postRef;
    private Query mDatabaseRef;
    private FirebaseRecyclerAdapter<Post_Model, TopQuotes.TopQuotesViewHolder> adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView=  inflater.inflate(R.layout.fragment_top_quotes,container,false);
        mPostList = mMainView.findViewById(R.id.recycleView);

        // Sorts children by their "categories" string; with the reversed layout below, the child
        // that sorts last is drawn on top, so categories "Life", "Love" and "Hope" read Love,
        // Life, Hope from the top.
        mDatabaseRef = FirebaseDatabase.getInstance().getReference().child("TopQuotes").orderByChild("categories");
        // keepSynced keeps this query's data downloaded and current even when no listener is
        // attached.
        mDatabaseRef.keepSynced(true);
        mPostList.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        mPostList.setLayoutManager(linearLayoutManager);
        return mMainView;
    }

    @Override
    public void onStart() {
        super.onStart();

        FirebaseRecyclerOptions<Post_Model> options =
                new FirebaseRecyclerOptions.Builder<Post_Model>().setQuery(mDatabaseRef, Post_Model.class)
                        .build();

        // Created anew on each onStart and paired with stopListening in onStop.
        adapter=new FirebaseRecyclerAdapter<Post_Model, TopQuotes.TopQuotesViewHolder>(options) {
            // Rebinding a recycled holder replaces all three listeners, so each acts on the model
            // now shown in that row.
            @Override
            protected void onBindViewHolder(TopQuotes.TopQuotesViewHolder holder, int position, final Post_Model model) {

                holder.setPost(model.getPost());

                holder.mbtnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //code for share button
                        final String sharebody= model.getPost();

                        // A plain-text send through a chooser; the quote is wrapped in double
                        // quotes and followed by the recommendation message and store page link.
                        Intent intent=new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(android.content.Intent.EXTRA_TEXT,"\""+sharebody+"\"\n\nLet me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!! \n https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond");
                        intent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Regards WordsBond");
                        startActivity(Intent.createChooser(intent,"share using"));
                    }
                });

                holder.mCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String copybody= model.getPost();
                        // Puts the same text as sharing on the clipboard under the label
                        // "WordsBond".
                        ClipboardManager clipboardManager=(ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData= ClipData.newPlainText("WordsBond",
                                "\""+copybody+"\"\n\nLet me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!! \n https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond");
                        clipboardManager.setPrimaryClip(clipData);
                        Toast.makeText(view.getContext(),"Copied to clipboard",Toast.LENGTH_SHORT).show();

                    }
                });

                holder.mbtnLike.setOnClickListener(new View.OnClickListener() {

                    // Captured when this listener is built at bind time.
                    final String LikePost = model.getPost();

                    @Override
                    public void onClick(View v) {

                        // The returned set must not be modified in place, so it is copied first;
                        // adding text already present changes nothing, so one entry stands for
                        // every post with that text.
                        SharedPreferences pref = v.getContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        Set<String> set = new HashSet<String>(pref.getStringSet("myStrings", new HashSet<String>())); // get all string from pref and store it into set.
                        set.add(LikePost);  //add LikePost to the set
                        editor.putStringSet("myStrings",set).apply(); // store the set to the pref and overwrite it by using put method.. and use apply method to save asynchronously and commit to do it synchronously
                        Toast.makeText( v.getContext(),"Saved",Toast.LENGTH_LONG).show();
                    }
                });

            }

            @Override
            public TopQuotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Reuses All's row layout, so both screens share the same view ids and look.
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.all_post_list,parent,false);
                return new TopQuotes.TopQuotesViewHolder(view);
            }
        };
        adapter.startListening(); // start listening for live updates from Firebase
        mPostList.setAdapter(adapter); // adapter use our following recycle view mPostList
    }

    @Override
    public void onStop() {
        super.onStop();
        // Depends on onStart having run, since the adapter is only assigned there.
        adapter.stopListening();
    }

    /**
     * Keeps the row's buttons and item view; the text view is found on each setPost call and not
     * stored.
     */
    public static class TopQuotesViewHolder extends RecyclerView.ViewHolder
    {

        Button mbtnShare,mCopy, mbtnLike;


        View mView;

        public TopQuotesViewHolder(View itemView) {
            super(itemView);

            mbtnShare = itemView.findViewById(R.id.btn_share);
            mCopy = itemView.findViewById(R.id.btn_copy);
            mbtnLike = itemView.findViewById(R.id.btn_like);
            mView = itemView;
        }

        public void setPost(String post) {

            // Looked up within this row's view, so each holder writes only to its own text.
            TextView mPost = mView.findViewById(R.id.all_post_text);
            mPost.setText(post);
        }

    }

}
