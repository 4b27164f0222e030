/*
 * Actions a corporate profile presenter offers on top of IBasePresenter. These are validating
 * entered data, updating the profile, its summary or its contact details, loading industries,
 * uploading an image and sending an email OTP. Each takes the request object or file inputs it
 * needs and returns nothing, so any result has to come back through a view's callbacks.
 */
package com.valsato.corporate.profilecorporate.update.interfaces;

import android.content.ContentResolver;
import android.net.Uri;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.CorporateProfileUpdateRequest;
import com.valsato.common.network.models.request.ProfileContactUpdateRequest;
import com.valsato.common.network.models.request.ProfileSummaryUpdateRequest;
import com.valsato.common.network.models.request.ResendOtpRequest;

import java.io.File;

public interface ICorporateProfilePresenter extends IBasePresenter {

    void validateCorporateData();

    void updateProfile(CorporateProfileUpdateRequest request);

    void getIndustry();

    void uploadImage(Uri fileUri, File file, ContentResolver contentResolver);

    void sendEmailOtpRequest(ResendOtpRequest request);

    void updateProfileSummary(ProfileSummaryUpdateRequest request);

    void updateProfileContactDetail(ProfileContactUpdateRequest request);
}
