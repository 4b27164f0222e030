/*
 * Stand-in for Realm's RealmObject: the base of the app classes that the stand-in Realm stores.
 * They need a no-argument constructor, as with the real Realm.
 */
package io.realm;

public abstract class RealmObject {
}
