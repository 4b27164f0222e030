/*
 * Stand-in for Realm's RealmQuery: filters and sorts the stored objects of one class by their Java
 * field names (e.g. "mId").
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Narrows and reorders a snapshot of one class's stored objects in place, so each call changes
 * this query.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm mRealm;
    private final List<E> mObjects;

    RealmQuery(Realm realm, List<E> objects) {
        mRealm = realm;
        mObjects = objects;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        for (Iterator<E> iterator = mObjects.iterator(); iterator.hasNext(); ) {
            E object = iterator.next();
            // A null value throws NullPointerException here, unlike Realm, where it matches
            // objects whose field is null.
            if (!value.equals(Realm.get(field(object, fieldName), object))) {
                iterator.remove();
            }
        }
        return this;
    }

    public RealmQuery<E> sort(final String fieldName, final Sort sortOrder) {
        Collections.sort(mObjects, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E a, E b) {
                int order = ((Comparable<Object>) Realm.get(field(a, fieldName), a))
                        .compareTo(Realm.get(field(b, fieldName), b));
                return sortOrder == Sort.ASCENDING ? order : -order;
            }
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(mRealm, new ArrayList<>(mObjects));
    }

    public E findFirst() {
        return mObjects.isEmpty() ? null : mObjects.get(0);
    }

    private static Field field(Object object, String fieldName) {
        for (Field field : Realm.fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getName());
    }
}
