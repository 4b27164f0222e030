package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the forgot-password request, carrying the id of the account that the code was sent for.
 */
public class ForgotPasswordResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private ForgetPasswordData data;

    public ForgetPasswordData getData() {
        return data;
    }
}
