package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valsato.common.activity.eventattendees.filters.models.FiltersBaseModel;

/**
 * A job title choice of the attendee filters; the filter list shows and selects it by its
 * designation.
 */
public class Title extends FiltersBaseModel {

    @SerializedName("contactPersonDesignation")
    @Expose
    private String contactPersonDesignation;

    public String getContactPersonDesignation() {
        return contactPersonDesignation;
    }

    @Override
    public String getData() {
        return contactPersonDesignation;
    }

    @Override
    public String getKey() {
        return contactPersonDesignation;
    }
}
