/*
 * Drives a profile view through the individual-profile interfaces and their interactor. Only
 * getProfile and updateProfile start network calls. Each call stores its Subscription and uses a
 * listener field that forwards success or ApiError to the matching view method. destroy() cancels
 * whichever of the two calls is still running. The other interface methods have empty bodies here.
 */
package com.valsato.corporate.profilecorporate.update;

import android.content.ContentResolver;
import android.net.Uri;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.JobProfileUpdateRequest;
import com.valsato.common.network.models.request.MobileOtpRequest;
import com.valsato.common.network.models.request.ProfileSummaryUpdateRequest;
import com.valsato.common.network.models.request.ProfileUpdateRequest;
import com.valsato.common.network.models.request.ResendOtpRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ProfileResponse;
import com.valsato.individual.profileindividual.ProfileInteractor;
import com.valsato.individual.profileindividual.interfaces.IProfilePresenter;
import com.valsato.individual.profileindividual.interfaces.IProfileView;

import java.io.File;

import org.json.JSONObject;

import rx.Subscription;

public class CorporateProfilePresenter implements IProfilePresenter {


    /**
     * This is the individual-profile ProfileInteractor; CorporateProfileInteractor is not used by
     * this presenter.
     */
    private ProfileInteractor mInteractor;
    /**
     * These two handles are the only calls that destroy() cancels.
     */
    private Subscription mGetProfileSubscription, mUpdateProfileSubscription;
    private IProfileView mView;
    public CorporateProfilePresenter(IProfileView view) {
        mView = view;
        mInteractor = new ProfileInteractor();
    }



    @Override
    public void getProfile() {
        // Calling this again overwrites the handle, so only the latest fetch can be cancelled.
        mGetProfileSubscription = mInteractor.getProfile(mGetProfielApiListener);
    }

    /**
     * Created at construction; it reads mView only when the response arrives, after the
     * constructor has set it.
     */
    private IApiListener<ProfileResponse> mGetProfielApiListener = new IApiListener<ProfileResponse>() {
        @Override
        public void onSuccess(ProfileResponse data) {
            mView.onProfileComplete(data);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onProfileFailure(apiError);
        }
    };

    @Override
    public void updateProfile(ProfileUpdateRequest profileUpdateRequest) {
        // The result goes to onUpdateProfileComplete or onUpdateProfileFailure on the view.
        mUpdateProfileSubscription = mInteractor.updateProfile(mGetUpdateApiListener, profileUpdateRequest);
    }

    @Override
    public void destroy() {
        // The null check skips calls that were never started, and isUnsubscribed skips finished
        // ones; unsubscribing keeps late responses from calling a view that has been torn down.
        if(mGetProfileSubscription != null && !mGetProfileSubscription.isUnsubscribed()){
            mGetProfileSubscription.unsubscribe();
        }
        if(mUpdateProfileSubscription != null && !mUpdateProfileSubscription.isUnsubscribed()){
            mUpdateProfileSubscription.unsubscribe();
        }
    }

    private IApiListener<BaseResponse> mGetUpdateApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse data) {
            mView.onUpdateProfileComplete(data);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onUpdateProfileFailure(apiError);
        }
    };

    @Override
    public void getIndividualProfile() {

    }

    @Override
    public void sendEmailOtpRequest(ResendOtpRequest resendOtpRequest) {

    }

    @Override
    public void sendMobileOtpRequest(ResendOtpRequest resendOtpRequest) {

    }

    @Override
    public void exchangeBusinessCard(int goldBadgeHistoryId, int goldBadgeTypeId) {

    }

    @Override
    public void updateJobProfile(int jobId, JobProfileUpdateRequest jobProfileUpdateRequest) {

    }

    @Override
    public void addNewJobProfile(JobProfileUpdateRequest jobProfileUpdateRequest) {

    }

    @Override
    public void deleteJobProfile(int jobId) {

    }

    @Override
    public void sendLinkedinData(JSONObject jsonObject) {

    }

    @Override
    public void sendMobileOtp(MobileOtpRequest mobileOtpRequest) {
    }

    @Override
    public void updateProfileSummary(ProfileSummaryUpdateRequest profileSummaryUpdateRequest) {

    }


    @Override
    public void validateData() {

    }

    @Override
    public void uploadImage(Uri filePath, File actualFile, ContentResolver contentResolver) {

    }
}
