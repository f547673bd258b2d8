/*
 * Lets the user type a quote and adds it under the database's "Quotes" node with a like count of
 * zero, then clears the input and confirms with a toast. The fragment instance is retained across
 * configuration changes, and each click pushes exactly one new child.
 */
package com.GalbeRo.words.bond.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.GalbeRo.words.bond.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

public class Post extends Fragment {

    private EditText mPostText;
    DatabaseReference rootRef,demoRef, mpostref;
    private Button mPostBtn;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance across configuration changes such as rotation; onCreateView still
        // runs again and rebuilds the view and its listener.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_post, container, false);

        mPostText = view.findViewById(R.id.postText);
        mPostBtn = view.findViewById(R.id.post_btn);

        rootRef = FirebaseDatabase.getInstance().getReference();
        demoRef = FirebaseDatabase.getInstance().getReference();

        // Only this reference is written to, and it is the same node All reads from.
        mpostref = demoRef.child("Quotes");




        mPostBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String Post_text= mPostText.getText().toString();

                // The text is stored exactly as entered, so an empty box posts an empty string.
                Map newpost = new HashMap();
                newpost.put("post", Post_text);
                newpost.put("likecount",0);

               // push creates a new unique, time-ordered child key, so posts never overwrite each
               // other; the toast below appears without waiting for the write to finish.
               mpostref.push().setValue(newpost);

               mPostText.setText("");

               Toast.makeText(v.getContext(),"Posted Successfully",Toast.LENGTH_SHORT).show();

            }
        });


        return view;
    }

}
