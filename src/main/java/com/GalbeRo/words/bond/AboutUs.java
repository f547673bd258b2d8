/*
 * Shows an About screen with a toolbar whose up arrow goes back, plus three actions: send
 * feedback, show a privacy dialog and show a credits dialog. Each action can be started from an
 * image button and from a text button, and both buttons of a pair run identical code, so a change
 * to one handler has to be copied to its twin. The feedback path builds a plain-text send intent
 * and, if an installed activity passes the package or class test in sendFeedback, targets it
 * directly; otherwise the system resolves the intent. Each dialog is built fresh on every click
 * and closes itself from its own OK button.
 */
package com.GalbeRo.words.bond;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

public class AboutUs extends AppCompatActivity {
private CircleImageView imgProfile;
private Button mFeedBtnTxt,mPrivacyBtnTxt,mCreditsBtnTxt;
private TextView text;
    Toolbar mtoolbar;
    /**
     * Kept as a field so the anonymous click listeners below can hand the activity to Dialog,
     * because inside those listeners this refers to the listener, not the activity.
     */
    final Context context = this;
    private ImageButton mFeedBtn;
    private ImageButton mPrivacyBtn;
    private ImageButton mCreditsBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup below returns null
        // and the listener setup throws.
        setContentView(R.layout.activity_about_us);
        mtoolbar = findViewById(R.id.toolbar);
        mtoolbar.setTitle("About");
        // setSupportActionBar has to run first; before it getSupportActionBar returns null and the
        // next two calls would throw.
        setSupportActionBar(mtoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mFeedBtn=findViewById(R.id.send_feed_img_btn);
        mPrivacyBtn=findViewById(R.id.privacy_img_btn);
        mCreditsBtn=findViewById(R.id.crerdits_img_btn);
        mFeedBtnTxt=findViewById(R.id.send_feed_txt_btn);
        mPrivacyBtnTxt=findViewById(R.id.privacy_txt_btn);
        mCreditsBtnTxt=findViewById(R.id.credits_txt_btn);
        // Image and text buttons both delegate to sendFeedback, so the composer opens the same way
        // from either.
        mFeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });
        mFeedBtnTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });
        mPrivacyBtnTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Dialog is created on every click and stays until its own OK button
                // dismisses it; the privacydialog layout must contain a view with id
                // dialogButtonOK or the listener setup below throws.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.privacydialog);
                dialog.setTitle("Title...");

                // set the custom dialog components
                text = dialog.findViewById(R.id.first);

                Button dialogButton = dialog.findViewById(R.id.dialogButtonOK);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        });
        mPrivacyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.privacydialog);
                dialog.setTitle("Title...");

                // set the custom dialog components
                text = dialog.findViewById(R.id.first);

                Button dialogButton = dialog.findViewById(R.id.dialogButtonOK);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        });
        mCreditsBtnTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same build-show-dismiss pattern as the privacy dialog, only inflating the
                // credits layout, which also needs a dialogButtonOK view.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.credits);
                dialog.setTitle("Title...");

                // set the custom dialog components
                text = dialog.findViewById(R.id.first);

                Button dialogButton = dialog.findViewById(R.id.dialogButtonOK);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        });
        mCreditsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.credits);
                dialog.setTitle("Title...");

                // set the custom dialog components
                text = dialog.findViewById(R.id.first);

                Button dialogButton = dialog.findViewById(R.id.dialogButtonOK);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        });
    }
    /**
     * Opens a mail composer prefilled with recipient, subject and body, preferring one specific
     * installed handler when one is found.
     */
    public void sendFeedback() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Words Bond");
        // The text/plain type is what lets mail and messaging apps match ACTION_SEND in the query
        // below.
        emailIntent.setType("text/plain");
        emailIntent.putExtra( Intent.EXTRA_TEXT, "Thank You For Your Time !" );
        // prefer the Gmail app when it is installed
        ResolveInfo best = null;
        final PackageManager pm = getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
        // Every match that passes the test overwrites best, so with several candidates the last
        // one in the list returned by queryIntentActivities wins; with no candidates best stays
        // null.
        for (final ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        if (best != null)
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        // If no component was set, the intent stays implicit and the system picks a handler or
        // asks the user.
        startActivity(emailIntent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like Back; returning true tells the framework the navigation was
        // handled.
        onBackPressed();
        return true;
    }
}
