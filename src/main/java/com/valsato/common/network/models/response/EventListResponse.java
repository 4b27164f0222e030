/*
 * Holds one event of a list as Gson fills it and moves it between Android components as a
 * Parcelable. Identity rests on id alone: equals and hashCode ignore every other field, so a bare
 * new EventListResponse(7) finds or removes the list entry with id 7 through indexOf, contains or
 * remove. The id, followed and published values have setters, so an entry can be changed in place
 * without rebuilding it.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One event of an event list: name, industry, place, dates, images, and whether the user follows it
 * and whether it is published. Two events are equal when their ids are.
 */
public class EventListResponse implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("industry")
    @Expose
    private String industry;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("startDate")
    @Expose
    private long startDate;
    @SerializedName("endDate")
    @Expose
    private long endDate;
    @SerializedName("innerImage")
    @Expose
    private String innerImage;
    @SerializedName("bannerImage")
    @Expose
    private String bannerImage;
    @SerializedName("followed")
    @Expose
    private boolean followed;
    @SerializedName("isPublished")
    @Expose
    private boolean isPublished;

    /**
     * Leaves every field at its default: id 0, strings null, both flags false.
     */
    public EventListResponse() {
    }

    /**
     * Builds a key-only instance whose id is all that equals compares, which makes it usable to
     * look up the full entry in a collection.
     */
    public EventListResponse(int id) {
        this.id = id;
    }

    /**
     * Reads the twelve fields in writeToParcel's order; the two flags come back true for any
     * non-zero byte.
     */
    protected EventListResponse(Parcel in) {
        id = in.readInt();
        name = in.readString();
        industry = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        startDate = in.readLong();
        endDate = in.readLong();
        innerImage = in.readString();
        bannerImage = in.readString();
        followed = in.readByte() != 0;
        isPublished = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    /**
     * Changing the id changes equality and the hash, so it must not happen while the object is a
     * key in a HashSet or HashMap.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getIndustry() {
        return industry;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getInnerImage() {
        return innerImage;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isIsPublished() {
        return isPublished;
    }

    public void setIsPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }

    /**
     * Equal when the other object is an EventListResponse with the same id, whatever its name,
     * dates or flags; two entries with id 7 and different names compare equal. Subclasses pass the
     * instanceof test too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventListResponse)) {
            return false;
        }
        return id == ((EventListResponse) o).id;
    }

    /**
     * The id itself is the hash, so objects that are equal by id always hash alike.
     */
    @Override
    public int hashCode() {
        return id;
    }

    public static final Creator<EventListResponse> CREATOR = new Creator<EventListResponse>() {
        @Override
        public EventListResponse createFromParcel(Parcel in) {
            return new EventListResponse(in);
        }

        @Override
        public EventListResponse[] newArray(int size) {
            return new EventListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must mirror the Parcel constructor field by field, ending with the two flags
        // as bytes.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(industry);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeString(innerImage);
        dest.writeString(bannerImage);
        dest.writeByte((byte) (followed ? 1 : 0));
        dest.writeByte((byte) (isPublished ? 1 : 0));
    }
}
