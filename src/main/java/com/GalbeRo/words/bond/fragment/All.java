/*
 * Shows every quote under the database's "Quotes" node as a live list whose rows offer share, copy
 * and like buttons. onCreateView builds the view and the ordered query, onStart wraps that query
 * in a FirebaseRecyclerAdapter and starts listening, and onStop stops it, so the query must exist
 * before onStart runs. Liking copies the quote's text into the "myStrings" string set in the
 * "myPref" preferences, the same set the Favourite fragment lists and FavAdapter removes from.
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

public class All extends Fragment {

    private RecyclerView mPostList;
    private FirebaseDatabase mFriendsDatabase;
    private DatabaseReference postRef;
    private Query mDatabaseRef;
    private FirebaseRecyclerAdapter<Post_Model, PostViewHolder> adapter;
    private ClipboardManager mclipboardManager;
    private ClipData mClipData;
    private View mMainView;
    TextView mPost;


    public All()
    {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView=  inflater.inflate(R.layout.fragment_all,container,false);
        mPostList = mMainView.findViewById(R.id.recycleView);
        mPost = mMainView.findViewById(R.id.all_post_text);
        // Children come back sorted by their "timestamp" value ascending; keepSynced asks the
        // client to download this query's data and keep it current even while no listener is
        // attached.
        mDatabaseRef = FirebaseDatabase.getInstance().getReference().child("Quotes").orderByChild("timestamp");
        mDatabaseRef.keepSynced(true);
        mPostList.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        // newest posts are shown on top
        linearLayoutManager.setReverseLayout(true);
        // Reverse layout draws adapter position 0, the smallest timestamp, at the bottom: with
        // quotes at timestamps 10, 20 and 30 the rows read 30, 20, 10 from the top.
        linearLayoutManager.setStackFromEnd(true);
        mPostList.setLayoutManager(linearLayoutManager);

        return mMainView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Binds the query to Post_Model so each child becomes a model whose getPost supplies the
        // row text.
        FirebaseRecyclerOptions<Post_Model> options =
                new FirebaseRecyclerOptions.Builder<Post_Model>().setQuery(mDatabaseRef, Post_Model.class)
                        .build();

        // A new adapter is built on every onStart, so returning to this fragment replaces the
        // previous adapter rather than reusing it.
        adapter=new FirebaseRecyclerAdapter<Post_Model, PostViewHolder>(options) {
            // Runs for each row shown, including recycled holders; every listener below is
            // reattached here so it captures this row's model and not the one the holder showed
            // before.
            @Override
            protected void onBindViewHolder(PostViewHolder holder, int position, final Post_Model model) {

                holder.setPost(model.getPost()); //model is an object of Post_Model class which holds the data through its getters and setters

                holder.mbtnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //code for share button
                        final String sharebody= model.getPost();

                        // ACTION_SEND with type text/plain reaches any app that accepts plain
                        // text, and the chooser lets the user pick one each time.
                        Intent intent=new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        // The quote is wrapped in double quotes and followed by a recommendation
                        // message and the app's store page link.
                        intent.putExtra(android.content.Intent.EXTRA_TEXT,"\""+sharebody+"\"\n\nLet me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!! \n https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond");
                        intent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Regards WordsBond");
                        startActivity(Intent.createChooser(intent,"share using")) ; // the text goes in EXTRA_TEXT so it can be shared across apps
                    }
                });

                holder.mCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String copybody= model.getPost();
                        // The clipboard gets the same quoted text and recommendation as the share
                        // intent, labelled "WordsBond"; setPrimaryClip replaces whatever was
                        // copied before.
                        ClipboardManager clipboardManager=(ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData= ClipData.newPlainText("WordsBond",
                                "\""+copybody+"\"\n\nLet me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!! \n https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond");
                                clipboardManager.setPrimaryClip(clipData);
                                Toast.makeText(view.getContext(),"Copied to clipboard",Toast.LENGTH_SHORT).show();

                    }
                });

                holder.mbtnLike.setOnClickListener(new View.OnClickListener() {

                    // Read once, when this listener is created during binding, so the saved text
                    // is the post shown at bind time.
                    final String LikePost = model.getPost();

                    @Override
                    public void onClick(View v) {

                        // Android documents that the set returned by getStringSet must not be
                        // modified, hence the copy into a new HashSet before adding. Because it is
                        // a set, liking the same text twice stores it once, and two posts with
                        // identical text share one entry.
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
            public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
               // Each row inflates all_post_list, which has to contain btn_share, btn_copy,
               // btn_like and all_post_text for the holder lookups to find views.
               View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.all_post_list,parent,false);

                 return new PostViewHolder(view);
            }
        };
             adapter.startListening(); // start listening for live updates from Firebase
             mPostList.setAdapter(adapter); // adapter use our following recycle view mPostList
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with startListening in onStart so no database callbacks reach the adapter while
        // the fragment is stopped.
        adapter.stopListening();
    }

    /**
     * Holds one row's three buttons and item view; the text view is looked up from the stored item
     * view in setPost, not in the constructor.
     */
    public static class PostViewHolder extends RecyclerView.ViewHolder
    { TextView mPost;

        Button mbtnShare,mCopy, mbtnLike;


        View mView;

        public PostViewHolder(View itemView) { // mView keeps the item view so its children can be looked up later
            super(itemView);

            mbtnShare = itemView.findViewById(R.id.btn_share);
            mCopy = itemView.findViewById(R.id.btn_copy);
            mbtnLike = itemView.findViewById(R.id.btn_like);
            mView = itemView;
        }

        public void setPost(String Post)
        {
            // Repeated on every bind; mPost keeps the result of the latest lookup.
            mPost = mView.findViewById(R.id.all_post_text);
            mPost.setText(Post);
        }

    }
}
