/*
 * Declares a realmGet$ and realmSet$ pair for each int field of a stored dashboard record, from id
 * through the sent, pending, followed, registerd, starred and attendee counts, through which Realm
 * reads and writes those fields.
 */
package io.realm;

public interface DashboardDetailsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$allCount();
    public void realmSet$allCount(int value);
    public int realmGet$contributedCount();
    public void realmSet$contributedCount(int value);
    public int realmGet$sentCount();
    public void realmSet$sentCount(int value);
    public int realmGet$pendingCount();
    public void realmSet$pendingCount(int value);
    public int realmGet$profileBookmark();
    public void realmSet$profileBookmark(int value);
    public int realmGet$followedCount();
    public void realmSet$followedCount(int value);
    public int realmGet$registerdCount();
    public void realmSet$registerdCount(int value);
    public int realmGet$starredCount();
    public void realmSet$starredCount(int value);
    public int realmGet$attendeeCount();
    public void realmSet$attendeeCount(int value);
}
