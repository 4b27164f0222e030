/*
 * Pairs an email one-time code with a session value under the JSON keys email_otp and session. The
 * constructor sets both, and the setters can replace either.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Otp {

    @SerializedName("email_otp")
    @Expose
    private String emailOtp;

    /**
     * There is no no-argument constructor, so callers must supply both values.
     */
    public Otp(String emailOtp, String session) {
        this.emailOtp = emailOtp;
        this.session = session;
    }

    @SerializedName("session")
    @Expose
    private String session;

    public String getEmailOtp() {
        return emailOtp;
    }

    public void setEmailOtp(String emailOtp) {
        this.emailOtp = emailOtp;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

}
