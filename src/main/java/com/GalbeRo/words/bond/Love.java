/*
 * Lists every quote whose categories child equals "Love", using the same flow as Hate:
 * onCreateView builds the filtered query and a reversed layout, onStart creates and starts a
 * FirebaseRecyclerAdapter over it, and onStop stops it. Rows are bound with Hate.CatViewHolder, as
 * the adapter's type arguments show, so the row layout and button ids are shared with Hate. Each
 * row offers share, copy and like, where like adds the quote to the same "myStrings" set in
 * "myPref" that Hate writes to.
 */
package com.GalbeRo.words.bond;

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

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.HashSet;
import java.util.Set;

public class Love extends Fragment {
    private View mMainView;
    private RecyclerView mPostList;
    /**
     * Filtered query that is the only data source for the adapter created in onStart.
     */
    private Query mDatabaseRef;
    private FirebaseRecyclerAdapter<Post_Model,Hate.CatViewHolder> firebaseRecyclerAdapter;
    private FirebaseDatabase mFriendsDatabase;
    private ClipboardManager mclipboardManager;
    private ClipData mClipData;
    private DatabaseReference postRef;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mMainView = inflater.inflate(R.layout.fragment_love, container, false);
        mPostList = mMainView.findViewById(R.id.recycleView);
        // Matches only children whose categories value is exactly "Love", the label PostNew offers
        // first.
        mDatabaseRef= FirebaseDatabase.getInstance().getReference().child("Quotes").orderByChild("categories").equalTo("Love") ;
        // Keeps this query cached and synced locally while no listener is attached, so rows can
        // appear from the cache on the next onStart.
        mDatabaseRef.keepSynced(true);
        mPostList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // With the reversed layout the last item in query order is drawn first; equal category
        // values are ordered by push key, which grows with time, so the newest Love quote sits at
        // the top.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        mPostList.setLayoutManager(linearLayoutManager);

        return mMainView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilt on every onStart; it depends on mDatabaseRef having been set in onCreateView.
        FirebaseRecyclerOptions<Post_Model> options =
                new FirebaseRecyclerOptions.Builder<Post_Model>()
                        .setQuery(mDatabaseRef,Post_Model.class)
                        .build();

        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Post_Model,Hate.CatViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull final Hate.CatViewHolder holder, final int position, @NonNull final Post_Model model) {


                // Because holders are recycled, the text and all three listeners are reset for the
                // current model on every bind.
                holder.setPost(model.getPost());

                holder.mbtnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String post = model.getPost();
                        Intent intent=new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        // Sends the quote in double quotes followed by a blank line, the
                        // recommendation sentence and the store link.
                        intent.putExtra(Intent.EXTRA_TEXT, "\"" +post + "\"" +"\n\nLet me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!! \n "+"https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond");
                        intent.putExtra(Intent.EXTRA_SUBJECT,"Regards WordsBond");
                        // The chooser appears on every share, bypassing any default share app.
                        startActivity(Intent.createChooser(intent,"share using"));

                    }
                });
                holder.mCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String post = model.getPost();
                        ClipboardManager clipboardManager = (ClipboardManager) v.getContext()
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        // Label "WordsBond" only describes the clip; the copied text matches what
                        // the share button sends.
                        ClipData clipData = ClipData.newPlainText("WordsBond", "\"" +post + "\"" +"\n\nLet me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!! \n "+"https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond");
                        clipboardManager.setPrimaryClip(clipData);
                        Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();


                    }
                });

        holder.mbtnLike.setOnClickListener(new View.OnClickListener() {
            // Captured when the listener is created, so a tap saves the quote that was bound when
            // this listener was made.
            final String LikePost = model.getPost();
            @Override
            public void onClick(View v) {
                SharedPreferences mPrefs = v.getContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor mPrefsPrivateEditor = mPrefs.edit();
                // getStringSet's result must not be modified in place, hence the copy; adding a
                // quote that is already in the set leaves it unchanged.
                Set<String> myStringsSet=new HashSet<String>(mPrefs.getStringSet("myStrings", new HashSet<String>()));
                myStringsSet.add(LikePost);
                // commit writes synchronously, so the set is stored before the toast shows.
                mPrefsPrivateEditor.putStringSet("myStrings", myStringsSet).commit();
                Toast.makeText(v.getContext(),"Saved",Toast.LENGTH_LONG).show();
            }

        });
            }

            @NonNull
            @Override
            public Hate.CatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflates the shared all_post_list row, which must contain the ids
                // Hate.CatViewHolder looks up.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.all_post_list,parent,false);

                return new Hate.CatViewHolder(view);

            }


        };
        // Without startListening the adapter never receives data; it is balanced by stopListening
        // in onStop.
        firebaseRecyclerAdapter.startListening();
        mPostList.setAdapter(firebaseRecyclerAdapter);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the query listener from onStart while the fragment is not visible.
        firebaseRecyclerAdapter.stopListening();
    }


    public static class CatViewHolder extends RecyclerView.ViewHolder {

        View mView;
        Button mbtnShare;
        Button mCopy;
        Button mbtnLike;
        public CatViewHolder(View itemView) {
            super(itemView);
            mbtnShare=itemView.findViewById(R.id.btn_share);
            mCopy=itemView.findViewById(R.id.btn_copy);
            mbtnLike=itemView.findViewById(R.id.btn_like);
            mView=itemView;

        }

        public void setPost(String post){
            TextView all_post_text = mView.findViewById(R.id.all_post_text);
            all_post_text.setText(post);

        }



        ;

    }


}
