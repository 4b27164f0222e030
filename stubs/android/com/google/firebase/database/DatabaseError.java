/*
 * Stand-in for Firebase Realtime Database's DatabaseError. The in-memory tree never fails, so none
 * is ever made; it exists for the listener signatures.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String mMessage;

    DatabaseError(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
