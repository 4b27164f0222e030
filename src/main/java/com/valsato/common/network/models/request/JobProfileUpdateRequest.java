/*
 * Gathers one job entry through setters and lets Gson write it as a flat JSON object. The dates
 * are strings passed through unchanged, so their format is whatever the caller supplies.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for adding or updating a job of an individual profile
 */
public class JobProfileUpdateRequest {

    @Expose
    @SerializedName("companyName")
    private String companyName;

    @Expose
    @SerializedName("designation")
    private String designation;

    @Expose
    @SerializedName("startDate")
    private String startDate;

    @Expose
    @SerializedName("endDate")
    private String endDate;

    /**
     * currentJob is a primitive boolean, so it is always sent, as false when never set. Nothing
     * here clears endDate when currentJob is true; the caller decides both.
     */
    @Expose
    @SerializedName("currentJob")
    private boolean currentJob;

    @Expose
    @SerializedName("description")
    private String description;

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setCurrentJob(boolean currentJob) {
        this.currentJob = currentJob;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
