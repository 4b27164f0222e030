package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the sign-up, login, one-time-code and password calls, carrying the signed-in user.
 */
public class IndividualSignupResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private IndividualSignupData data;

    public IndividualSignupData getData() {
        return data;
    }
}
