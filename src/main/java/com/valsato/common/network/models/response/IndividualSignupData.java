package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user that a sign-up, login or one-time-code check returns: login id, profile id,
 * session token and whether the email is verified.
 */
public class IndividualSignupData {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("profileId")
    @Expose
    private int profileId;
    @SerializedName("providerSessionToken")
    @Expose
    private String providerSessionToken;
    @SerializedName("emailVerified")
    @Expose
    private boolean emailVerified;

    public int getId() {
        return id;
    }

    public int getProfileId() {
        return profileId;
    }

    public String getProviderSessionToken() {
        return providerSessionToken;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }
}
