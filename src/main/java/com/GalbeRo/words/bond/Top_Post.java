/*
 * Lets the user type a quote and append it under the TopQuotes database node as a new child
 * holding the text and a server timestamp. The toolbar's up arrow behaves like the back button.
 */
package com.GalbeRo.words.bond;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;

public class Top_Post extends AppCompatActivity {

    private EditText mPostText;
    private Button mPostBtn;
    Toolbar mtoolbar;

    DatabaseReference rootRef,demoRef;

    DatabaseReference mpostref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top__post);




        mtoolbar = findViewById(R.id.toolbar);
        mtoolbar.setTitle("Top Post");
        setSupportActionBar(mtoolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called with
        // the toolbar just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mPostText = findViewById(R.id.postText);
        mPostBtn = findViewById(R.id.post_btn);

        rootRef = FirebaseDatabase.getInstance().getReference();

        demoRef = FirebaseDatabase.getInstance().getReference();
        mpostref = demoRef.child("TopQuotes");




        mPostBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String p = mPostText.getText().toString();

                HashMap<String,Object> post = new HashMap<String, Object>();


                // Only an exactly empty field is refused; text made of spaces alone passes this
                // check and is posted.
                if(p.isEmpty()){

                    Toast.makeText(v.getContext(),"Fill Quote Please! ",Toast.LENGTH_LONG).show();

                } else{
                    post.put("post",p);
                    // ServerValue.TIMESTAMP is a placeholder that the database replaces with its
                    // own clock at write time, so stored times do not depend on the device clock.
                    post.put("timestamp", ServerValue.TIMESTAMP);

                    // push creates a unique, time-ordered key, so posts never overwrite each
                    // other; the toast below is shown as soon as the write is queued, not after
                    // the server confirms it.
                    mpostref.push().setValue(post);
                    mPostText.setText("");

                    Toast.makeText(v.getContext(),"Top Quotes Posted Successfully",Toast.LENGTH_SHORT).show();

                }
            }
        });

    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
