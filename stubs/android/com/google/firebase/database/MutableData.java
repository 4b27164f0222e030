/*
 * Stand-in for Firebase Realtime Database's MutableData: the data at a transaction's location,
 * which its handler reads (as DataSnapshot.getValue() gives it) and replaces.
 */
package com.google.firebase.database;

public class MutableData {

    private Object mValue;

    MutableData(Object value) {
        mValue = value;
    }

    public Object getValue() {
        return mValue;
    }

    public void setValue(Object value) {
        mValue = value;
    }
}
