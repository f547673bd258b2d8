/*
 * Lists the quotes from the Firebase Realtime Database whose categories field is Truth, and gives
 * each row share, copy and save buttons. onCreateView inflates the layout and sets up the query.
 * onStart builds a FirebaseRecyclerAdapter on that query and starts it, and onStop stops it, so
 * onCreateView must have set the query first. The share and copy handlers use the quote wrapped in
 * double quotes, followed by a fixed recommendation message. The save handler adds the quote to
 * the preference set myStrings in myPref, shared with Sorrow, Success and Victory.
 */
package com.GalbeRo.words.bond.categoriesFragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class Truth extends Fragment {
    private ClipData mClipData;
    private ClipboardManager mclipboardManager;
    private RecyclerView mPostList;

    private FirebaseDatabase mFriendsDatabase;


    private DatabaseReference postRef;



    private View mMainView;
    private Query mDatabaseRef;
    /**
     * A new adapter is made in each onStart and stopped in onStop, which only runs after onStart.
     */
    private FirebaseRecyclerAdapter<Post_Model, CatViewHolder> mPostListAdapter;



    /**
     * The framework needs this constructor to recreate the fragment, so it must stay public with
     * no arguments.
     */
    public Truth() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mMainView = inflater.inflate(R.layout.fragment_truth, container, false);
        mPostList = mMainView.findViewById(R.id.recycleView);
        // Exact, case-sensitive match on categories; results with equal values are ordered by key.
        mDatabaseRef = FirebaseDatabase.getInstance().getReference().child("Quotes").orderByChild("categories").equalTo("Truth");
        // Local cache stays synced for this query even with no listener, so restarting the adapter
        // can show data at once.
        mDatabaseRef.keepSynced(true);
        mPostList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setReverseLayout(true);
        // With reverse layout this draws the result last-first from the top: keys a, b, c appear
        // as c, b, a.
        linearLayoutManager.setStackFromEnd(true);
        mPostList.setLayoutManager(linearLayoutManager);
        return mMainView;


    }

    @Override
    public void onStart() {
        super.onStart();
        FirebaseRecyclerOptions<Post_Model> options =
                new FirebaseRecyclerOptions.Builder<Post_Model>()
                        .setQuery(mDatabaseRef, Post_Model.class)
                        .build();
        mPostListAdapter =new FirebaseRecyclerAdapter<Post_Model, CatViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull final CatViewHolder holder, final int position,
                                            @NonNull final Post_Model model) {
                // Because rows are reused, the text and every listener are rebound to this model
                // on each bind.
                holder.setPost(model.getPost());

                holder.mbtnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String Datashare=model.getPost();

                        Intent sendIntent = new Intent();

                        sendIntent.setAction(Intent.ACTION_SEND);
                        // Example: a post Hello yields "Hello" in quotes, two newlines, then the
                        // recommendation message.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "\"" + Datashare + "\""+ "\n"+"\n"+"Let me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!!"+" \n https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond");
                        //add the content and download link of the app
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Regards WordsBond");
                        sendIntent.setType("text/plain");
                        startActivity(Intent.createChooser(sendIntent, "share using"));
                    }
                });

                holder.mCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String Datatocopy=model.getPost();
                        ClipboardManager clipboard = (ClipboardManager)
                                v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Identical text to the share action; the first argument is the clip's
                        // label only.
                        ClipData clip = ClipData.newPlainText("WordsBond", "\"" + Datatocopy + "\""+ "\n"+"\n"+"Let me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!!"+" \n https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond");
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();


                    }

                });

                holder.mbtnLike.setOnClickListener(new View.OnClickListener() {
                    // Taken from the model when the listener is created at bind time.
                    final String LikePost=model.getPost();
                    @Override
                    public void onClick(View v) {
                        SharedPreferences mSharedPref = v.getContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor mEditor = mSharedPref.edit();
                        // The returned set must not be modified, hence the copy; the empty default
                        // handles the first save.
                        Set<String> mSet = new HashSet<>(mSharedPref.getStringSet("myStrings", new HashSet<String>()));
                        // Duplicates are ignored, so a quote saved twice appears once.
                        mSet.add(LikePost);
                        mEditor.putStringSet("myStrings", mSet).commit();

                        Toast.makeText(v.getContext(), "Saved", Toast.LENGTH_LONG).show();

                    }
                });

            }
            @Override
            public CatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_post_list, parent, false);
                return new CatViewHolder(view);
            }
        };
        // Begins loading the query and keeps rows updated until stopListening in onStop.
        mPostListAdapter.startListening();
        mPostList.setAdapter(mPostListAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        mPostListAdapter.stopListening();
    }

    public static class CatViewHolder extends RecyclerView.ViewHolder {

        Button mbtnLike,mbtnShare,mCopy;
        View mView;
        public CatViewHolder(View itemView) {
            super(itemView);
            mbtnShare=itemView.findViewById(R.id.btn_share);
            mCopy = itemView.findViewById(R.id.btn_copy);
            mbtnLike=itemView.findViewById(R.id.btn_like);
            mView=itemView;


        }

        /**
         * The text view is found on each call; only the buttons are cached.
         */
        public void setPost(String post) {
            TextView post_text = mView.findViewById(R.id.all_post_text);
            post_text.setText(post);
        }


    }
}
