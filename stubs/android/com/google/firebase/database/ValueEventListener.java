/*
 * Stand-in for Firebase Realtime Database's ValueEventListener: told, on the main thread, of the
 * data at its location when added and after each change.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
