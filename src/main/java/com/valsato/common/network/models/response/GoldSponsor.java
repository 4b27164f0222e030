package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A gold-level sponsor of an event, shown by its logo.
 */
public class GoldSponsor {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
