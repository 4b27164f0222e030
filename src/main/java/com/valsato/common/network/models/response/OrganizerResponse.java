/*
 * Gson model for a response that adds an OrganizerDetails object, read from the JSON key data, to
 * what BaseResponse carries.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrganizerResponse extends BaseResponse{

    @SerializedName("data")
    @Expose
    private OrganizerDetails data;

    public OrganizerDetails getData() {
        return data;
    }

    public void setData(OrganizerDetails data) {
        this.data = data;
    }


}
