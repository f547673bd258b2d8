/*
 * Lists the quotes under the Quotes node whose categories child equals Dreams and gives each row
 * share, copy and save buttons. onCreateView builds the filtered query and the list's layout;
 * onStart builds a FirebaseUI adapter over the query, starts it listening and attaches it to the
 * list, and onStop stops it. The adapter is created only in onStart, so onStop depends on onStart
 * having run, and each start creates a new adapter. Each child is mapped to a Post_Model and bound
 * through CatViewHolder, whose button listeners act on that row's text.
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

public class Dreams extends Fragment {
    private RecyclerView mPostList;

    private Query mDatabaseRef;
    private FirebaseRecyclerAdapter<Post_Model,CatViewHolder> RecycleViewAdapter;
    private FirebaseDatabase mFriendsDatabase;
    private DatabaseReference postRef;
    private View mMainView;


    private ClipboardManager mclipboardManager;
    private ClipData mClipData;




    public Dreams() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragment_dreams, container, false);
        mPostList= mMainView.findViewById(R.id.recycleView);




        // equalTo keeps only children whose categories value is exactly Dreams, matching case;
        // keepSynced keeps that filtered result cached so it can still load offline.
        mDatabaseRef= FirebaseDatabase.getInstance().getReference().child("Quotes").orderByChild("categories").equalTo("Dreams");
        mDatabaseRef.keepSynced(true);

        // Marks the list's own size as independent of its content, so RecyclerView can skip a full
        // layout pass when items change.
        mPostList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Together with stack-from-end, reverse layout places the last item of the query result at
        // the top, so later children appear first.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        mPostList.setLayoutManager(linearLayoutManager);



        return mMainView;
    }


    /**
     * Holds one all_post_list row; its buttons are looked up once here, leaving binding to attach
     * listeners only.
     */
    public static class CatViewHolder extends RecyclerView.ViewHolder {

        View mView;

        Button mbtnLike;
        Button mbtnShare;
        Button mCopy;

        public CatViewHolder(View itemView) {
            super(itemView);

            mbtnShare = itemView.findViewById(R.id.btn_share);
            mCopy = itemView.findViewById(R.id.btn_copy);

            mbtnLike = itemView.findViewById(R.id.btn_like);

            mView = itemView;

        }

        public void setPost(String post){

            // This lookup runs on every bind, since the text view is not kept in a field like the
            // buttons.
            TextView mPostText = mView.findViewById(R.id.all_post_text);
            mPostText.setText(post);


        }
    }


    @Override
    public void onStart() {
        super.onStart();

        FirebaseRecyclerOptions<Post_Model> options = new FirebaseRecyclerOptions.Builder<Post_Model>()
                .setQuery(mDatabaseRef,Post_Model.class).build();

        RecycleViewAdapter = new FirebaseRecyclerAdapter<Post_Model, CatViewHolder>(options)
        {

            @Override
            protected void onBindViewHolder(@NonNull final CatViewHolder holder, int position, @NonNull final Post_Model model)
            {


                // All three listeners are replaced on every bind because holders are reused across
                // positions; a recycled row would otherwise act on its earlier quote.
                holder.setPost(model.getPost());

                holder.mbtnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {



                        String post = model.getPost();

                        Intent sendIntent = new Intent();
                        String msg = "\""+post+"\"\n\nLet me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!! \n https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond";
                        String title = "Regards WordsBond";
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT,msg);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT,title);
                        sendIntent.setType("text/plain");
                        // The quote goes out in double quotes followed by a recommendation
                        // paragraph, the same text the copy handler below builds.
                        startActivity(Intent.createChooser(sendIntent,"share using"));



                    }



                });

                holder.mCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String post = model.getPost();

                        String copytext = "\""+post+"\"\n\nLet me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!! \n https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond";

                        ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("WordsBond",copytext);
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(v.getContext(),"Copied to clipboard",Toast.LENGTH_SHORT).show();
                    }
                });

                holder.mbtnLike.setOnClickListener(new View.OnClickListener() {
                    // Read at bind time when the listener is built, so a click saves the quote the
                    // row showed when it was bound.
                    final String LikePost = model.getPost();
                    @Override
                    public void onClick(View v) {


                        SharedPreferences sharedPreferences = v.getContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        // getStringSet's result must not be modified, so it is copied before
                        // adding; saving a quote twice leaves one entry, and the myPref and
                        // myStrings pair is shared with the other quote screens.
                        Set<String> set = new HashSet<String>(sharedPreferences.getStringSet("myStrings", new HashSet<String>()));
                        set.add(LikePost);

                        editor.putStringSet("myStrings", set).commit();


                        Toast.makeText(v.getContext(),"Saved",Toast.LENGTH_LONG).show();



                    }
                });



            }




            @NonNull
            @Override
            public CatViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.all_post_list, viewGroup, false);
                return new CatViewHolder(view);
            }
        };
        // Listening begins before the adapter is attached, and rows appear as query results
        // arrive.
        RecycleViewAdapter.startListening();
        mPostList.setAdapter(RecycleViewAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the adapter from the database, so the list gets no updates while the fragment
        // is stopped.
        RecycleViewAdapter.stopListening();
    }

}
