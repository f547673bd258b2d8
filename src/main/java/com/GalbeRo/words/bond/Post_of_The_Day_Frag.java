/*
 * Reads one text once from the "post" child of the "PostDay" database node, shows it, and wires
 * three buttons to it: share it through a chooser, copy it to the clipboard with a recommendation
 * paragraph appended, or add it to a locally saved set of strings. onCreateView inflates the
 * layout and builds the reference, and onStart then issues the read, so onCreateView must run
 * first. The buttons get their listeners only inside the read callback, and each later start
 * replaces those listeners with ones bound to the freshly read value.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashSet;
import java.util.Set;

public class Post_of_The_Day_Frag extends Fragment {

    private View mMainView;

    private FirebaseDatabase mFriendsDatabase;

    private DatabaseReference mDatabaseRef;
    private DatabaseReference postRef;


    Button mbtnLike;
    Button mbtnShare;
    Button mCopy;
    private ClipboardManager mclipboardManager;
    private ClipData mClipData;

    private TextView mTextView;





    public Post_of_The_Day_Frag() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragment_post_of__the__day_, container, false);






        mTextView = mMainView.findViewById(R.id.all_post_text);

        mbtnShare = mMainView.findViewById(R.id.btn_share);
        mCopy = mMainView.findViewById(R.id.btn_copy);
        mbtnLike = mMainView.findViewById(R.id.btn_like);

        mDatabaseRef= FirebaseDatabase.getInstance().getReference().child("PostDay");
        // Keeps the PostDay node cached and synced locally, so the single read in onStart can be
        // answered from that cache when the device is offline.
        mDatabaseRef.keepSynced(true);






        return mMainView;
    }




    @Override
    public void onStart() {
        super.onStart();

        // Reads the value once instead of subscribing, so a server change after this read is not
        // shown until the fragment starts again.
        mDatabaseRef.child("post").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {

                // The child is read as a String; if it is absent the value is null, the text view
                // shows nothing, and string concatenation puts the word null into the shared and
                // copied text.
                final String value = dataSnapshot.getValue(String.class);
                mTextView.setText(value);

                // value is final so these anonymous listeners can capture it, and every button
                // acts on the text read by this call.
                mbtnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        String subject = "Regards WordsBond";
                        String text = "\""+value+"\"\n\nLet me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!! \n https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond";
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);

                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        // Wrapping the intent in a chooser makes the system show an app picker
                        // each time instead of using a remembered default.
                        startActivity(Intent.createChooser(sendIntent, "Share via"));


                    }
                });

                mCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String copytext = "\""+value+"\"\n\nLet me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!! \n https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond";

                        ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("WordsBond",copytext);
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(v.getContext(),"Copied to clipboard",Toast.LENGTH_SHORT).show();

                    }
                });

                mbtnLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        SharedPreferences sharedPreferences = v.getContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        // The set from getStringSet is copied before adding because the platform
                        // forbids changing the instance it returns; adding a text that is already
                        // saved leaves the set unchanged.
                        Set<String> set = new HashSet<String>(sharedPreferences.getStringSet("myStrings", new HashSet<String>()));
                        set.add(value);

                        // commit writes synchronously on the UI thread; the category fragments use
                        // the same myPref file and myStrings key, so all these screens feed one
                        // saved list.
                        editor.putStringSet("myStrings", set).commit();


                        Toast.makeText(v.getContext(),"Saved",Toast.LENGTH_LONG).show();
                    }
                });
            }

            // A cancelled read leaves the text view as inflated and the buttons without listeners.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });





    }
}
