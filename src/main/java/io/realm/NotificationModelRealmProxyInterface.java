/*
 * Declares realmGet$ and realmSet$ accessors for a stored notification's int id and status and its
 * message, title and date-time strings.
 */
package io.realm;

public interface NotificationModelRealmProxyInterface {
    public int realmGet$mId();
    public void realmSet$mId(int value);
    public String realmGet$mMessage();
    public void realmSet$mMessage(String value);
    public String realmGet$mTitle();
    public void realmSet$mTitle(String value);
    public String realmGet$mDateTime();
    public void realmSet$mDateTime(String value);
    public int realmGet$mStatus();
    public void realmSet$mStatus(int value);
}
