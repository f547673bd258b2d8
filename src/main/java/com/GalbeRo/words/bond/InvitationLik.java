package com.GalbeRo.words.bond;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class InvitationLik extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only shows its layout; no behaviour is attached.
        setContentView(R.layout.activity_invitation_lik);
    }
}
