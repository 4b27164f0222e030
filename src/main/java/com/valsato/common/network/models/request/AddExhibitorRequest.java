/*
 * Carries an exhibitor's details to the server as JSON, each key given by its SerializedName.
 * There are only setters, so an instance is filled once and then serialized. Under Gson's defaults
 * a string never set stays null and is left out of the JSON, while the int fields and the boolean
 * are always written, as 0 and false when unset.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for adding an exhibitor to an event, or updating one (isUpdating, with its id)
 */
public class AddExhibitorRequest {

    /**
     * Used with isUpdating to name the exhibitor being changed; when never set it stays null and
     * is absent from the JSON.
     */
    @Expose
    @SerializedName("id")
    private String id;

    /**
     * The field and its key are isUpdating, while its setter is named setUpdating.
     */
    @Expose
    @SerializedName("isUpdating")
    private boolean isUpdating;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("websiteURL")
    private String websiteURL;

    /**
     * An int code, so an exhibitor sent without one carries 0 rather than no industry.
     */
    @Expose
    @SerializedName("industry")
    private int industry;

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
    @SerializedName("product")
    private String product;

    /**
     * stall and hall are free text, so no format is checked here.
     */
    @Expose
    @SerializedName("stall")
    private String stall;

    @Expose
    @SerializedName("hall")
    private String hall;

    /**
     * A count of passes, written as 0 when never set.
     */
    @Expose
    @SerializedName("passes")
    private int passes;

    /**
     * The three contact fields are plain strings, with no email or phone format checked here.
     */
    @Expose
    @SerializedName("contactPersonName")
    private String contactPersonName;

    @Expose
    @SerializedName("contactPersonEmail")
    private String contactPersonEmail;

    @Expose
    @SerializedName("contactPersonPhone")
    private String contactPersonPhone;

    public void setId(String id) {
        this.id = id;
    }

    public void setUpdating(boolean isUpdating) {
        this.isUpdating = isUpdating;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWebsiteURL(String websiteURL) {
        this.websiteURL = websiteURL;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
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

    public void setProduct(String product) {
        this.product = product;
    }

    public void setStall(String stall) {
        this.stall = stall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public void setPasses(int passes) {
        this.passes = passes;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public void setContactPersonEmail(String contactPersonEmail) {
        this.contactPersonEmail = contactPersonEmail;
    }

    public void setContactPersonPhone(String contactPersonPhone) {
        this.contactPersonPhone = contactPersonPhone;
    }
}
