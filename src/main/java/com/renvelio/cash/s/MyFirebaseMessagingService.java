/*
 * Turns incoming push messages into system notifications and relays refreshed push tokens over
 * EventBus. onMessageReceived takes the title and body from the notification block if present,
 * else from the "title" and "body" data keys, and hands them to sendNotification. sendNotification
 * builds a notification whose tap opens OpenAppActivity.
 */
package com.renvelio.cash.s;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.OpenAppActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import p1.TokenEvent;

import androidx.core.app.NotificationCompat;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Any exception while reading the message or posting the notification is printed and
        // swallowed.
        try {
            // A message with an empty data map is ignored even when it carries a notification
            // block.
            if (remoteMessage.getData().size() > 0) {
                String title = null;
                String content = null;
                Map<String, String> data = remoteMessage.getData();
                RemoteMessage.Notification notification = remoteMessage.getNotification();
                if (notification != null) {
                    title = notification.getTitle();
                    content = notification.getBody();
                } else if (data != null) {
                    title = data.get("title");
                    content = data.get("body");
                }
                sendNotification(title, content);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onNewToken(String token) {
        // The token event goes out 4000 ms later, not right away, from the main thread: this
        // method runs on a worker thread of the push service, which has no Looper of its own.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
               EventBus.getDefault().post(new TokenEvent(token));
            }
        },4000);
    }

    public final void sendNotification(String title, String content) {

        Intent intent = new Intent(this, OpenAppActivity.class);
        // CLEAR_TOP brings an already running OpenAppActivity forward and closes the activities
        // above it in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT means the tap intent can fire only once. It is marked
        // immutable so the system cannot fill in its contents.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // A null or empty title becomes "", while content is passed on unchanged.
        if(TextUtils.isEmpty(title)){
            title = "";
        }
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String channelId = getString(R.string.default_notification_channel_id);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.app_logo)
                        .setContentTitle(title).setContentText(content).setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The id is the current time in whole seconds, so 12,345,678 ms and 12,345,999 ms both
        // give 12,345. A second message within the same second replaces the first instead of
        // stacking.
        notificationManager.notify((int) (System.currentTimeMillis() / 1000) /* ID of notification */, notificationBuilder.build());
    }
}
