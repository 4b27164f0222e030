/*
 * Stand-in for Realm's Realm (its Android native library can't load on the JVM): an in-memory store
 * per database file, kept for the process, so a new files directory (a fresh install) starts empty.
 * Objects are stored as copies; copyToRealmOrUpdate replaces by the @PrimaryKey field and
 * copyFromRealm hands out detached copies. An async transaction runs later on the main thread in an
 * instance of its own; its OnSuccess or OnError is called after it unless the caller's instance was
 * closed first (with no OnError, its error is thrown). A closed instance refuses to be used.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance wraps the shared store kept in STORES for its path, so all instances for one path
 * see the same objects.
 */
public class Realm {

    private static final Map<String, Map<Class<?>, List<RealmObject>>> STORES = new HashMap<>();
    static File sFilesDir;
    private static RealmConfiguration sDefaultConfiguration;

    private final Map<Class<?>, List<RealmObject>> mStore;
    private boolean mClosed;

    private Realm(Map<Class<?>, List<RealmObject>> store) {
        mStore = store;
    }

    public static void init(Context context) {
        sFilesDir = context.getFilesDir();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        sDefaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        synchronized (STORES) {
            // Only setDefaultConfiguration sets sDefaultConfiguration, so without it this throws
            // NullPointerException, unlike Realm, whose init already sets a default configuration.
            Map<Class<?>, List<RealmObject>> store = STORES.get(sDefaultConfiguration.mPath);
            if (store == null) {
                store = new HashMap<>();
                STORES.put(sDefaultConfiguration.mPath, store);
            }
            return new Realm(store);
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (mStore) {
            // A transaction that throws keeps the changes it made before throwing, unlike Realm,
            // which cancels the transaction.
            transaction.execute(this);
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        checkOpen();
        // Realm runs an async transaction on a background thread; here it runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    new Realm(mStore).executeTransaction(transaction);
                } catch (RuntimeException e) {
                    if (onError == null) {
                        throw e;
                    }
                    if (!mClosed) {
                        onError.onError(e);
                    }
                    return;
                }
                if (onSuccess != null && !mClosed) {
                    onSuccess.onSuccess();
                }
            }
        });
    }

    public void close() {
        mClosed = true;
    }

    private void checkOpen() {
        if (mClosed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    /**
     * Works outside a transaction and on a closed instance, unlike Realm, which throws
     * IllegalStateException in both cases.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        E copy = copy(object);
        List<RealmObject> objects = objects(object.getClass());
        Field primaryKey = null;
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                primaryKey = field;
            }
        }
        // A class with no @PrimaryKey field is simply added, unlike Realm, which throws
        // IllegalArgumentException.
        for (int i = 0; primaryKey != null && i < objects.size(); i++) {
            if (get(primaryKey, objects.get(i)).equals(get(primaryKey, copy))) {
                objects.set(i, copy);
                return copy;
            }
        }
        objects.add(copy);
        return copy;
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        return copy(object);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, new ArrayList<>((List<E>) objects(clazz)));
    }

    public void deleteAll() {
        mStore.clear();
    }

    void delete(List<? extends RealmObject> deleted) {
        for (RealmObject object : deleted) {
            List<RealmObject> objects = objects(object.getClass());
            for (int i = 0; i < objects.size(); i++) {
                if (objects.get(i) == object) {
                    objects.remove(i);
                    break;
                }
            }
        }
    }

    private List<RealmObject> objects(Class<?> clazz) {
        List<RealmObject> objects = mStore.get(clazz);
        if (objects == null) {
            objects = new ArrayList<>();
            mStore.put(clazz, objects);
        }
        return objects;
    }

    /** A copy of the object's fields, with the RealmObjects in it (alone or in a List) copied too. */
    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                if (value instanceof RealmObject) {
                    value = copy(value);
                } else if (value instanceof List) {
                    List<Object> list = new ArrayList<>();
                    for (Object item : (List<?>) value) {
                        list.add(item instanceof RealmObject ? copy(item) : item);
                    }
                    value = list;
                }
                field.set(copy, value);
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The instance fields of the class and of its superclasses below RealmObject, made accessible. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
