package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for updating the credentials of an individual profile: the mobile number and the
 * email addresses, or the password (the current one and the new one)
 */
public class ProfileCredentialRequest {

    @Expose
    @SerializedName("mobileNo")
    private String mobileNo;

    @Expose
    @SerializedName("emailId")
    private String emailId;

    @Expose
    @SerializedName("secondaryEmail")
    private String secondaryEmail;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("newPassword")
    private String newPassword;

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setSecondaryEmail(String secondaryEmail) {
        this.secondaryEmail = secondaryEmail;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
