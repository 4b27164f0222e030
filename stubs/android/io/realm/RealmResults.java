/*
 * Stand-in for Realm's RealmResults: the stored objects a RealmQuery found, as a read-only list.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm mRealm;
    private final List<E> mObjects;

    RealmResults(Realm realm, List<E> objects) {
        mRealm = realm;
        mObjects = objects;
    }

    @Override
    public E get(int index) {
        return mObjects.get(index);
    }

    @Override
    public int size() {
        return mObjects.size();
    }

    /** Deletes these objects from the store; the results are then empty. */
    public void deleteAllFromRealm() {
        mRealm.delete(mObjects);
        mObjects.clear();
    }
}
