/*
 * Lists the quotes under the Realtime Database node "Quotes" whose "categories" child equals
 * "Peace", with share, copy and like buttons on each row. onCreateView builds the query and list
 * layout; onStart wraps that query in a FirebaseRecyclerAdapter that streams matches into rows,
 * and onStop stops it, so the lifecycle order guarantees the query exists before it is used. Likes
 * go to the string set "myStrings" in preferences "myPref", the same key the other category
 * fragments write.
 */
package com.GalbeRo.words.bond.categoriesFragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class Peace extends Fragment {
    private RecyclerView mPostList;
    private FirebaseDatabase mFriendsDatabase;
    private Query mDatabaseRef;
    /**
     * A new adapter replaces this one on every onStart and is stopped in the matching onStop, so
     * only the latest one is listening.
     */
    private FirebaseRecyclerAdapter<Post_Model, CatViewHolder> firebaseRecyclerAdapter;
    private DatabaseReference postRef;
    private View mMainView;
    private ClipboardManager mclipboardManager;
    private ClipData mClipData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragment_peace, container, false);
        mPostList = mMainView.findViewById(R.id.recycleView);
        // Only children whose "categories" value is exactly "Peace" match; a different spelling or
        // case gives an empty list, not an error.
        mDatabaseRef = FirebaseDatabase.getInstance().getReference().child("Quotes").orderByChild("categories").equalTo("Peace");
        // Keeps a local copy of this query's results synchronized even while no adapter listens,
        // so the list can fill from cache on the next start.
        mDatabaseRef.keepSynced(true);
        // Declares that adapter changes never resize the list view itself, letting it skip a full
        // relayout when rows are inserted or removed.
        mPostList.setHasFixedSize(true);
        // reversed layout stacked from the end shows the latest items first
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        mPostList.setLayoutManager(linearLayoutManager);
        return mMainView;
    }

    @Override
    public void onStart() {
        super.onStart();

        FirebaseRecyclerOptions<Post_Model> options = new FirebaseRecyclerOptions.Builder<Post_Model>().setQuery(mDatabaseRef, Post_Model.class).build();


        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Post_Model, CatViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull final CatViewHolder holder, int position, @NonNull final Post_Model model) {
                // Runs again whenever a recycled holder is reused for another position, so the
                // text and all three listeners are reset on every bind; each listener captures the
                // final model, so a tap acts on the quote bound at that moment.
                holder.setPost(model.getPost());

                holder.mbtnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String mText = model.getPost();
                        // The body is the quote wrapped in double quotes, a blank line, then a
                        // fixed recommendation paragraph; a post Be kind starts the body with "Be
                        // kind" in quotes.
                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        // add mimetype
                        shareIntent.setType("text/plain");
                        // pass body text to message
                        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                                "\"" + mText + "\"" + "\n\nLet me recommend you this amazing app WordsBond." + " It is great app and it's free,You should try this app.!!" + " \n https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond");
                        // pass subject to message
                        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Regards WordsBond");
                        // The chooser shows the app picker on each tap instead of reusing a
                        // remembered default target.
                        startActivity(Intent.createChooser(shareIntent, "share using"));
                    }
                });
                holder.mCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String mText = model.getPost();
                        ClipboardManager clipboardManager = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Clip text is built like the share body, so pasting gives the quoted post
                        // plus the recommendation; the first argument is only the clip's label.
                        ClipData clipData = ClipData.newPlainText("WordsBond",
                                "\"" + mText + "\"" + "\n\nLet me recommend you this amazing app WordsBond." + " It is great app and it's free,You should try this app.!!" + " \n" + " https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond");
                        clipboardManager.setPrimaryClip(clipData);
                        Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                    }
                });
                holder.mbtnLike.setOnClickListener(new View.OnClickListener() {
                    final String LikePost = model.getPost();
                    @Override
                    public void onClick(View v) {
                        SharedPreferences prefs = v.getContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        // copy the stored set; the one returned by getStringSet must not be modified
                        Set<String> set = new HashSet<>(prefs.getStringSet("myStrings", new HashSet<String>()));
                        // Being a set, liking the same quote twice keeps one entry, yet the toast
                        // still says it was saved.
                        set.add(LikePost);
                        // commit writes synchronously on the main thread and returns a success
                        // flag that is not checked.
                        editor.putStringSet("myStrings", set).commit();
                        Toast.makeText(v.getContext(), "Saved", Toast.LENGTH_LONG).show();

                    }
                });

            }

            @Override
            public CatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_post_list, parent, false);
                return new CatViewHolder(view);
            }
        };
        // Listening starts before the adapter is attached; rows appear as the query's data
        // arrives.
        firebaseRecyclerAdapter.startListening();
        mPostList.setAdapter(firebaseRecyclerAdapter);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with startListening in onStart so no database listener stays active while the
        // fragment is stopped.
        firebaseRecyclerAdapter.stopListening();
    }

    public static class CatViewHolder extends RecyclerView.ViewHolder {
        View mView;
        Button mbtnShare;
        Button mCopy;
        Button mbtnLike;

        public CatViewHolder(@NonNull View itemView) {
            super(itemView);
            mbtnShare = itemView.findViewById(R.id.btn_share);
            mCopy = itemView.findViewById(R.id.btn_copy);
            mbtnLike = itemView.findViewById(R.id.btn_like);
            mView = itemView;
        }

        public void setPost(String post) {
            TextView postView = mView.findViewById(R.id.all_post_text);
            postView.setText(post);
        }
    }

}
