/*
 * Gson model that extends BaseResponse with one speaker's details, a count and list of user
 * interests, and schedule entries, all read directly from JSON with no Parcelable support.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpeakerData extends BaseResponse {

    @SerializedName("speaker")
    @Expose
    private SpeakerDataDetail speaker;
    /**
     * Nothing here ties userInterestCount to the size of userInterest; each holds what the JSON
     * sent.
     */
    @SerializedName("userInterestCount")
    @Expose
    private int userInterestCount;
    @SerializedName("userInterest")
    @Expose
    private List<UserInterest> userInterest = null;
    /**
     * The JSON key schedule fills the field eventDetail. The accessors follow the field name while
     * the key stays schedule, so renaming the field does not change the mapping.
     */
    @SerializedName("schedule")
    @Expose
    private List<SpeakerScheduleData> eventDetail = null;

    public SpeakerDataDetail getSpeaker() {
        return speaker;
    }

    public void setSpeaker(SpeakerDataDetail speaker) {
        this.speaker = speaker;
    }

    public int getUserInterestCount() {
        return userInterestCount;
    }

    public void setUserInterestCount(int userInterestCount) {
        this.userInterestCount = userInterestCount;
    }

    public List<UserInterest> getUserInterest() {
        return userInterest;
    }

    public void setUserInterest(List<UserInterest> userInterest) {
        this.userInterest = userInterest;
    }

    public List<SpeakerScheduleData> getEventDetail() {
        return eventDetail;
    }

    public void setEventDetail(List<SpeakerScheduleData> eventDetail) {
        this.eventDetail = eventDetail;
    }
}
