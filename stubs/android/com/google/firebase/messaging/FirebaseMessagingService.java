/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the service the app extends to
 * receive push messages. Nothing pushes here; a message arrives when onMessageReceived is called
 * with a RemoteMessage.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
