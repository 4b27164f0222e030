package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Details of an existing event (by id), filled in step by step by the update event screens
 */
public class UpdateEventData {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("startDate")
    private String startDate;

    @Expose
    @SerializedName("endDate")
    private String endDate;

    @Expose
    @SerializedName("startTime")
    private String startTime;

    @Expose
    @SerializedName("endTime")
    private String endTime;

    @Expose
    @SerializedName("eventType")
    private int eventType;

    @Expose
    @SerializedName("gathering")
    private int gathering;

    @Expose
    @SerializedName("privacyType")
    private int privacyType;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("rsvpName")
    private String rsvpName;

    @Expose
    @SerializedName("rsvpEmailId")
    private String rsvpEmailId;

    @Expose
    @SerializedName("rsvpPhone")
    private String rsvpPhone;

    @Expose
    @SerializedName("websiteUrl")
    private String websiteUrl;

    @Expose
    @SerializedName("bannerImage")
    private String bannerImage;

    @Expose
    @SerializedName("innerImage")
    private String innerImage;

    @Expose
    @SerializedName("logo")
    private String logo;

    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("pincode")
    private String pincode;

    @Expose
    @SerializedName("address")
    private String address;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setGathering(int gathering) {
        this.gathering = gathering;
    }

    public void setPrivacyType(int privacyType) {
        this.privacyType = privacyType;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRsvpName(String rsvpName) {
        this.rsvpName = rsvpName;
    }

    public void setRsvpEmailId(String rsvpEmailId) {
        this.rsvpEmailId = rsvpEmailId;
    }

    public void setRsvpPhone(String rsvpPhone) {
        this.rsvpPhone = rsvpPhone;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setInnerImage(String innerImage) {
        this.innerImage = innerImage;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
