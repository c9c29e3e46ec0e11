/*
 * Feeds messages to both packages' MyFirebaseMessagingService and checks the notifications they
 * post, then checks what the two token services log. deliver() builds an Intent whose extras are
 * the message and starts the service, which turns the extras into a RemoteMessage and calls
 * onMessageReceived. notifications() reads what was posted through the NotificationManager shadow.
 * The static NOTIFICATION_ID counters are shared across tests, so any test that checks ids sets
 * the counter first.
 */
package com.ixbeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    /**
     * With a title, the extras carry "title" and "body" and make a notification message. With a
     * null title only "key" is put, and RemoteMessage treats a message with neither field as
     * data-only.
     */
    private static void deliver(Class<? extends Service> service, String title, String body) {
        Intent message = new Intent(RuntimeEnvironment.getApplication(), service);
        if (title != null) {
            message.putExtra("title", title).putExtra("body", body);
        } else {
            message.putExtra("key", "value");
        }
        // startCommand hands this intent to onStartCommand, which is where the message is
        // delivered; create() has to run before it.
        Robolectric.buildService(service, message).create().startCommand(0, 1);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void eachMessageWithANotificationPostsOneUnderANewId() throws Exception {
        Object[][] services = {
                {MyFirebaseMessagingService.class, MainActivity.class},
                {com.melvotec.MyFirebaseMessagingService.class, com.melvotec.MainActivity.class}};
        for (Object[] service : services) {
            // Clearing before each service means the count of 2 below covers only that service's
            // own posts.
            RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).cancelAll();
            // The counters are static and carry over between services and tests. Starting both at
            // 1 puts the first post under id 1 and the second under id 2.
            MyFirebaseMessagingService.NOTIFICATION_ID = 1;
            com.melvotec.MyFirebaseMessagingService.NOTIFICATION_ID = 1;
            @SuppressWarnings("unchecked")
            Class<? extends Service> serviceClass = (Class<? extends Service>) service[0];
            deliver(serviceClass, "Offer", "New bundles");
            deliver(serviceClass, "Second", "Another");

            assertEquals(2, notifications().size());
            Notification first = notifications().getNotification(1);
            assertEquals("Offer", first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("New bundles", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals(R.drawable.ic_lancher, first.icon);
            Intent tap = shadowOf(first.contentIntent).getSavedIntent();
            assertEquals(((Class<?>) service[1]).getName(), tap.getComponent().getClassName());
            // The second message was posted under id 2, so each post uses the current id and the
            // counter then moves on.
            assertEquals("Second", notifications().getNotification(2).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            // tapping one notification leaves the other's tap intent usable
            first.contentIntent.send();
            // send() throws PendingIntent.CanceledException for a cancelled intent, so the test
            // fails if sending the first intent left the second one unusable.
            notifications().getNotification(2).contentIntent.send();
        }
    }

    @Test
    public void aDataOnlyMessagePostsNothing() {
        deliver(MyFirebaseMessagingService.class, null, null);
        deliver(com.melvotec.MyFirebaseMessagingService.class, null, null);
        assertEquals(0, notifications().size());
    }

    @Test
    public void theNotificationIdWrapsToZeroPastTwoToTheThirty() {
        // 1073741825 is 2^30 + 1. The service must post this message under id 0 and leave the
        // counter at 1, so an id past 2^30 restarts at 0 and then advances as usual.
        MyFirebaseMessagingService.NOTIFICATION_ID = 1073741825;
        deliver(MyFirebaseMessagingService.class, "Offer", "New bundles");
        assertEquals("Offer", notifications().getNotification(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(1, MyFirebaseMessagingService.NOTIFICATION_ID);
    }

    @Test
    public void eachTokenServiceLogsTheInstallsToken() {
        Robolectric.buildService(GettingDeviceTokenService.class).create().startCommand(0, 1);
        Robolectric.buildService(com.melvotec.GettingDeviceTokenService.class).create().startCommand(0, 1);
        // getToken makes its UUID once and returns the same one afterwards, so this value matches
        // what both services logged.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(2, ShadowLog.getLogsForTag("Device Token:").size());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Device Token:")) {
            assertEquals(token, item.msg);
        }
        assertTrue(token.length() > 0);
    }
}
