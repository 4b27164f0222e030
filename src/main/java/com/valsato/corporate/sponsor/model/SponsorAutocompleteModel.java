package com.valsato.corporate.sponsor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the sponsor search ("api/sponsor/all") that fills the sponsor name suggestions: the
 * sponsors found.
 */
public class SponsorAutocompleteModel {

    @SerializedName("data")
    @Expose
    private List<SponsorAutoDetails> data = null;

    public List<SponsorAutoDetails> getData() {
        return data;
    }
}
