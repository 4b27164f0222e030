/*
 * Wraps the reply's data array as DocumentData objects; the list stays null when the JSON has no
 * data key, so check it before iterating.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply carrying the documents of an event.
 */
public class DocumentResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<DocumentData> data = null;

    public List<DocumentData> getData() {
        return data;
    }
}
