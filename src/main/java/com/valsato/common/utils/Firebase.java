package com.valsato.common.utils;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * The app's Firebase project, whose database holds the chats, discussions and check-ins.
 */
public class Firebase {

    public static FirebaseApp getInstance(Context context) {
        return FirebaseApp.initializeApp(context);
    }
}
