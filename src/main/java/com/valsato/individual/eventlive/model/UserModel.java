package com.valsato.individual.eventlive.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valsato.common.network.models.response.BaseResponse;

import java.util.List;

/**
 * Reply listing the users checked in to a live event (all of them, or those found by a search).
 */
public class UserModel extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<UserData> data = null;

    public List<UserData> getData() {
        return data;
    }
}
