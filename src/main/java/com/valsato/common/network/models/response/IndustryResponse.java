package com.valsato.common.network.models.response;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valsato.common.home.event.filters.models.FiltersBaseModel;

/**
 * An industry: an id and a name (the schedule screens also carry a speaker's id and first name in
 * it). It is an option of the event filters, which show its name, and two are equal when their
 * names are.
 */
public class IndustryResponse extends FiltersBaseModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    public IndustryResponse(String name) {
        this.name = name;
    }

    public IndustryResponse(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected IndustryResponse(Parcel in) {
        super(in);
        id = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getData() {
        return name;
    }

    /**
     * The name, as a spinner shows the item and its screen reads the chosen one back.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IndustryResponse)) {
            return false;
        }
        String otherName = ((IndustryResponse) o).name;
        return name == null ? otherName == null : name.equals(otherName);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    public static final Creator<IndustryResponse> CREATOR = new Creator<IndustryResponse>() {
        @Override
        public IndustryResponse createFromParcel(Parcel in) {
            return new IndustryResponse(in);
        }

        @Override
        public IndustryResponse[] newArray(int size) {
            return new IndustryResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeString(name);
    }
}
