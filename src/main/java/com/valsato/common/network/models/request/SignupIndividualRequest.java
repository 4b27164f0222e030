/*
 * Builds an individual sign-up body in a single ten-argument constructor. There are no setters, so
 * every field is fixed at construction, and Gson writes them under the annotated keys.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for signing up an individual user
 */
public class SignupIndividualRequest {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("mobileNo")
    private String mobileNo;

    @Expose
    @SerializedName("company")
    private String company;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("designation")
    private String designation;

    @Expose
    @SerializedName("role")
    private String role;

    @Expose
    @SerializedName("userType")
    private String userType;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Arguments map to fields by position, and all are Strings. Swapping two of them, say
     * firstName and lastName, compiles without error and sends the swapped values. userType is a
     * String here, unlike the int used by the other requests.
     */
    public SignupIndividualRequest(String email, String password, String mobileNo, String company,
            String firstName, String lastName, String designation, String role, String userType,
            String name) {
        this.email = email;
        this.password = password;
        this.mobileNo = mobileNo;
        this.company = company;
        this.firstName = firstName;
        this.lastName = lastName;
        this.designation = designation;
        this.role = role;
        this.userType = userType;
        this.name = name;
    }
}
