/*
 * Collects one on-site registration: ticket and profile ids, the person's name, designation,
 * company, email and phone, a payment type, an amount and a message. Setters fill the fields one
 * by one, and Gson sends them as a flat JSON object.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for registering a person at the venue of an event
 */
public class SpotRegisterRequest {

    /**
     * ticket, profileId and paymentType are ints and are always written. An unset one reaches the
     * server as 0 rather than being left out.
     */
    @Expose
    @SerializedName("ticket")
    private int ticket;

    @Expose
    @SerializedName("profileId")
    private int profileId;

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
    @SerializedName("company")
    private String company;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("paymentType")
    private int paymentType;

    /**
     * amount is a String, so the caller's formatting, for example "250.00", is sent verbatim with
     * no rounding or parsing here.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("message")
    private String message;

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
