/*
 * Stores the user dashboard's counters as a Realm object, so they can be kept in the local
 * database as well as parsed by Gson from the response. The counters are plain ints: event counts
 * (attended, followed, registered, contributed), business card counts (all, pending, sent,
 * starred) and a bookmarked speaker count. Any key missing from the JSON leaves its counter at 0.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DashboardDetails extends RealmObject {
    /**
     * Unlike the counters, this Realm primary key has no Gson annotations. Realm requires its
     * value to be unique among stored DashboardDetails objects, so each id identifies one stored
     * dashboard.
     */
    @PrimaryKey
    private int id;

    /**
     * Field names differ from their JSON keys: attendedEventCount fills attendeeCount,
     * followedEventCount fills followedCount and registeredEventCount fills registerdCount.
     */
    @SerializedName("attendedEventCount")
    @Expose
    private int attendeeCount;
    @SerializedName("followedEventCount")
    @Expose
    private int followedCount;
    @SerializedName("registeredEventCount")
    @Expose
    private int registerdCount;
    /**
     * This is the only snake_case key among the counters, so the server must send
     * contributed_count exactly.
     */
    @SerializedName("contributed_count")
    @Expose
    private int contributedCount;

    /**
     * The business card counters map from keys ending in BusinessCardCount;
     * staredBusinessCardCount fills starredCount and bookmarkedSpeakerCount fills profileBookmark.
     */
    @SerializedName("allBusinessCardCount")
    @Expose
    private int allCount;
    @SerializedName("pendingBusinessCardCount")
    @Expose
    private int pendingCount;
    @SerializedName("sentBusinessCardCount")
    @Expose
    private int sentCount;
    @SerializedName("staredBusinessCardCount")
    @Expose
    private int starredCount;
    @SerializedName("bookmarkedSpeakerCount")
    @Expose
    private int profileBookmark;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public DashboardDetails() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAttendeeCount() {
        return attendeeCount;
    }

    public void setAttendeeCount(int attendeeCount) {
        this.attendeeCount = attendeeCount;
    }

    public int getFollowedCount() {
        return followedCount;
    }

    public void setFollowedCount(int followedCount) {
        this.followedCount = followedCount;
    }

    public int getRegisterdCount() {
        return registerdCount;
    }

    public void setRegisterdCount(int registerdCount) {
        this.registerdCount = registerdCount;
    }

    public int getContributedCount() {
        return contributedCount;
    }

    public void setContributedCount(int contributedCount) {
        this.contributedCount = contributedCount;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public int getSentCount() {
        return sentCount;
    }

    public void setSentCount(int sentCount) {
        this.sentCount = sentCount;
    }

    public int getStarredCount() {
        return starredCount;
    }

    public void setStarredCount(int starredCount) {
        this.starredCount = starredCount;
    }

    public int getProfileBookmark() {
        return profileBookmark;
    }

    public void setProfileBookmark(int profileBookmark) {
        this.profileBookmark = profileBookmark;
    }
}
