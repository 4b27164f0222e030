/*
 * Stand-in for Firebase Realtime Database's FirebaseDatabase: one in-memory JSON tree shared by the
 * whole process takes the place of the hosted database. A write swaps in new branches (the old ones
 * are never changed, so snapshots stay as they were read), then every listener whose location sees
 * a change is told of it on the main thread, as the real client does.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class FirebaseDatabase {

    static final Gson GSON = new Gson();

    /** Children are ordered as the real database orders keys: integer keys first, by value, then the rest. */
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            // Only keys of up to nine digits count as integers here, so a ten-digit key within the
            // 32-bit range sorts as a string, where Firebase would sort it with the numbers.
            boolean aInt = a.matches("0|-?[1-9][0-9]{0,8}");
            boolean bInt = b.matches("0|-?[1-9][0-9]{0,8}");
            if (aInt && bInt) {
                return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
            }
            return aInt ? -1 : bInt ? 1 : a.compareTo(b);
        }
    };

    private static FirebaseDatabase sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> mRegistrations = new ArrayList<>();
    /** null, a leaf (String, Long, Double, Boolean) or a SortedMap of children; never empty, never changed in place. */
    private Object mRoot;

    /**
     * Ignores the app and always hands back the one process-wide tree, where Firebase keeps a
     * database per FirebaseApp.
     */
    public static synchronized FirebaseDatabase getInstance(FirebaseApp app) {
        if (sInstance == null) {
            sInstance = new FirebaseDatabase();
        }
        return sInstance;
    }

    /** Forgets the whole tree and every listener; for tests, which share one process. */
    public static synchronized void reset() {
        sInstance = null;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    /**
     * The completion listener is always told of success with a null error, where the hosted
     * database can report a failed or denied write.
     */
    synchronized void write(Map<DatabaseReference, Object> values, final DatabaseReference.CompletionListener listener,
                            final DatabaseReference ref) {
        Object before = mRoot;
        for (Map.Entry<DatabaseReference, Object> value : values.entrySet()) {
            mRoot = put(mRoot, value.getKey().mPath, 0, toTree(GSON.toJsonTree(value.getValue())));
        }
        for (Registration registration : mRegistrations) {
            String[] path = registration.mRef.mPath;
            registration.changed(get(before, path, 0), get(mRoot, path, 0));
        }
        if (listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(null, ref);
                }
            });
        }
    }

    synchronized void addListener(DatabaseReference ref, ValueEventListener valueListener, ChildEventListener childListener) {
        Registration registration = new Registration(ref, valueListener, childListener);
        mRegistrations.add(registration);
        Object current = get(mRoot, ref.mPath, 0);
        if (valueListener != null) {
            registration.post(new DataSnapshot(ref, current), null, null);
        } else {
            registration.changed(null, current);
        }
    }

    synchronized void readOnce(final DatabaseReference ref, final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(ref, get(mRoot, ref.mPath, 0));
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    /**
     * Runs the handler once, at once on the calling thread, and always reports it committed;
     * Firebase may call doTransaction more than once, retrying when the stored value changed, and
     * reports an aborted transaction as not committed.
     */
    synchronized void transact(final DatabaseReference ref, final Transaction.Handler handler) {
        final Transaction.Result result = handler.doTransaction(new MutableData(toPlain(get(mRoot, ref.mPath, 0))));
        write(Collections.<DatabaseReference, Object>singletonMap(ref, result.mData.getValue()), null, ref);
        final DataSnapshot snapshot = new DataSnapshot(ref, get(mRoot, ref.mPath, 0));
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onComplete(null, true, snapshot);
            }
        });
    }

    synchronized void removeListener(DatabaseReference ref, Object listener) {
        for (Registration registration : new ArrayList<>(mRegistrations)) {
            if ((registration.mValueListener == listener || registration.mChildListener == listener)
                    && Arrays.equals(registration.mRef.mPath, ref.mPath)) {
                registration.mActive = false;
                mRegistrations.remove(registration);
            }
        }
    }

    static Object get(Object node, String[] path, int from) {
        for (int i = from; i < path.length && node != null; i++) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(path[i]) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] path, int index, Object value) {
        if (index == path.length) {
            return value;
        }
        SortedMap<String, Object> children = node instanceof Map
                ? new TreeMap<>((SortedMap<String, Object>) node) : new TreeMap<String, Object>(KEY_ORDER);
        Object child = put(children.get(path[index]), path, index + 1, value);
        if (child == null) {
            children.remove(path[index]);
        } else {
            children.put(path[index], child);
        }
        return children.isEmpty() ? null : children;
    }

    /** Turns Gson's view of a written value into tree form: whole numbers become Long, arrays keyed "0", "1", ... */
    private static Object toTree(JsonElement element) {
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isString()) {
                return primitive.getAsString();
            }
            Number number = primitive.getAsNumber();
            double asDouble = number.doubleValue();
            long asLong = number.longValue();
            return asDouble == asLong ? (Object) asLong : (Object) asDouble;
        }
        SortedMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (element.isJsonArray()) {
            int index = 0;
            for (JsonElement item : element.getAsJsonArray()) {
                putChild(children, String.valueOf(index++), toTree(item));
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                putChild(children, entry.getKey(), toTree(entry.getValue()));
            }
        }
        return children.isEmpty() ? null : children;
    }

    private static void putChild(Map<String, Object> children, String key, Object value) {
        if (value != null) {
            children.put(key, value);
        }
    }

    /** The tree as DataSnapshot.getValue() gives it: maps, lists (children keyed 0..n-1) and leaves, all fresh copies. */
    static Object toPlain(Object node) {
        // A list only when the keys are exactly 0..n-1, else a map; Firebase also gives a list,
        // with nulls in the gaps, when integer keys fill more than half the range up to the
        // largest.
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> children = (Map<?, ?>) node;
        int index = 0;
        boolean isList = true;
        for (Object key : children.keySet()) {
            isList &= key.equals(String.valueOf(index++));
        }
        if (isList) {
            List<Object> list = new ArrayList<>();
            for (Object child : children.values()) {
                list.add(toPlain(child));
            }
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> child : children.entrySet()) {
            map.put((String) child.getKey(), toPlain(child.getValue()));
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
    }

    /** A listener at one location; its events are posted to the main thread and dropped once it is removed. */
    private final class Registration {
        final DatabaseReference mRef;
        final ValueEventListener mValueListener;
        final ChildEventListener mChildListener;
        volatile boolean mActive = true;

        Registration(DatabaseReference ref, ValueEventListener valueListener, ChildEventListener childListener) {
            mRef = ref;
            mValueListener = valueListener;
            mChildListener = childListener;
        }

        void changed(Object before, Object after) {
            if (before == null ? after == null : before.equals(after)) {
                return;
            }
            if (mValueListener != null) {
                post(new DataSnapshot(mRef, after), null, null);
                return;
            }
            Map<String, Object> old = children(before);
            Map<String, Object> now = children(after);
            for (Map.Entry<String, Object> child : old.entrySet()) {
                if (!now.containsKey(child.getKey())) {
                    post(new DataSnapshot(mRef.child(child.getKey()), child.getValue()), "removed", null);
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> child : now.entrySet()) {
                if (!old.containsKey(child.getKey())) {
                    post(new DataSnapshot(mRef.child(child.getKey()), child.getValue()), "added", previous);
                }
                previous = child.getKey();
            }
            previous = null;
            for (Map.Entry<String, Object> child : now.entrySet()) {
                Object was = old.get(child.getKey());
                if (was != null && !was.equals(child.getValue())) {
                    post(new DataSnapshot(mRef.child(child.getKey()), child.getValue()), "changed", previous);
                }
                previous = child.getKey();
            }
        }

        void post(final DataSnapshot snapshot, final String childEvent, final String previousChildName) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mActive) {
                        return;
                    }
                    if (childEvent == null) {
                        mValueListener.onDataChange(snapshot);
                    } else if (childEvent.equals("added")) {
                        mChildListener.onChildAdded(snapshot, previousChildName);
                    } else if (childEvent.equals("changed")) {
                        mChildListener.onChildChanged(snapshot, previousChildName);
                    } else {
                        mChildListener.onChildRemoved(snapshot);
                    }
                }
            });
        }
    }
}
