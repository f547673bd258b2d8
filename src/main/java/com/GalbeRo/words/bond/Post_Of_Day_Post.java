/*
 * Stores a single featured quote: the text from one edit box is written to PostDay/post and
 * replaces whatever was there before. Empty text is refused with a toast; otherwise the box clears
 * and success is reported at once.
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

public class Post_Of_Day_Post extends AppCompatActivity {
    private EditText mPostText,mPostCat;
    private Button mPostBtn;
    DatabaseReference mpostref;
    Toolbar mtoolbar;
    DatabaseReference rootRef,demoRef;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post__of__day__post);

        mtoolbar = findViewById(R.id.toolbar);
        mtoolbar.setTitle("Post Of The Day");
        setSupportActionBar(mtoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mPostText = findViewById(R.id.postText);
        mPostBtn = findViewById(R.id.post_btn);
        rootRef = FirebaseDatabase.getInstance().getReference();
        demoRef = FirebaseDatabase.getInstance().getReference();
        // No push key is used under this node, so only one post of the day exists at a time.
        mpostref = demoRef.child("PostDay");

        mPostBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String post_text =mPostText.getText().toString();

                // Only an empty box is rejected; text made only of spaces is still written.
                if(post_text.isEmpty()){
                    Toast.makeText(v.getContext(),"Fill Top Quotes Box Please!",Toast.LENGTH_LONG).show();
                }
                else {
                    // setValue on a fixed child overwrites the previous quote; it is not awaited,
                    // so the toast appears before the server confirms the write.
                    mpostref.child("post").setValue(post_text);
                    mPostText.setText("");
                    Toast.makeText(v.getContext(), "Posted Successfully", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like Back; returning true reports the navigation as handled.
        onBackPressed();
        return true;
    }
}
