/*
 * Stand-in for Firebase Realtime Database's Transaction: a handler that changes the data at one
 * location from what it is (DatabaseReference.runTransaction), and the result that it gives.
 */
package com.google.firebase.database;

public class Transaction {

    public static Result success(MutableData resultData) {
        return new Result(resultData);
    }

    /** What doTransaction hands back: the data to write. */
    public static class Result {
        final MutableData mData;

        Result(MutableData data) {
            mData = data;
        }
    }

    public interface Handler {

        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }
}
