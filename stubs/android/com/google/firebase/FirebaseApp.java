/*
 * Stand-in for Firebase's FirebaseApp: the one app of this process, which FirebaseDatabase takes.
 * It carries no settings, as the stand-in database is in memory.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static final FirebaseApp DEFAULT_APP = new FirebaseApp();

    public static FirebaseApp initializeApp(Context context) {
        return DEFAULT_APP;
    }
}
