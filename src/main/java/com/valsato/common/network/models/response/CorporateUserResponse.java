/*
 * Carries a list of corporate users from the response's "data" key, on top of the BaseResponse
 * fields. The list is null until Gson or setData fills it.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CorporateUserResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private List<CorporateUsersData> data = null;

    public List<CorporateUsersData> getData() {
        return data;
    }

    public void setData(List<CorporateUsersData> data) {
        this.data = data;
    }

}
