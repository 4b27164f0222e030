/*
 * Exhibitor record that Gson deserializes from the listed JSON keys and that is passed between
 * Android components as a Parcelable. Equality and hash code rest on the numeric id alone, so two
 * records with the same id but different text fields count as equal in sets, maps and list
 * lookups. The parcel form is a flat run of twenty-one strings and two ints, and the order in
 * writeToParcel must match the parcel constructor exactly.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExhibitorsDetails implements Parcelable {
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("contactPersonDesignation")
    @Expose
    private String contactPersonDesignation;
    @SerializedName("about")
    @Expose
    private String about;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("stall")
    @Expose
    private String stall;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("contactPersonPhone")
    @Expose
    private String contactPersonPhone;
    @SerializedName("products")
    @Expose
    private String products;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("contactPersonName")
    @Expose
    private String contactPersonName;
    @SerializedName("userProfilePic")
    @Expose
    private String userProfilePic;
    /**
     * A plain int, so a missing noOfPasses key leaves it at 0.
     */
    @SerializedName("noOfPasses")
    @Expose
    private int noOfPasses;
    @SerializedName("company")
    @Expose
    private String company;
    /**
     * This is the identity key used by equals and hashCode. A missing id key leaves it at 0, so
     * all such records compare equal to each other.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("hallName")
    @Expose
    private String hallName;
    @SerializedName("contactPersonEmail")
    @Expose
    private String contactPersonEmail;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("industry")
    @Expose
    private String industry;

    /**
     * Builds a record holding only an id, with every string null. Because equals compares only id,
     * it can serve as a lookup key; for example, list.indexOf(new ExhibitorsDetails(7)) finds the
     * first element whose id is 7.
     */
    public ExhibitorsDetails(int id) {
        this.id = id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContactPersonDesignation() {
        return contactPersonDesignation;
    }

    public void setContactPersonDesignation(String contactPersonDesignation) {
        this.contactPersonDesignation = contactPersonDesignation;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getStall() {
        return stall;
    }

    public void setStall(String stall) {
        this.stall = stall;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getContactPersonPhone() {
        return contactPersonPhone;
    }

    public void setContactPersonPhone(String contactPersonPhone) {
        this.contactPersonPhone = contactPersonPhone;
    }

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public String getUserProfilePic() {
        return userProfilePic;
    }

    public void setUserProfilePic(String userProfilePic) {
        this.userProfilePic = userProfilePic;
    }

    public int getNoOfPasses() {
        return noOfPasses;
    }

    public void setNoOfPasses(int noOfPasses) {
        this.noOfPasses = noOfPasses;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getHallName() {
        return hallName;
    }

    public void setHallName(String hallName) {
        this.hallName = hallName;
    }

    public String getContactPersonEmail() {
        return contactPersonEmail;
    }

    public void setContactPersonEmail(String contactPersonEmail) {
        this.contactPersonEmail = contactPersonEmail;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }


    /**
     * Android finds this static field by the name CREATOR, and uses it to rebuild records from a
     * parcel and to size arrays of them.
     */
    public static final Creator<ExhibitorsDetails> CREATOR = new Creator<ExhibitorsDetails>() {
        @Override
        public ExhibitorsDetails createFromParcel(Parcel in) {
            return new ExhibitorsDetails(in);
        }

        @Override
        public ExhibitorsDetails[] newArray(int size) {
            return new ExhibitorsDetails[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty-three fields in a fixed order, with the two ints, noOfPasses and id, in
     * the fifteenth and seventeenth positions. Adding, removing or reordering a write without the
     * same change to the parcel constructor shifts every later read onto the wrong value, for
     * example a string read where an int was written. Null strings are written as null and read
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.summary);
        dest.writeString(this.lastName);
        dest.writeString(this.country);
        dest.writeString(this.city);
        dest.writeString(this.contactPersonDesignation);
        dest.writeString(this.about);
        dest.writeString(this.emailId);
        dest.writeString(this.stall);
        dest.writeString(this.mobileNo);
        dest.writeString(this.contactPersonPhone);
        dest.writeString(this.products);
        dest.writeString(this.firstName);
        dest.writeString(this.contactPersonName);
        dest.writeString(this.userProfilePic);
        // noOfPasses is the first int in the sequence, so the reader must call readInt at this
        // point too.
        dest.writeInt(this.noOfPasses);
        dest.writeString(this.company);
        // id is parceled like any other field, so equality survives a round trip through a parcel.
        dest.writeInt(this.id);
        dest.writeString(this.state);
        dest.writeString(this.hallName);
        dest.writeString(this.contactPersonEmail);
        dest.writeString(this.status);
        dest.writeString(this.website);
        dest.writeString(this.industry);
    }

    /**
     * No-argument constructor that leaves every string null and both ints at 0. It lets Gson or
     * callers build an instance field by field with setters.
     */
    public ExhibitorsDetails() {
    }

    /**
     * Reads the values back in exactly writeToParcel's order; website is read before industry here
     * too, even though their getters appear the other way round.
     */
    protected ExhibitorsDetails(Parcel in) {
        this.summary = in.readString();
        this.lastName = in.readString();
        this.country = in.readString();
        this.city = in.readString();
        this.contactPersonDesignation = in.readString();
        this.about = in.readString();
        this.emailId = in.readString();
        this.stall = in.readString();
        this.mobileNo = in.readString();
        this.contactPersonPhone = in.readString();
        this.products = in.readString();
        this.firstName = in.readString();
        this.contactPersonName = in.readString();
        this.userProfilePic = in.readString();
        this.noOfPasses = in.readInt();
        this.company = in.readString();
        this.id = in.readInt();
        this.state = in.readString();
        this.hallName = in.readString();
        this.contactPersonEmail = in.readString();
        this.status = in.readString();
        this.website = in.readString();
        this.industry = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once, without comparing fields.
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals an
        // ExhibitorsDetails, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        ExhibitorsDetails that = (ExhibitorsDetails) o;

        // Only id is compared; for example, two records with id 12 and different company names are
        // equal.
        return id == that.id;

    }

    /**
     * Returns the id itself, so id 12 hashes to 12. This keeps the contract with equals, because
     * equal ids give equal hashes.
     */
    @Override
    public int hashCode() {
        return id;
    }
}
