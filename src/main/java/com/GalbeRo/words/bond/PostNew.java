/*
 * Collects a new quote and writes it under the "Quotes" node with a push key: text from an edit
 * box, a category picked from a fixed spinner list, and a server timestamp. The category strings
 * must match the values the list fragments filter on, for example "Love" and "Hate". Empty text is
 * refused with a toast; otherwise the write is sent, the box is cleared and success is reported
 * without waiting for the database.
 */
package com.GalbeRo.words.bond;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostNew extends AppCompatActivity {
private EditText mPostText,mPostCat;
private Button mPostBtn;
    DatabaseReference mpostref;
    private Spinner spinner;
    Toolbar mtoolbar;
    DatabaseReference rootRef,demoRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_new);

        mtoolbar = findViewById(R.id.toolbar);
        mtoolbar.setTitle("New Post");
        setSupportActionBar(mtoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mPostText = findViewById(R.id.postText);
        mPostBtn = findViewById(R.id.post_btn);
        spinner = findViewById(R.id.catspinner);

        rootRef = FirebaseDatabase.getInstance().getReference();
        demoRef = FirebaseDatabase.getInstance().getReference();
        // Every post becomes a child of this node, the same node the category fragments query.
        mpostref = demoRef.child("Quotes");


        // Seventeen labels, each stored verbatim as the categories value; renaming one would hide
        // existing posts from any view that filters on the old spelling.
        List<String> categories = new ArrayList<String>();
        categories.add("Love");
        categories.add("Hate");
        categories.add("Anger");
        categories.add("Confidence");
        categories.add("Dreams");
        categories.add("Failure");
        categories.add("Friendship");
        categories.add("Happiness");
        categories.add("Hope");
        categories.add("Motivation");
        categories.add("Music");
        categories.add("Optimism");
        categories.add("Peace");
        categories.add("Sorrow");
        categories.add("Success");
        categories.add("Truth");
        categories.add("Victory");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, categories);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Reselects the position the spinner has just reported; the value used on submit
                // is read from getSelectedItem, not from this listener.
                spinner.setSelection(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        mPostBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String post_text =mPostText.getText().toString();
                // With a non-empty adapter the spinner starts with position 0 selected, so this is
                // always one of the seventeen labels.
                String category =String.valueOf(spinner.getSelectedItem());

                // Only the empty string is rejected; text made of spaces passes and is posted.
                if(post_text.isEmpty()){
                    Toast.makeText(v.getContext(),"Fill Th/e Text Box",Toast.LENGTH_LONG).show();
                }
                else {


                    // ServerValue.TIMESTAMP is a placeholder the server replaces with its own time
                    // in milliseconds; of these three keys, only post matches a property of
                    // Post_Model.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("post", post_text);
                    map.put("categories", category);
                    map.put("timestamp", ServerValue.TIMESTAMP);

                    // push creates a new unique key ordered by creation time, so posts never
                    // overwrite each other; setValue is not awaited, so the box clears and the
                    // toast shows right away, even offline while the write is still queued.
                    mpostref.push().setValue(map);
                    mPostText.setText("");
                    Toast.makeText(v.getContext(), "Posted Successfully", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts as Back; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
