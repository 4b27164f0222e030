package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A diamond-level sponsor of an event, shown by its logo.
 */
public class DiamondSponsor {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
