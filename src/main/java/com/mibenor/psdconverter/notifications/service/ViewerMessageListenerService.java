/*
 * Receives Firebase Cloud Messaging messages and registration tokens. For each message,
 * NotificationHelper turns the data map into a Bundle. The title and body from the notification
 * part are then copied into that Bundle under "notificationTitle" and "notText". sendNotification
 * uses the Bundle to build and post a system notification whose tap intent carries it.
 * Dependencies are filled from the app component in the constructor, so they are in place before
 * Firebase calls any callback. New tokens are saved in preferences under "notificationToken".
 */
package com.mibenor.psdconverter.notifications.service;

import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

import unnamed.AnalyticsEvents;
import unnamed.AppPreferences;
import unnamed.Logger;
import unnamed.NotificationHelper;

public class ViewerMessageListenerService extends FirebaseMessagingService {
    public static final String TAG = "ViewerMessageListenerService";

    @Inject
    NotificationHelper notificationHelper;
    @Inject
    AppPreferences prefs;

    public ViewerMessageListenerService() {
        // Injection runs inside the constructor, so AppClass.getComponent() must already be usable
        // when the system creates this service.
        AppClass.getComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.info(TAG, "From: " + remoteMessage.getFrom());

        AnalyticsEvents.logNotification("RecAppForeground");

        // this data contains the values passed via FCM API call
        Bundle bundle = notificationHelper.convertToBundle(remoteMessage.getData());
        // When convertToBundle returns null, the message is only logged and counted, and no
        // notification is shown.
        if (bundle != null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            // Title and body from the notification part win over the data keys "title" and
            // "content". sendNotification reads those data keys only when these two values are
            // empty or absent.
            if (notification != null) {
                String notificationTitle = notification.getTitle();
                String notificationText = notification.getBody();
                bundle.putString("notificationTitle", notificationTitle);
                bundle.putString("notText", notificationText);
            }

            sendNotification(bundle);

        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.info("Token : ", "received");
        // If prefs was never injected, the token is logged but not stored.
        if (prefs != null) {
            prefs.putStringPref("notificationToken", token);
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param bundle FCM message body received.
     */
    public final void sendNotification(Bundle bundle) {
        Logger.debug("sendNotification : ", "start");
        // A message without a "type" entry uses "4". The value only chooses what
        // getNotificationManager returns.
        String type = bundle.getString("type", "4");
        String channelId = getString(R.string.default_notification_channel_id);

        String contentTitle = bundle.getString("notificationTitle", "");
        // fall back to the "title" key when no notification title was given
        if (TextUtils.isEmpty(contentTitle)) {
            contentTitle = bundle.getString("title", "");
        }
        String contentText = bundle.getString("notText", "");
        if (TextUtils.isEmpty(contentText)) {
            // fall back to the "content" key when no notification text was given
            contentText = bundle.getString("content", "");
        }


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.psd_converter)
                        .setContentTitle(contentTitle)
                        .setContentText(contentText)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(NotificationHelper.createPendingIntent(this, bundle));

        // The id is fixed at 12345, so each new notification replaces any earlier one from this
        // service that is still shown, instead of stacking.
        NotificationHelper.getNotificationManager(this, type).notify(12345, notificationBuilder.build());
        Logger.debug("sendNotification : ", "end");
    }
}
