/*
 * Holds the company, an industry code and a website. industry is an int, so it is always sent, as
 * 0 when unset, while Gson's defaults drop strings that were never set.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for updating the company details of a corporate profile
 */
public class CorporateProfileUpdateRequest {

    @Expose
    @SerializedName("company")
    private String company;

    @Expose
    @SerializedName("industry")
    private int industry;

    @Expose
    @SerializedName("website")
    private String website;

    public void setCompany(String company) {
        this.company = company;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
