package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for saving the note of a business card
 */
public class BusinessNoteRequest {

    @Expose
    @SerializedName("note")
    private String note;

    public void setNote(String note) {
        this.note = note;
    }
}
