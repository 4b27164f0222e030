/*
 * Base type for a filter list entry that holds only a selected flag, while getKey and getData
 * return null at this level. Parceling writes and reads just that flag as a single byte. CREATOR
 * rebuilds a plain FiltersBaseModel from that byte.
 */
package com.valsato.common.home.event.filters.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FiltersBaseModel implements Parcelable {

    private boolean mIsSelected;

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }

    public FiltersBaseModel() {

    }

    public String getKey() {
        return null;
    }

    public String getData() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as 1 for selected and 0 otherwise, and the Parcel constructor reads
        // any non-zero byte back as true.
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    protected FiltersBaseModel(Parcel in) {
        this.mIsSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FiltersBaseModel> CREATOR =
            new Parcelable.Creator<FiltersBaseModel>() {
        @Override
        public FiltersBaseModel createFromParcel(Parcel source) {
            return new FiltersBaseModel(source);
        }

        @Override
        public FiltersBaseModel[] newArray(int size) {
            return new FiltersBaseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
