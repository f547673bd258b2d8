/*
 * Lists every quote whose categories child equals "Hate" in a RecyclerView fed live from the
 * Firebase Realtime Database. onCreateView builds the query and layout manager; onStart wraps that
 * query in a FirebaseRecyclerAdapter and starts it, and onStop stops it, so updates arrive only
 * between those two calls. Each row can share its quote through a chooser, copy it with a
 * recommendation line to the clipboard, or add it to the "myStrings" set in the "myPref" shared
 * preferences. The nested CatViewHolder also serves as the row holder for Love.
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

public class Hate extends Fragment {
    private View mMainView;
    private RecyclerView mPostList;
    /**
     * A Query rather than a plain reference because it is filtered by category; it is the only
     * data source for the adapter built in onStart.
     */
    private Query mDatabaseRef;
    private FirebaseRecyclerAdapter<Post_Model, Hate.CatViewHolder> firebaseRecyclerAdapter;
    private FirebaseDatabase mFriendsDatabase;
    private ClipboardManager mclipboardManager;
    private ClipData mClipData;
    private DatabaseReference postRef;






    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mMainView = inflater.inflate(R.layout.fragment_hate, container, false);
        mPostList = mMainView.findViewById(R.id.recycleView);
        // Only children whose categories value equals exactly "Hate" match, so the label PostNew
        // writes must use the same spelling and case.
        mDatabaseRef= FirebaseDatabase.getInstance().getReference().child("Quotes").orderByChild("categories").equalTo("Hate") ;
        // keepSynced keeps this query's data cached and refreshed locally even while no adapter is
        // listening, so a later onStart can show cached rows before the server answers.
        mDatabaseRef.keepSynced(true);
        mPostList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Reversing the layout draws the last item in query order first; ties on categories are
        // ordered by key and push keys grow with time, so the newest quote appears at the top.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        mPostList.setLayoutManager(linearLayoutManager);

        return mMainView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new options object and adapter are built on every onStart, replacing the previous one;
        // mDatabaseRef must already have been set by onCreateView.
        FirebaseRecyclerOptions<Post_Model> options =
                new FirebaseRecyclerOptions.Builder<Post_Model>()
                        .setQuery(mDatabaseRef,Post_Model.class)
                        .build();

        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Post_Model, CatViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull final CatViewHolder holder, final int position, @NonNull final Post_Model model) {


                // Rows are recycled, so each bind sets the text and re-registers all three
                // listeners for the model now at this position.
                holder.setPost(model.getPost());

                holder.mbtnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        String post = model.getPost();
                        Intent intent=new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        // The body is the quote wrapped in double quotes, a blank line, then the
                        // recommendation sentence and store link.
                        intent.putExtra(Intent.EXTRA_TEXT, "\"" +post + "\"" +"\n\nLet me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!! \n "+"https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond");
                        intent.putExtra(Intent.EXTRA_SUBJECT,"Regards WordsBond");
                        // createChooser shows the picker every time, even when the user has set a
                        // default share app.
                        startActivity(Intent.createChooser(intent,"share using"));

                    }

                });

          holder.mCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String post = model.getPost();
                    ClipboardManager clipboardManager = (ClipboardManager) view.getContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip label is only a description; the pasted text is the same body the
                    // share button sends.
                    ClipData clipData = ClipData.newPlainText("Quotes","\"" +post + "\"" + "\n\nLet me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!! \n "+"https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond");
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(view.getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();

                }
            });

    holder.mbtnLike.setOnClickListener(new View.OnClickListener() {
        // The quote text is captured when the listener is created at bind time, so the click saves
        // the quote bound at that moment.
        final String LikePost = model.getPost();
        @Override
        public void onClick(View view) {

            SharedPreferences mPrefs = view.getContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor mPrefsPrivateEditor = mPrefs.edit();
            // The set returned by getStringSet must not be changed in place, so it is copied into
            // a new HashSet first; liking the same quote twice stores it once because a set drops
            // duplicates.
            Set<String> myStringsSet=new HashSet<String>(mPrefs.getStringSet("myStrings", new HashSet<String>()));
            myStringsSet.add(LikePost);
            // commit writes synchronously before the toast appears.
            mPrefsPrivateEditor.putStringSet("myStrings", myStringsSet).commit();
            Toast.makeText(view.getContext(),"Saved",Toast.LENGTH_LONG).show();
        }

    });
            }

            @NonNull
            @Override
            public Hate.CatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Rows come from all_post_list, which must hold the btn_share, btn_copy, btn_like
                // and all_post_text ids the holder looks up.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.all_post_list,parent,false);

                return new Hate.CatViewHolder(view);

            }


        };
        // startListening attaches the query listener that fills the adapter; it is paired with
        // stopListening in onStop.
        firebaseRecyclerAdapter.startListening();
        mPostList.setAdapter(firebaseRecyclerAdapter);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the listener started in onStart so no database callbacks reach the adapter
        // while the fragment is stopped.
        firebaseRecyclerAdapter.stopListening();
    }

    /**
     * Finds the three buttons once per inflated row; setPost looks the text view up again on each
     * call.
     */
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
