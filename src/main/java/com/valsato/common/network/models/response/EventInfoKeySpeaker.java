/*
 * Holds one key speaker as Gson fills it from a reply: a numeric id, first and last name kept as
 * separate strings, and a picture string. It has only getters and no Parcel support, so it stays
 * as parsed and cannot be put in a Parcel as it stands.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A key speaker listed in an event's information: id, name and picture.
 */
public class EventInfoKeySpeaker {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("image")
    @Expose
    private String image;

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getImage() {
        return image;
    }
}
