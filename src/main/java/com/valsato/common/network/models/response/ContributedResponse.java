package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An event the user has contributed to: its name, place, start date and banner.
 */
public class ContributedResponse {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("startDatetime")
    @Expose
    private String startDatetime;
    @SerializedName("bannerImg")
    @Expose
    private String bannerImg;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public String getBannerImg() {
        return bannerImg;
    }
}
