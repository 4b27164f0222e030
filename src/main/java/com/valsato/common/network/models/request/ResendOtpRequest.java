package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for sending the otp again to the mobile number or email address of a user
 */
public class ResendOtpRequest {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("userType")
    private int userType;

    public void setId(int id) {
        this.id = id;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
