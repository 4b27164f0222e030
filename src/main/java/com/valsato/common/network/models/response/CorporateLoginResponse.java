/*
 * Gson model of a corporate login reply: a status string and a details object.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CorporateLoginResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The "details" key is stored in a field named user but exposed through getDetails and
     * setDetails.
     */
    @SerializedName("details")
    @Expose
    private CorporateLoginDetail user;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CorporateLoginDetail getDetails() {
        return user;
    }

    public void setDetails(CorporateLoginDetail user) {
        this.user = user;
    }

}
