/*
 * Stand-in for Firebase's FirebaseInstanceIdService: the service the app extends to hear of a new
 * push token. The stand-in token never changes, so onTokenRefresh is only called by whoever wants it.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
