/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into a system
 * notification titled "Quotes" with the message body as its text. Tapping the notification opens
 * MainActivity and removes the notification.
 */
package com.GalbeRo.words.bond;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MessagingService extends FirebaseMessagingService {



    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // data-only messages carry no notification payload
        RemoteMessage.Notification remoteNotification = remoteMessage.getNotification();
        if (remoteNotification != null) {
            showNotification(remoteNotification.getBody());
        }
    }

    public void showNotification(String message) {

        // MainActivity opens on the post of the day.
        Intent i = new Intent(this,MainActivity.class);
        // Request code and flags are both 0; the wrapped intent is always the same, so an existing
        // PendingIntent for it can be reused.
        PendingIntent pendingIntent = PendingIntent.getActivities(this,
                0,new Intent[]{i}, 0);


        Notification notification = new Notification.Builder(this)
                .setSmallIcon(R.drawable.home_icon_silhouette)
                .setContentTitle("Quotes")
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true).build();

        NotificationManager manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 0 means each new message replaces the notification already shown instead of
        // adding another.
        manager.notify(0,notification);
    }


}
