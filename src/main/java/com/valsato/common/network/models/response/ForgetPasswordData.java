/*
 * Gson model holding a verifyBy string and a numeric id from a response; id is a plain int, so it
 * reads 0 when the key is absent.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPasswordData {
    @SerializedName("verifyBy")
    @Expose
    private String verifyBy;

    @SerializedName("id")
    @Expose
    private int id;

    public String getVerifyBy() {
        return verifyBy;
    }

    public void setVerifyBy(String verifyBy) {
        this.verifyBy = verifyBy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
