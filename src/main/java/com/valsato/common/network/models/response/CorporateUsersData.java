/*
 * Holds one registrant of a company's event, read by Gson from the annotated JSON keys and passed
 * between Android components as a Parcelable. Identity rests on id alone: equals and hashCode
 * compare only that field. The one-argument constructor therefore builds a key object that matches
 * any full record with the same id in a list or set. Only the check-in flag and the last check-in
 * time can change after parsing.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A registrant of a company's event: id, name, contacts, designation, company, picture, and whether
 * and when the registrant last checked in. Two are equal when their ids are.
 */
public class CorporateUsersData implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;
    @SerializedName("checkedin")
    @Expose
    private boolean checkedin;
    /**
     * A long timestamp kept as sent; it is 0 when the reply omits it.
     */
    @SerializedName("lastCheckedTime")
    @Expose
    private long lastCheckedTime;

    /**
     * Sets only id and leaves every other field at its default, which is enough to find a record
     * through equals. For example, new CorporateUsersData(42) matches any record with id 42 in
     * List.indexOf, whatever its name.
     */
    public CorporateUsersData(int id) {
        this.id = id;
    }

    protected CorporateUsersData(Parcel in) {
        id = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        phone = in.readString();
        designation = in.readString();
        company = in.readString();
        profilePic = in.readString();
        // The byte is turned back into a boolean: any nonzero value means checked in.
        checkedin = in.readByte() != 0;
        lastCheckedTime = in.readLong();
    }

    public static final Creator<CorporateUsersData> CREATOR = new Creator<CorporateUsersData>() {
        @Override
        public CorporateUsersData createFromParcel(Parcel in) {
            return new CorporateUsersData(in);
        }

        @Override
        public CorporateUsersData[] newArray(int size) {
            return new CorporateUsersData[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getDesignation() {
        return designation;
    }

    public String getCompany() {
        return company;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public boolean isCheckedin() {
        return checkedin;
    }

    /**
     * Changes state but not identity, so the object keeps its place in a hashed set, since
     * hashCode depends only on id.
     */
    public void setCheckedin(boolean checkedin) {
        this.checkedin = checkedin;
    }

    public long getLastCheckedTime() {
        return lastCheckedTime;
    }

    public void setLastCheckedTime(long lastCheckedTime) {
        this.lastCheckedTime = lastCheckedTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CorporateUsersData)) {
            return false;
        }
        // Compares ids only, so two records with the same id but different names or check-in
        // states are equal.
        return id == ((CorporateUsersData) o).id;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, which keeps it consistent with equals; id 42 hashes to 42.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: id, seven strings, the check-in byte, then the timestamp. The Parcel constructor
        // reads the same sequence.
        dest.writeInt(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(designation);
        dest.writeString(company);
        dest.writeString(profilePic);
        dest.writeByte((byte) (checkedin ? 1 : 0));
        dest.writeLong(lastCheckedTime);
    }
}
