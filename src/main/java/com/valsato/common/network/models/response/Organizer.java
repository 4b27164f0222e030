/*
 * Makes an organiser a filter option by extending FiltersBaseModel, adding its own id and name,
 * and exposing the name through getData. Instances come from Gson or from CREATOR, since there is
 * no public constructor.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valsato.common.home.event.filters.models.FiltersBaseModel;

/**
 * An event organiser as an option of the event filters, which show its name.
 */
public class Organizer extends FiltersBaseModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * super(in) must run first because super.writeToParcel writes FiltersBaseModel's values before
     * id and name, which then follow in the same order.
     */
    protected Organizer(Parcel in) {
        super(in);
        id = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    @Override
    public String getData() {
        return name;
    }

    public static final Creator<Organizer> CREATOR = new Creator<Organizer>() {
        @Override
        public Organizer createFromParcel(Parcel in) {
            return new Organizer(in);
        }

        @Override
        public Organizer[] newArray(int size) {
            return new Organizer[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeString(name);
    }
}
