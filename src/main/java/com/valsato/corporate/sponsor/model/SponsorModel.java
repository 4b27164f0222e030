/*
 * Represents one option of the sponsor level spinner. It can be built from a SponsorData reply,
 * from an id and a name, or from a name alone, and it passes between screens as a Parcelable
 * holding the id and then the name. Equality and hash code depend only on the name, so a list
 * lookup such as indexOf finds a level by its name whatever its id.
 */
package com.valsato.corporate.sponsor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsato.common.network.models.response.SponsorData;

/**
 * A sponsor level of the event (its id and name) as offered by the sponsor level spinner of the
 * add-sponsor screen. Two are equal when their names are.
 */
public class SponsorModel implements Parcelable {

    private int id;
    private String name;

    public SponsorModel(SponsorData sponsorData) {
        this.id = sponsorData.getId();
        this.name = sponsorData.getName();
    }

    public SponsorModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The id stays 0, and the model still equals a full model with the same name.
     */
    public SponsorModel(String name) {
        this.name = name;
    }

    protected SponsorModel(Parcel in) {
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SponsorModel)) {
            return false;
        }
        String otherName = ((SponsorModel) o).name;
        // Two models with null names are equal, and the id plays no part: (3, "Gold") equals (0,
        // "Gold").
        return name == null ? otherName == null : name.equals(otherName);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: the same name always gives the same hash.
        return name == null ? 0 : name.hashCode();
    }

    public static final Creator<SponsorModel> CREATOR = new Creator<SponsorModel>() {
        @Override
        public SponsorModel createFromParcel(Parcel in) {
            return new SponsorModel(in);
        }

        @Override
        public SponsorModel[] newArray(int size) {
            return new SponsorModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
