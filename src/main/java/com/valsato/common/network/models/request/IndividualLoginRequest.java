/*
 * Builds the login body in one constructor call with user name, password and user type. There are
 * no setters, so a different login needs a new object. Gson writes the three fields as given.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for logging in with user name and password
 */
public class IndividualLoginRequest {

    @Expose
    @SerializedName("userName")
    private String userName;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("userType")
    private int userType;

    public IndividualLoginRequest(String userName, String password, int userType) {
        this.userName = userName;
        this.password = password;
        this.userType = userType;
    }
}
