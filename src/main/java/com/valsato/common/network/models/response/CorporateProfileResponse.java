/*
 * Wraps the CorporateProfileDetails found under the response's "data" key, alongside whatever
 * BaseResponse carries. It becomes Parcelable by handing off to the nested object's own parcel
 * form.
 */
package com.valsato.common.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CorporateProfileResponse extends BaseResponse implements Parcelable {

    @SerializedName("data")
    @Expose
    private CorporateProfileDetails data;


    /**
     * Reads the single nested object that writeToParcel writes; the class loader lets
     * readParcelable locate CorporateProfileDetails.CREATOR.
     */
    protected CorporateProfileResponse(Parcel in) {
        data = in.readParcelable(CorporateProfileDetails.class.getClassLoader());
    }

    public static final Creator<CorporateProfileResponse> CREATOR = new Creator<CorporateProfileResponse>() {
        @Override
        public CorporateProfileResponse createFromParcel(Parcel in) {
            return new CorporateProfileResponse(in);
        }

        @Override
        public CorporateProfileResponse[] newArray(int size) {
            return new CorporateProfileResponse[size];
        }
    };

    public CorporateProfileDetails getData() {
        return data;
    }

    public void setData(CorporateProfileDetails data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested object writes its own fields, so changes to CorporateProfileDetails need no
        // edit here as long as its constructor and writeToParcel stay in step.
        dest.writeParcelable(data, flags);
    }

    @Override
    public String toString() {
        return "CorporateProfileResponse{" +
                "data=" + data +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
