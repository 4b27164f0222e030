package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A tag (or industry) by id and name; the tags the user follows are kept in Realm. Two tags are
 * equal when their names are.
 */
public class TagsDetails extends RealmObject {

    @PrimaryKey
    @SerializedName("tagId")
    @Expose
    private int tagId;
    @SerializedName("name")
    @Expose
    private String name;

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TagsDetails)) {
            return false;
        }
        TagsDetails other = (TagsDetails) o;
        return name != null ? name.equals(other.name) : other.name == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
