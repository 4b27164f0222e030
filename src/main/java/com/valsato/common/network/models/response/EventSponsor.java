package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sponsor shown in a live event: its name and profile picture.
 */
public class EventSponsor {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("userProfilePic")
    @Expose
    private String userProfilePic;

    public String getFirstName() {
        return firstName;
    }

    public String getUserProfilePic() {
        return userProfilePic;
    }
}
