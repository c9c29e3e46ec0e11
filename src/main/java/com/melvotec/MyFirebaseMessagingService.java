/*
 * Posts a system notification for each push message that has a notification payload, and tapping
 * it opens MainActivity. onMessageReceived skips messages without that payload and hands on body
 * and title. generateNotification builds the one-shot tap intent and the notification and posts it
 * under a static counter.
 */
package com.melvotec;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * A static counter that serves as the tap intent's request code and then as the notification
     * id; it begins at 1.
     */
    public static int NOTIFICATION_ID=1;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // data-only messages carry no notification payload
        if (remoteMessage.getNotification()==null){
            return;
        }
        generateNotification(remoteMessage.getNotification().getBody(),remoteMessage.getNotification().getTitle());
    }
    private void  generateNotification(final String body,final String title){

        final Intent intent=new Intent(this,MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The notification's id is the request code, so each notification gets its own one-shot tap intent.
        final PendingIntent pendingIntent=PendingIntent.getActivity(this, NOTIFICATION_ID,intent, PendingIntent.FLAG_ONE_SHOT);
// sound setting

        Uri soundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Auto-cancel dismisses the notification on tap, and the default notification ringtone
        // plays when it is posted.
        final NotificationCompat.Builder builder= new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_lancher).setContentTitle(title).setContentText(body)
                .setAutoCancel(true).setSound(soundUri).setContentIntent(pendingIntent);
        final NotificationManager notificationManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        // Wraps to 0 after passing 1073741824 so later increments stay far from int overflow. At
        // 1073741825 the notification is posted as 0, while its tap intent was created with
        // 1073741825.
        if (NOTIFICATION_ID>1073741824){
            NOTIFICATION_ID=0;
        }
        // Posting with the post-incremented value gives every message a fresh id, so earlier
        // notifications are not replaced.
        notificationManager.notify(NOTIFICATION_ID++,builder.build());


    }
}
