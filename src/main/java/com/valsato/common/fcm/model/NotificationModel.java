/*
 * A push notification kept in Realm so that NotificationActivity can list it: its id, title,
 * message, the date and time it arrived and its action status.
 */
package com.valsato.common.fcm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NotificationModel extends RealmObject {
    @PrimaryKey
    private int mId;
    private String mMessage;
    private String mTitle;
    private String mDateTime;
    private int mStatus;

    public NotificationModel() {
    }

    public NotificationModel(int id, String title, String message, String dateTime, int status) {
        mId = id;
        mTitle = title;
        mMessage = message;
        mDateTime = dateTime;
        mStatus = status;
    }

    /**
     * A detached copy of a stored notification.
     */
    public NotificationModel(NotificationModel model) {
        this(model.getmId(), model.getmTitle(), model.getmMessage(), model.getmDateTime(), model.getmStatus());
    }

    public int getmId() {
        return mId;
    }

    public String getmMessage() {
        return mMessage;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmDateTime() {
        return mDateTime;
    }

    public int getmStatus() {
        return mStatus;
    }
}
