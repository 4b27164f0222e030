package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the forgot-password code check, carrying the token that allows setting a new password.
 */
public class ForgetPasswordVerifyOtpResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private VerifyOtpData data;

    public VerifyOtpData getData() {
        return data;
    }

    /**
     * The payload of the reply: the password reset token.
     */
    public static class VerifyOtpData {

        @SerializedName("passwordRestToken")
        @Expose
        private String passwordRestToken;

        public String getPasswordRestToken() {
            return passwordRestToken;
        }
    }
}
