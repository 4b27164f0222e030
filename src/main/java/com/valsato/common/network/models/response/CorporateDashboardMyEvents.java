/*
 * Gson model of dashboard counters for one user profile. It holds event counts by role (organiser,
 * exhibitor, creator) and business card counts (all, pending, stared). It is a plain holder with
 * no Parcelable support and no logic; every value comes straight from the JSON key named in its
 * annotation.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CorporateDashboardMyEvents {
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Each count is an int and falls back to 0 when its key is missing, so a 0 cannot tell an
     * absent key from a real zero.
     */
    @SerializedName("eventsAsOrganiserCount")
    @Expose
    private int eventsAsOrganiserCount;
    @SerializedName("eventsAsExhibitorCount")
    @Expose
    private int eventsAsExhibitorCount;
    /**
     * The three business card counts are separate server values, and nothing here relates pending
     * or stared to the total.
     */
    @SerializedName("allBusinessCardCount")
    @Expose
    private int allBusinessCardCount;
    @SerializedName("pendingBusinessCardCount")
    @Expose
    private int pendingBusinessCardCount;
    @SerializedName("staredBusinessCardCount")
    @Expose
    private int staredBusinessCardCount;
    /**
     * userProfileId is separate from id; both default to 0.
     */
    @SerializedName("userProfileId")
    @Expose
    private int userProfileId;
    /**
     * The JSON key "isDeleted" maps to a field of the same name, which gives the accessor names
     * isIsDeleted and setIsDeleted. Callers must use those names.
     */
    @SerializedName("isDeleted")
    @Expose
    private boolean isDeleted;
    @SerializedName("eventsAsCreatorCount")
    @Expose
    private int eventsAsCreatorCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEventsAsOrganiserCount() {
        return eventsAsOrganiserCount;
    }

    public void setEventsAsOrganiserCount(int eventsAsOrganiserCount) {
        this.eventsAsOrganiserCount = eventsAsOrganiserCount;
    }

    public int getEventsAsExhibitorCount() {
        return eventsAsExhibitorCount;
    }

    public void setEventsAsExhibitorCount(int eventsAsExhibitorCount) {
        this.eventsAsExhibitorCount = eventsAsExhibitorCount;
    }

    public int getAllBusinessCardCount() {
        return allBusinessCardCount;
    }

    public void setAllBusinessCardCount(int allBusinessCardCount) {
        this.allBusinessCardCount = allBusinessCardCount;
    }

    public int getPendingBusinessCardCount() {
        return pendingBusinessCardCount;
    }

    public void setPendingBusinessCardCount(int pendingBusinessCardCount) {
        this.pendingBusinessCardCount = pendingBusinessCardCount;
    }

    public int getStaredBusinessCardCount() {
        return staredBusinessCardCount;
    }

    public void setStaredBusinessCardCount(int staredBusinessCardCount) {
        this.staredBusinessCardCount = staredBusinessCardCount;
    }

    public int getUserProfileId() {
        return userProfileId;
    }

    public void setUserProfileId(int userProfileId) {
        this.userProfileId = userProfileId;
    }

    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getEventsAsCreatorCount() {
        return eventsAsCreatorCount;
    }

    public void setEventsAsCreatorCount(int eventsAsCreatorCount) {
        this.eventsAsCreatorCount = eventsAsCreatorCount;
    }
}
