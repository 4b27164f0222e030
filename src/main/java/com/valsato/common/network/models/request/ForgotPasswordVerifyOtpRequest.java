/*
 * Sends the id, otp, user type and the verifyBy string in one JSON body. The three ints are always
 * written, as 0 when never set, while verifyBy is omitted when null under Gson's default settings.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for verifying the otp sent for a forgotten password or an otp login
 */
public class ForgotPasswordVerifyOtpRequest {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("otp")
    private int otp;

    @Expose
    @SerializedName("userType")
    private int userType;

    @Expose
    @SerializedName("verifyBy")
    private String verifyBy;

    public void setId(int id) {
        this.id = id;
    }

    public void setOtp(int otp) {
        this.otp = otp;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVerifyBy(String verifyBy) {
        this.verifyBy = verifyBy;
    }
}
