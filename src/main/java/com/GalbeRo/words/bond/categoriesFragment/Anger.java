/*
 * Lists the quotes under the Quotes node whose categories child equals Anger and gives each row
 * share, copy and save buttons. onCreateView builds the filtered query and the list's layout;
 * onStart builds a FirebaseUI adapter over that query, starts it listening and attaches it; onStop
 * stops it. Because the adapter is created in onStart, onStop depends on onStart having run, and
 * each start builds a fresh adapter. Each child is mapped to a Post_Model and bound through
 * CatViewHolder, whose button listeners act on that row's text.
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

public class Anger extends Fragment {
    private RecyclerView mPostList;

    private Query mDatabaseRef;
    private FirebaseRecyclerAdapter<Post_Model,CatViewHolder> RecycleViewAdapter;

    private FirebaseDatabase mFriendsDatabase;
    private View mMainView;
    private DatabaseReference postRef;

    private ClipboardManager mclipboardManager;
    private ClipData mClipData;




    public Anger() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragment_anger, container, false);
        mPostList = mMainView.findViewById(R.id.recycleView);


        // orderByChild plus equalTo keeps only children whose categories value is exactly Anger,
        // matching case; keepSynced keeps that filtered result cached for offline use.
        mDatabaseRef = FirebaseDatabase.getInstance().getReference().child("Quotes").orderByChild("categories").equalTo("Anger");
        mDatabaseRef.keepSynced(true);

        // Declares that the list's own size does not change with its content, which lets
        // RecyclerView skip a full layout pass when items change.
        mPostList.setHasFixedSize(true);




        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        // With reverse layout and stack-from-end together, the last item of the query result is
        // drawn at the top, so later children appear first.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        mPostList.setLayoutManager(linearLayoutManager);



        return mMainView;
    }


    /**
     * Holds one row of all_post_list; the three buttons are looked up once here, so binding only
     * has to attach listeners.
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

            // The text view is looked up again on every bind instead of being cached like the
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
            protected void onBindViewHolder(@NonNull CatViewHolder holder, int position, @NonNull final Post_Model model)
            {


                // Listeners are reattached on each bind because holders are recycled across
                // positions; without this a reused row would act on the quote it showed before.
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
                        // Both this message and the copied text below wrap the quote in double
                        // quotes and append the same recommendation paragraph.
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
                    // The quote is captured when the listener is built at bind time, so a click
                    // saves the text the row showed when it was bound.
                    final String LikePost = model.getPost();
                    @Override
                    public void onClick(View v) {


                        SharedPreferences sharedPreferences = v.getContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        // Copies the stored set before adding, since the set returned by
                        // getStringSet must not be modified; the myPref and myStrings pair is
                        // shared with the other quote screens, so saves from every screen land in
                        // one set.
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
        // Listening starts before the adapter is attached, and the adapter then fills the list as
        // query results arrive.
        RecycleViewAdapter.startListening();
        mPostList.setAdapter(RecycleViewAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the adapter's database listener, so no updates reach the list while the fragment
        // is stopped.
        RecycleViewAdapter.stopListening();
    }

}
