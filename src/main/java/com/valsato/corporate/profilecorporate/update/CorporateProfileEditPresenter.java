/*
 * Connects the corporate profile edit screens to the network layer. Each request method starts a
 * call through CorporateProfileEditInteractor, keeps the returned Subscription in a field, and
 * passes a prebuilt listener that forwards either the response or the ApiError to the matching
 * view callback. validateCorporateData reads company name, industry and website from the view and
 * reports only the first rule that fails. The three update methods share one subscription field,
 * so a later update replaces the stored handle of an earlier one. destroy() should be called when
 * the view goes away, so that pending calls stop before they reach it.
 */
package com.valsato.corporate.profilecorporate.update;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.CorporateProfileUpdateRequest;
import com.valsato.common.network.models.request.ProfileContactUpdateRequest;
import com.valsato.common.network.models.request.ProfileSummaryUpdateRequest;
import com.valsato.common.network.models.request.ResendOtpRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.corporate.profilecorporate.update.interfaces.ICorporateProfilePresenter;
import com.valsato.corporate.profilecorporate.update.interfaces.ICorporateProfileView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class CorporateProfileEditPresenter implements ICorporateProfilePresenter {


    private CorporateProfileEditInteractor mInteractor;
    /**
     * Handles of in-flight calls, kept only so destroy() can cancel them.
     */
    private Subscription mGetProfileSubscription, mUpdateProfileSubscription, mUploadImageSubscription;
    private ICorporateProfileView mView;

    private Subscription mGetIndustryListSubscription;
    /**
     * The view receives every callback; each presenter builds its own interactor.
     */
    public CorporateProfileEditPresenter(ICorporateProfileView view) {
        mView = view;
        mInteractor = new CorporateProfileEditInteractor();
    }

    @Override
    public void sendEmailOtpRequest(ResendOtpRequest resendOtpRequest) {

    }

    @Override
    public void getIndustry() {
        // A second call overwrites the stored handle, so destroy() can then cancel only the latest
        // industry request.
        mGetIndustryListSubscription = mInteractor.getIndustry(mGetIndustryApiListener);
    }

    /**
     * Listener fields are set up when the presenter is built, but they read mView only when a
     * callback fires, and the constructor has set it by then.
     */
    private IApiListener<List<IndustryResponse>> mGetIndustryApiListener = new IApiListener<List<IndustryResponse>>() {
        @Override
        public void onSuccess(List<IndustryResponse> data) {
            mView.onIndustriesComplete(data);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onIndustriesFailure(apiError);
        }
    };


    @Override
    public void validateCorporateData() {

        // The view getters may return null; TextUtils.isEmpty treats null the same as an empty
        // string.
        String mCompanyNameStr = mView.getCompanyName();
        String mIndustryStr = mView.getIndustry();
        String mWebsiteStr = mView.getWebsite();

        // Rules are checked in order and only the first failure is reported; for example, an empty
        // company name together with an empty website produces only the company name message.
        if(TextUtils.isEmpty(mCompanyNameStr)) {
            mView.onValidationFailure("Company name cannot be empty.");
        }else if(TextUtils.isEmpty(mIndustryStr)) {
            mView.onValidationFailure("Industry cannot be empty.");
        }else if(TextUtils.isEmpty(mWebsiteStr)){
            mView.onValidationFailure("Website cannot be empty.");
        }
        else if(Patterns.WEB_URL.matcher(mWebsiteStr).matches()) {
            mView.onValidationComplete();
        } else{
            mView.onValidationFailure("Website url is not valid.");
        }

    }

    @Override
    public void updateProfile(CorporateProfileUpdateRequest corporateProfileUpdateRequest) {
        // All three update methods write this one field, so only the most recent update is
        // cancelled by destroy().
        mUpdateProfileSubscription = mInteractor.updateCorporateProfile(mPutUpdateCorporateProfileApiListener, corporateProfileUpdateRequest);
    }
    @Override
    public void updateProfileSummary(ProfileSummaryUpdateRequest profileSummaryUpdateRequest) {
        mUpdateProfileSubscription = mInteractor.updateCorporateProfileSummary(mUpdateProfileSummaryApiListener, profileSummaryUpdateRequest);
    }

    @Override
    public void updateProfileContactDetail(ProfileContactUpdateRequest profileContactUpdateRequest) {
        mUpdateProfileSubscription = mInteractor.updateCorporateProfileContactDetail(mUpdateProfileContactDetailApiListener, profileContactUpdateRequest);
    }

    /**
     * The null check covers calls that were never started, and isUnsubscribed skips calls that
     * have already ended; unsubscribing keeps listener callbacks from reaching a view that is
     * gone.
     */
    @Override
    public void destroy() {
        if(mGetProfileSubscription != null && !mGetProfileSubscription.isUnsubscribed()){
            mGetProfileSubscription.unsubscribe();
        }
        if(mUpdateProfileSubscription != null && !mUpdateProfileSubscription.isUnsubscribed()){
            mUpdateProfileSubscription.unsubscribe();
        }
        if(mUploadImageSubscription != null && !mUploadImageSubscription.isUnsubscribed()){
            mUploadImageSubscription.unsubscribe();
        }
        if(mGetIndustryListSubscription != null && !mGetIndustryListSubscription.isUnsubscribed()){
            mGetIndustryListSubscription.unsubscribe();
        }

    }



    private IApiListener<BaseResponse> mPutUpdateCorporateProfileApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse data) {
            mView.onUpdateProfileComplete(data);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onUpdateProfileFailure(apiError);
        }
    };

    private IApiListener<BaseResponse> mUpdateProfileSummaryApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse data) {
            mView.onUpdateProfileSummaryComplete(data);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onUpdateProfileSummaryFailure(apiError);
        }
    };


    private IApiListener<BaseResponse> mUpdateProfileContactDetailApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse data) {
            mView.onUpdateProfileContactDetailComplete(data);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onUpdateProfileContactDetailFailure(apiError);
        }
    };

    @Override
    public void uploadImage(Uri filePath, File file, ContentResolver contentResolver){

        // ContentResolver.getType returns null when the provider reports no MIME type for the Uri.
        final String type = contentResolver.getType(filePath);
        // With no known type, a null MediaType is passed, so the part goes out without a declared
        // content type.
        final RequestBody requestFile = RequestBody.create(type != null ? MediaType.parse(type) : null, file);
        // "image" is the multipart field name; the file name sent comes from the File, not from
        // the Uri.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        mUploadImageSubscription = mInteractor.uploadImage(mUploadImageApiListener,body);

    }



    private IApiListener<BaseResponse> mUploadImageApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse data) {
            mView.onUploadImageComplete(data);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onUploadImageFailure(apiError);
        }
    };
}
