/*
 * Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-memory tree
 * kept by FirebaseDatabase in this process. Writes and listeners go to that tree; push() makes
 * unique keys that sort in the order they were made.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    /** Key characters in ascending ASCII order, so that keys compare as the numbers they encode. */
    private static final String KEY_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static int sPushCount;

    final FirebaseDatabase mDatabase;
    final String[] mPath;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        mDatabase = database;
        mPath = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> path = new ArrayList<>(Arrays.asList(mPath));
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                path.add(segment);
            }
        }
        return new DatabaseReference(mDatabase, path.toArray(new String[0]));
    }

    /** A child at a new key: 8 characters of the time in ms, then 4 of a counter of this process. Nothing is written. */
    public DatabaseReference push() {
        long number;
        synchronized (DatabaseReference.class) {
            number = sPushCount++;
        }
        char[] key = new char[12];
        encode(key, 0, 8, System.currentTimeMillis());
        encode(key, 8, 4, number);
        return child(new String(key));
    }

    private static void encode(char[] key, int start, int length, long value) {
        for (int i = start + length - 1; i >= start; i--) {
            key[i] = KEY_CHARS.charAt((int) (value & 63));
            value >>>= 6;
        }
    }

    public String getKey() {
        return mPath.length == 0 ? null : mPath[mPath.length - 1];
    }

    public void setValue(Object value) {
        mDatabase.write(Collections.<DatabaseReference, Object>singletonMap(this, value), null, this);
    }

    public void removeValue() {
        setValue(null);
    }

    public void updateChildren(Map<String, Object> update) {
        updateChildren(update, null);
    }

    /** Writes each value at its path (relative to this location, may hold "/") in one step. */
    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        Map<DatabaseReference, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            values.put(child(entry.getKey()), entry.getValue());
        }
        mDatabase.write(values, listener, this);
    }

    /** Changes the data here by the handler in one step, so that no other write comes between. */
    public void runTransaction(Transaction.Handler handler) {
        mDatabase.transact(this, handler);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        mDatabase.addListener(this, listener, null);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        mDatabase.readOnce(this, listener);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        mDatabase.addListener(this, null, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        mDatabase.removeListener(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        mDatabase.removeListener(this, listener);
    }

    /** Nothing to do: the whole tree is always in memory. */
    public void keepSynced(boolean keepSynced) {
    }

    public interface CompletionListener {
        void onComplete(DatabaseError databaseError, DatabaseReference databaseReference);
    }
}
