package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A tag by name: the tags of an event (sent with a new or updated event, and read back with its
 * details) and the tag search results. Two tags are equal when their names are.
 */
public class TagsRequest {

    @Expose
    @SerializedName("name")
    private String name;

    public TagsRequest() {
    }

    public TagsRequest(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TagsRequest)) {
            return false;
        }
        TagsRequest other = (TagsRequest) o;
        return name != null ? name.equals(other.name) : other.name == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    /**
     * The text that the tag search field (an AutoCompleteTextView) shows for a picked item.
     */
    @Override
    public String toString() {
        return name;
    }
}
