/*
 * Checks the About screen reached through MainActivity's drawer. Both feedback buttons send a
 * prefilled email intent, the privacy and credits buttons each open a dialog that OK dismisses,
 * and Up finishes the screen. Started intents are read back from Robolectric's record of started
 * activities. Mail apps are faked by registering send handlers with the shadow package manager.
 */
package com.GalbeRo.words.bond;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    private static AboutUs open() {
        return (AboutUs) App.open(App.launch(), R.id.nav_about);
    }

    /**
     * Registers one activity as a handler for a text/plain ACTION_SEND, so package queries for
     * that intent list it; each call adds another handler.
     */
    private static void install(String packageName, String activityName) {
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = packageName;
        mailApp.activityInfo.name = activityName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), mailApp);
    }

    /**
     * Each call takes the next recorded start off Robolectric's list, or gives null when none is
     * left, so calls must follow clicks one for one.
     */
    private static Intent sent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void bothFeedbackButtonsSendTheEmailToGmailWhenItIsInstalled() {
        AboutUs about = open();
        about.findViewById(R.id.send_feed_img_btn).performClick();
        Intent email = sent();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[] {"feedback@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback for Words Bond", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Thank You For Your Time !", email.getStringExtra(Intent.EXTRA_TEXT));
        // With no mail app installed, the intent stays implicit, with no component set.
        assertNull(email.getComponent());

        // Once two text/plain send handlers exist, the text button's intent comes back aimed by
        // class name at the compose activity the assertion names, not at the other handler.
        install("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
        install("org.example.mail", "org.example.mail.Compose");
        about.findViewById(R.id.send_feed_txt_btn).performClick();
        assertEquals("com.google.android.gm.ComposeActivityGmail", sent().getComponent().getClassName());
    }

    @Test
    public void privacyAndCreditsButtonsOpenTheirDialogsAndOkClosesThem() {
        AboutUs about = open();
        // Buttons come in image and text pairs. shows holds, at the same index, the opening words
        // each dialog's R.id.first view must display.
        int[] buttons = {R.id.privacy_img_btn, R.id.privacy_txt_btn, R.id.crerdits_img_btn, R.id.credits_txt_btn};
        String[] shows = {"Quotes you post", "Quotes you post", "Built with", "Built with"};
        for (int i = 0; i < buttons.length; i++) {
            about.findViewById(buttons[i]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // shownText adds a newline after each text, so only the opening words are compared.
            assertTrue(App.shownText(dialog.findViewById(R.id.first)).startsWith(shows[i]));
            dialog.findViewById(R.id.dialogButtonOK).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void upFinishesTheScreen() {
        AboutUs about = open();
        assertEquals("About", about.getSupportActionBar().getTitle());
        // Clicking the home item acts as the Up arrow in the action bar.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}
