// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Messaging, not
// served here): a plain Service base class. Nothing connects to a push server; messages and tokens
// reach a subclass only when someone calls onMessageReceived or onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class FirebaseMessagingService extends Service {
    private static final String TAG = "FirebaseMessaging";

    public void onMessageReceived(RemoteMessage message) {
        Log.d(TAG, "message from " + message.getFrom());
    }

    public void onNewToken(String token) {
        Log.d(TAG, "new token");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
