/*
 * Checks that the messaging service posts a notification for a message with a notification part
 * and none for a data-only message. Messages are built from raw bundles and handed straight to
 * onMessageReceived.
 */
package com.GalbeRo.words.bond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    private static List<Notification> receive(Bundle message) {
        // The service is only created, and onMessageReceived is called directly; every
        // notification posted so far is returned.
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aNotificationMessageIsShownAndOpensTheApp() {
        Bundle message = new Bundle();
        // RemoteMessage reads its notification part from keys with the gcm.n. prefix, and
        // gcm.n.body gives the body.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "A new quote is up");
        List<Notification> shown = receive(message);

        assertEquals(1, shown.size());
        assertEquals("A new quote is up", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // The tap action is a pending intent whose saved intent targets MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.get(0).contentIntent).getSavedIntents()[0].getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessageShowsNothing() {
        Bundle message = new Bundle();
        // A plain key with no gcm.n. entries gives a message without a notification part.
        message.putString("quote", "A new quote is up");
        assertTrue(receive(message).isEmpty());
    }
}
