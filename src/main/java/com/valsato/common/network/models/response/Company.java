package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valsato.common.activity.eventattendees.filters.models.FiltersBaseModel;

/**
 * A choice of the attendee filters (a name, company, industry or tag): an id and a name. The
 * filter list shows it by its name.
 */
public class Company extends FiltersBaseModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getData() {
        return name;
    }

    @Override
    public String getKey() {
        return String.valueOf(id);
    }
}
