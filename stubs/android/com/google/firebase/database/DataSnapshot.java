/*
 * Stand-in for Firebase Realtime Database's DataSnapshot: the part of the in-memory tree at one
 * location as it was when read. getValue() gives maps, lists and leaves; getValue(Class) maps the
 * data onto an app class through Gson, by its field names.
 */
package com.google.firebase.database;

public class DataSnapshot {

    private final DatabaseReference mRef;
    private final Object mNode;

    DataSnapshot(DatabaseReference ref, Object node) {
        mRef = ref;
        mNode = node;
    }

    public String getKey() {
        return mRef.getKey();
    }

    public DatabaseReference getRef() {
        return mRef;
    }

    public boolean exists() {
        return mNode != null;
    }

    public DataSnapshot child(String path) {
        DatabaseReference ref = mRef.child(path);
        return new DataSnapshot(ref, FirebaseDatabase.get(mNode, ref.mPath, mRef.mPath.length));
    }

    public Object getValue() {
        return FirebaseDatabase.toPlain(mNode);
    }

    public <T> T getValue(Class<T> valueType) {
        return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(getValue()), valueType);
    }
}
