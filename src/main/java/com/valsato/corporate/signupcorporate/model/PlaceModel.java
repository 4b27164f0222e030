/*
 * Carries a picked place between screens as a Parcelable of nine strings. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, from name through longitude,
 * because a Parcel stores values by position and not by name. CREATOR rebuilds an instance from
 * that stream.
 */
package com.valsato.corporate.signupcorporate.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place picked on the location screens: its name, its address (one part a line), the same
 * address on one line (description), its city, state, country and postal code, and its
 * coordinates. GetAddressIntentService fills it and the location screens hand it back under
 * "model".
 */
public class PlaceModel implements Parcelable {

    private String name;
    private String description;
    private String address;
    private String city;
    private String state;
    private String country;
    private String postalCode;
    /**
     * Coordinates are held as strings and are written to the Parcel along with the rest.
     */
    private String latitude;
    private String longitude;

    /**
     * Leaves every field null until the setters run; writeString and readString carry a null
     * string through unchanged.
     */
    public PlaceModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so any new field must be added at the same
     * place in both.
     */
    protected PlaceModel(Parcel in) {
        name = in.readString();
        description = in.readString();
        address = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        postalCode = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Required by Parcelable so that Android can recreate PlaceModel objects and arrays from a
     * Parcel.
     */
    public static final Creator<PlaceModel> CREATOR = new Creator<PlaceModel>() {
        @Override
        public PlaceModel createFromParcel(Parcel in) {
            return new PlaceModel(in);
        }

        @Override
        public PlaceModel[] newArray(int size) {
            return new PlaceModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout that the Parcel constructor reads back.
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(postalCode);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }
}
