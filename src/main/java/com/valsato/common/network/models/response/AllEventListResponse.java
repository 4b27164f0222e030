/*
 * Maps a paged response whose "data" object wraps the event list, with "total" and "page" counters
 * beside it, and makes it Parcelable. writeToParcel writes data, then total, then page, and the
 * Parcel constructor reads them back in that same order. Swapping either side would misread the
 * ints.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllEventListResponse extends BaseResponse  implements Parcelable {

    @SerializedName("data")
    @Expose
    private AllEventList data;
    /**
     * total and page stay 0 when the JSON omits them, since Gson leaves the int defaults.
     */
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("page")
    @Expose
    private int page;

    public AllEventList getData() {
        return data;
    }

    public void setData(AllEventList data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {this.page = page;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the class, so readParcelable can rebuild an AllEventList,
        // or return null when data was null.
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.total);
        dest.writeInt(this.page);
    }

    protected AllEventListResponse(Parcel in) {
        // The AllEventList class loader is passed so the Parcel can find that class while
        // unmarshalling.
        this.data = in.readParcelable(AllEventList.class.getClassLoader());
        this.total = in.readInt();
        this.page = in.readInt();
    }

    public static final Creator<AllEventListResponse> CREATOR = new Creator<AllEventListResponse>() {
        @Override
        public AllEventListResponse createFromParcel(Parcel source) {
            return new AllEventListResponse(source);
        }

        @Override
        public AllEventListResponse[] newArray(int size) {
            return new AllEventListResponse[size];
        }
    };
}
