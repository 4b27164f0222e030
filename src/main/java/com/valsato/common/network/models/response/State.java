/*
 * A filter choice parsed by Gson that adds its state string on top of FiltersBaseModel. It keeps
 * that parent's parcel layout in front of its own.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valsato.common.home.event.filters.models.FiltersBaseModel;

/**
 * A location choice of the event filters; the filter list shows and selects it by its state.
 */
public class State extends FiltersBaseModel {

    @SerializedName("state")
    @Expose
    private String state;

    protected State(Parcel in) {
        // The parent's fields must be read first because super.writeToParcel writes them first;
        // state comes only after them.
        super(in);
        state = in.readString();
    }

    public static final Creator<State> CREATOR = new Creator<State>() {
        @Override
        public State createFromParcel(Parcel in) {
            return new State(in);
        }

        @Override
        public State[] newArray(int size) {
            return new State[size];
        }
    };

    public String getState() {
        return state;
    }

    @Override
    public String getData() {
        // Returns the same field as getState.
        return state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(state);
    }
}
