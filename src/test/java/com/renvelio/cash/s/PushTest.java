/*
 * Drives the app's Firebase messaging service directly under Robolectric. The first two tests
 * check what a received message turns into: one notification on the app's default channel whose
 * tap opens the splash, or nothing at all when the message carries no data. The third calls
 * onNewToken from a plain thread, as the push library does, and checks that MainActivity stores
 * the token in shared preferences about four seconds later.
 */
package com.renvelio.cash.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.renvelio.cash.MainActivity;
import com.renvelio.cash.view.OpenAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.util.SharedPrefsUtils;
import stubserver.StubServer;
import support.Screens;
import support.TestServer;

/**
 * Push messages: a data message becomes a notification that opens the splash, and a new device
 * token reaches MainActivity, which keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static final StubServer server = TestServer.get();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's NotificationManager records every notification posted, and the tests read them
     * back from it.
     */
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void dataMessageShowsANotificationThatOpensTheSplash() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The notification's title and text are taken from the data entries "title" and "body".
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "Loan approved").addData("body", "Your money is on its way").build());

        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        // The notification must name the app's default channel.
        assertEquals("renvelio_cash_default", notification.getChannelId());
        assertEquals("Loan approved", shadowOf(notification).getContentTitle());
        assertEquals("Your money is on its way", shadowOf(notification).getContentText());
        // Android 12+ refuses a PendingIntent that names no mutability.
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        // Sending the content intent is what a tap does; Robolectric records the activity start it
        // makes instead of opening the activity.
        notification.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(OpenAppActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void messageWithoutDataShowsNothing() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A message with no data entries at all.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").build());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void newTokenFromThePushThreadIsKeptByMainActivity() throws Exception {
        MainActivity main = (MainActivity) Screens.start(new Intent(app, MainActivity.class));
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // An exception on the worker thread would not fail the test by itself, so it is caught
        // here and asserted after join.
        Throwable[] failure = new Throwable[1];
        // The push service calls onNewToken on a worker thread of its own, which has no Looper.
        Thread worker = new Thread(() -> service.onNewToken("device-token-1"));
        worker.setUncaughtExceptionHandler((thread, e) -> failure[0] = e);
        worker.start();
        worker.join();
        // Passing means onNewToken did not throw, even though its thread has no Looper.
        assertEquals(null, failure[0]);

        Screens.pass(Duration.ofMillis(3900));
        // 3.9 seconds after the token the preference is still empty; 0.2 seconds later, 4.1 in
        // all, it holds the token, so the store happens after a delay of about four seconds.
        assertEquals("", SharedPrefsUtils.get(main, "pushToken", ""));
        Screens.pass(Duration.ofMillis(200));
        assertEquals("device-token-1", SharedPrefsUtils.get(main, "pushToken", ""));
    }
}
