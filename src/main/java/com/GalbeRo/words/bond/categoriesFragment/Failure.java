/*
 * Lists the quotes under the "Quotes" database node whose "categories" child equals "Failure",
 * with share, copy and like buttons on each row. onCreateView inflates the layout, builds the
 * query and sets up the list's layout manager. onStart then wraps that query in a
 * FirebaseRecyclerAdapter and starts it, and onStop stops it, so the view and query must already
 * exist when onStart runs. Each bound row ties its buttons to that row's Post_Model text: share
 * sends it through a chooser, copy puts it on the clipboard, and like adds it to a string set kept
 * in shared preferences.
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

public class Failure extends Fragment
{
    private View mMainView;
    private RecyclerView mPostList;

    private FirebaseDatabase mFriendsDatabase;
    private DatabaseReference postRef;
    private ClipboardManager mclipboardManager;
    private ClipData mClipData;
    private Query mDatabaseRef;
    /**
     * Rebuilt on every onStart and stopped in onStop, so it only receives database updates while
     * the fragment is started.
     */
    private FirebaseRecyclerAdapter<Post_Model,CatViewHolder> fireAdapter;


    @Override
    public View onCreateView(final LayoutInflater inflater,final ViewGroup container,Bundle savedInstanceState)
    {
        mMainView= inflater.inflate(R.layout.fragment_failure, container,false);

        mPostList=mMainView.findViewById(R.id.recycleView);
        // Filtering with equalTo gives every matching child the same categories value, so rows
        // fall back to key order among themselves.
        mDatabaseRef= FirebaseDatabase.getInstance().getReference().child("Quotes").orderByChild("categories").equalTo("Failure");

        // Keeps this query's data synced in the local cache even while no adapter listens, so the
        // list can fill from cache when onStart attaches a new adapter.
        mDatabaseRef.keepSynced(true);

        // The list's own size does not depend on how many quotes arrive, which lets RecyclerView
        // skip re-measuring itself on each data change.
        mPostList.setHasFixedSize(true);
        LinearLayoutManager mManager=new LinearLayoutManager(getActivity());
        // Reverse layout together with stack-from-end draws the last child of the query at the top
        // and opens the list there, so later children come first.
        mManager.setReverseLayout(true);
        mManager.setStackFromEnd(true);
        mPostList.setLayoutManager(mManager);

        return mMainView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Ties the adapter to the query built in onCreateView and maps each child snapshot onto a
        // Post_Model.
        FirebaseRecyclerOptions<Post_Model> options= new FirebaseRecyclerOptions.Builder<Post_Model>().setQuery(mDatabaseRef,Post_Model.class).build();

        fireAdapter= new FirebaseRecyclerAdapter<Post_Model,CatViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull CatViewHolder holder, int position, @NonNull final Post_Model model) {

                // Listeners are set again on every bind, so a recycled holder's buttons act on the
                // quote it shows now rather than an earlier one.
                holder.setPost(model.getPost());

                holder.mbtnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String messageBody = model.getPost();
                        Intent Shareintent = new Intent(Intent.ACTION_SEND);
                        Shareintent.setType("text/plain");
                        // The body is the quote wrapped in double quotes, a blank line, then a
                        // fixed recommendation text; a quote Keep going becomes "Keep going"
                        // followed by two newlines and that text.
                        String ShareBody = "\""+messageBody+"\""+"\n\n"+"Let me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!! \n https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond";
                        Shareintent.putExtra(Intent.EXTRA_TEXT,ShareBody);
                        String ShareSub= "Regards WordsBond";
                        Shareintent.putExtra(Intent.EXTRA_SUBJECT,ShareSub);
                        // Wrapping the intent in a chooser makes the user pick a target app on
                        // each share instead of using a saved default.
                        startActivity(Intent.createChooser(Shareintent,"share using"));

                    }
                });

                holder.mCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String messageBody = model.getPost();
                        ClipboardManager clipboardManager= (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Builds the same body as the share text, so copying and sharing give
                        // identical output; the first argument is only the clip's label.
                        ClipData clipData=ClipData.newPlainText("WordsBond","\""+messageBody+"\""+"\n\n"+"Let me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!! \n https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond");
                        clipboardManager.setPrimaryClip(clipData);
                        Toast.makeText(v.getContext(),"Copied to clipboard",Toast.LENGTH_SHORT).show();

                    }
                });

                holder.mbtnLike.setOnClickListener(new View.OnClickListener() {

                    // Read once when the listener is made at bind time, so a tap saves the quote
                    // this row held when it was bound.
                    final String LikePost=model.getPost();

                    @Override
                    public void onClick(View v) {
                        SharedPreferences sharedPreferences = v.getContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);

                        // Creating an Editor object to edit(write to the file)
                        SharedPreferences.Editor myEdit = sharedPreferences.edit();

                        // The set returned by getStringSet must not be changed in place, so it is
                        // copied into a new HashSet first; on first use the empty default starts
                        // the set.
                        Set<String> strSet = new HashSet<>(sharedPreferences.getStringSet("myStrings", new HashSet<String>()));
                        // Liking the same quote twice leaves the set unchanged, yet the Saved
                        // toast still shows; commit writes synchronously on the UI thread.
                        strSet.add(LikePost);

                        // save to sharedPrefrences
                        myEdit.putStringSet("myStrings",strSet).commit();

                        Toast.makeText(v.getContext(),"Saved",Toast.LENGTH_LONG).show();


                        }
                });





            }

            @Override
            public CatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Every row uses the all_post_list layout, whose button and text ids the holder
                // looks up.
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.all_post_list, parent,false);
                return new CatViewHolder(view);
            }
        };
        // Listening starts before the adapter is attached; since onStop stops the previous
        // adapter, only the adapter made here is listening.
        fireAdapter.startListening();
        mPostList.setAdapter(fireAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the database listener so no updates reach the list while stopped; the next onStart
        // builds a fresh adapter.
        fireAdapter.stopListening();
    }

    /**
     * Holds one row's three buttons, found once when the holder is created, plus the row's root
     * view for later text lookups.
     */
    public static class CatViewHolder extends RecyclerView.ViewHolder
    {
        Button mbtnShare;
        Button mCopy;
        Button mbtnLike;
        View mView;

        public CatViewHolder(View itemView) {
            super(itemView);
            mbtnShare=itemView.findViewById(R.id.btn_share);
            mCopy=itemView.findViewById(R.id.btn_copy);
            mbtnLike=itemView.findViewById(R.id.btn_like);



            mView=itemView;
        }
        /**
         * Finds the text view on every call instead of caching it, then shows the quote.
         */
        public void setPost(String post)
        {
            TextView mpost = mView.findViewById(R.id.all_post_text);
            mpost.setText(post);
        }


    }

}
