/*
 * Mediates between the profile screen and ProfileInteractor. validateData checks the job-profile
 * form read from the view and reports either a message or completion, with no network call. Each
 * other action starts a request through the interactor, passing one of the listener fields, which
 * forward success and error to matching view callbacks. It then stores the returned Subscription.
 * Several actions share one subscription field, and a new request replaces whatever that field
 * held. destroy unsubscribes only the subscriptions held at that moment, keeping their late
 * responses from reaching a view that is going away.
 */
package com.valsato.individual.profileindividual;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.JobProfileUpdateRequest;
import com.valsato.common.network.models.request.MobileOtpRequest;
import com.valsato.common.network.models.request.ProfileSummaryUpdateRequest;
import com.valsato.common.network.models.request.ProfileUpdateRequest;
import com.valsato.common.network.models.request.ResendOtpRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.ProfileResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.individual.profileindividual.interfaces.IProfilePresenter;
import com.valsato.individual.profileindividual.interfaces.IProfileView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscription;

public class ProfilePresenter implements IProfilePresenter {

    /**
     * The listeners read this when a response arrives, not when they are created.
     */
    private IProfileView mView;
    /**
     * Shared by getProfile, getIndividualProfile, exchangeBusinessCard and sendMobileOtp, each of
     * which overwrites it.
     */
    private Subscription mGetProfileSubscription;
    /**
     * Shared by updateProfile, updateProfileSummary, addNewJobProfile, updateJobProfile,
     * uploadImage and sendLinkedinData, each of which overwrites it.
     */
    private Subscription mUpdateProfileSubscription;
    /**
     * Delete and the two resend requests each have their own field, so destroy handles them apart
     * from the shared ones.
     */
    private Subscription mDeleteJobProfileSubscription, mMobileOtpRequestSubscription, mEmailOtpRequestSubscription;
    private ProfileInteractor mInteractor;

    public ProfilePresenter(IProfileView view) {
        mView = view;
        mInteractor = new ProfileInteractor();
    }

    @Override
    public void validateData() {
        // Every value is read up front and then checked in a fixed order. The first failing check
        // sends its message and ends validation, so at most one message shows per attempt.
        String company = mView.getCompanyName();
        String desing = mView.getDesignation();
        String mFromDate = mView.getFromDate();
        String mToDate = mView.getToDate();
        boolean isCurrentlyWorking = mView.isCurrentlyWorking();

        if (TextUtils.isEmpty(company)) {
            mView.onValidationFailure("Company name cannot be empty");
            return;
        }
        if (TextUtils.isEmpty(desing)) {
            mView.onValidationFailure("Designation cannot be empty");
            return;
        }

        // Any false result from isDateValid is reported as an empty from-date.
        if (!AppUtilityMethods.isDateValid(mFromDate)) {
            mView.onValidationFailure("Fromdate cannot be empty");
            return;
        }
        // A from-date that isDateTomorrow accepts is refused with a message asking for a date
        // before today.
        if (AppUtilityMethods.isDateTomorrow(mFromDate)) {
            mView.onValidationFailure("Fromdate should be less than Current date");
            return;
        }

        // To-date checks apply only when the job is not current, so a current job passes with any
        // to-date, including an empty one. Example: with company and designation set, a valid past
        // from-date and isCurrentlyWorking true, validation reaches onValidationComplete without
        // mToDate being checked.
        if (!isCurrentlyWorking) {
            if (!AppUtilityMethods.isDateValid(mToDate)) {
                mView.onValidationFailure("Todate cannot be empty");
                return;
            }
            if (AppUtilityMethods.isDateTomorrow(mToDate)) {
                mView.onValidationFailure("Todate should be less than Current date");
                return;
            }
            // A true result from isJobProfileDateValid, with false as its last argument, is
            // treated as a failure. It is reported as the to-date coming before the from-date.
            if (AppUtilityMethods.isJobProfileDateValid(mFromDate,mToDate,false)) {
                mView.onValidationFailure("Todate should not be less than Fromdate");
                return;
            }
        }
        mView.onValidationComplete();
    }

    /**
     * Like the other listener fields, this is assigned when the presenter is constructed, before
     * the constructor body runs. It therefore exists before any request can use it.
     */
    private IApiListener<BaseResponse> mExchangeBusinessCardApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onExchangeBusinessCardComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onExchangeBusinessCardFailure(error);
        }
    };

    @Override
    public void getProfile() {
        mGetProfileSubscription = mInteractor.getProfile(mGetProfielApiListener);
    }

    @Override
    public void getIndividualProfile() {
        mGetProfileSubscription = mInteractor.getIndividualProfile(mGetIndividualProfielApiListener);
    }

    @Override
    public void exchangeBusinessCard(int individualId, int profileId) {
        mGetProfileSubscription = mInteractor.exchangeBusinessCard(mExchangeBusinessCardApiListener, individualId, profileId);
    }

    @Override
    public void sendMobileOtp(MobileOtpRequest request) {
        mGetProfileSubscription = mInteractor.sendMobileOtp(mSendMobileOtpApiListener, request);
    }

    @Override
    public void updateProfile(ProfileUpdateRequest request) {
        mUpdateProfileSubscription = mInteractor.updateProfile(mGetUpdateApiListener, request);
    }

    @Override
    public void updateProfileSummary(ProfileSummaryUpdateRequest request) {
        mUpdateProfileSubscription = mInteractor.updateProfileSummary(mUpdateProfileSummaryApiListener, request);
    }

    @Override
    public void addNewJobProfile(JobProfileUpdateRequest request) {
        mUpdateProfileSubscription = mInteractor.addNewJobProfile(mPostJobProfileApiListener, request);
    }

    @Override
    public void updateJobProfile(int jobProfileId, JobProfileUpdateRequest request) {
        mUpdateProfileSubscription = mInteractor.updateJobProfile(mPutJobProfileApiListener,jobProfileId, request);
    }

    @Override
    public void deleteJobProfile(int jobProfileId) {
        mDeleteJobProfileSubscription = mInteractor.deleteJobProfile(mDeleteJobProfileApiListener,jobProfileId);
    }

    @Override
    public void sendMobileOtpRequest(ResendOtpRequest request) {
        mMobileOtpRequestSubscription = mInteractor.sendMobileOtpRequest(mPostMobileOtpApiListener, request);
    }

    @Override
    public void sendEmailOtpRequest(ResendOtpRequest request) {
        mEmailOtpRequestSubscription = mInteractor.sendEmailOtpRequest(mPostEmailOtpApiListener, request);
    }

    @Override
    public void uploadImage(Uri selectedFileUri, File file, ContentResolver resolver) {
        // The MIME type comes from the content resolver for the picked uri, and the bytes come
        // from the file. Example: a picked photo.jpg that the resolver types as image/jpeg becomes
        // a part named image, with filename photo.jpg and that media type.
        RequestBody requestFile = RequestBody.create(MediaType.parse(resolver.getType(selectedFileUri)), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        mUpdateProfileSubscription = mInteractor.uploadImage(mUploadImageApiListener,body);
    }

    @Override
    public void sendLinkedinData(JSONObject jsonObject) {
        mUpdateProfileSubscription = mInteractor.sendLinkedinData(mLinkedinSyncApiListener,jsonObject);
    }

    @Override
    public void destroy() {
        // Each field is checked for null, since its action may never have run, and is skipped if
        // already unsubscribed.
        if (mGetProfileSubscription != null && !mGetProfileSubscription.isUnsubscribed()) {
            mGetProfileSubscription.unsubscribe();
        }
        if (mUpdateProfileSubscription != null && !mUpdateProfileSubscription.isUnsubscribed()) {
            mUpdateProfileSubscription.unsubscribe();
        }
        if (mDeleteJobProfileSubscription != null && !mDeleteJobProfileSubscription.isUnsubscribed()) {
            mDeleteJobProfileSubscription.unsubscribe();
        }
        if (mMobileOtpRequestSubscription != null && !mMobileOtpRequestSubscription.isUnsubscribed()) {
            mMobileOtpRequestSubscription.unsubscribe();
        }
        if (mEmailOtpRequestSubscription != null && !mEmailOtpRequestSubscription.isUnsubscribed()) {
            mEmailOtpRequestSubscription.unsubscribe();
        }
    }

    /**
     * getProfile and getIndividualProfile both report errors through onProfileFailure, so the view
     * gets the same failure callback for either fetch.
     */
    private IApiListener<ProfileResponse> mGetProfielApiListener = new IApiListener<ProfileResponse>() {
        @Override
        public void onSuccess(ProfileResponse response) {
            mView.onProfileComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onProfileFailure(error);
        }
    };

    private IApiListener<IndividualProfileResponse> mGetIndividualProfielApiListener = new IApiListener<IndividualProfileResponse>() {
        @Override
        public void onSuccess(IndividualProfileResponse response) {
            mView.onIndividualProfileComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onProfileFailure(error);
        }
    };

    /**
     * Serves sendMobileOtp. mPostMobileOtpApiListener below serves the separate resend request and
     * calls different view methods.
     */
    private IApiListener<BaseResponse> mSendMobileOtpApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onNewMobileOtpVerifyComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onNewMobileOtpVerifyFailure(error);
        }
    };

    private IApiListener<BaseResponse> mLinkedinSyncApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onSendLinkedinDataComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onSendLinkedinDataFailure(error);
        }
    };

    private IApiListener<BaseResponse> mUploadImageApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onUploadImageComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUploadImageFailure(error);
        }
    };

    private IApiListener<BaseResponse> mGetUpdateApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onUpdateProfileComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUpdateProfileFailure(error);
        }
    };

    private IApiListener<BaseResponse> mUpdateProfileSummaryApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onUpdateProfileSummaryComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUpdateProfileSummaryFailure(error);
        }
    };

    /**
     * Adding a job profile reports through onUpdateProfileSummaryComplete and
     * onUpdateProfileSummaryFailure, the same callbacks the summary update uses. Updating a job
     * profile has its own callbacks.
     */
    private IApiListener<BaseResponse> mPostJobProfileApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onUpdateProfileSummaryComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUpdateProfileSummaryFailure(error);
        }
    };

    private IApiListener<BaseResponse> mPutJobProfileApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onUpdateJobProfileComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUpdateJobProfileFailure(error);
        }
    };

    private IApiListener<BaseResponse> mDeleteJobProfileApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onDeleteJobProfileComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onDeleteJobProfileFailure(error);
        }
    };

    /**
     * Serves sendMobileOtpRequest, so the resend result arrives at onMobileOtpVerifyComplete or
     * onMobileOtpVerifyFailure.
     */
    private IApiListener<IndividualSignupResponse> mPostMobileOtpApiListener = new IApiListener<IndividualSignupResponse>() {
        @Override
        public void onSuccess(IndividualSignupResponse response) {
            mView.onMobileOtpVerifyComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onMobileOtpVerifyFailure(error);
        }
    };

    /**
     * Serves sendEmailOtpRequest and reports to the email verification callbacks.
     */
    private IApiListener<IndividualSignupResponse> mPostEmailOtpApiListener = new IApiListener<IndividualSignupResponse>() {
        @Override
        public void onSuccess(IndividualSignupResponse response) {
            mView.onEmailOtpVerifyComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onEmailOtpVerifyFailure(error);
        }
    };
}
