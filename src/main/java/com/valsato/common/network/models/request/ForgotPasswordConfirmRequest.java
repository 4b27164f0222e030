/*
 * Bundles the user id, new password, token and user type for the password confirm call. Gson
 * writes each field under its @SerializedName key.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for setting a new password with the reset token got from the otp verification
 */
public class ForgotPasswordConfirmRequest {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("password")
    private String password;

    /**
     * The JSON key is exactly passwordRestToken, and changing the annotation value changes what
     * the server receives. The Java field name can change without affecting the JSON.
     */
    @Expose
    @SerializedName("passwordRestToken")
    private String passwordRestToken;

    @Expose
    @SerializedName("userType")
    private int userType;

    public void setId(int id) {
        this.id = id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordRestToken(String passwordRestToken) {
        this.passwordRestToken = passwordRestToken;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
