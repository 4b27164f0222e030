/*
 * Presents the corporate sign-up screen: it checks the form that the view exposes and runs the
 * screen's network calls through SignUpCorporateInteractor. validateCorporateData reads every
 * field from the view, tests the fields in a fixed order and reports either the first failure or
 * completion. Each network method stores the Subscription it gets back and routes results through
 * its own listener to a matching success or failure callback on the view. destroy must be called
 * when the view goes away, so that any calls still running are unsubscribed.
 */
package com.valsato.corporate.signupcorporate;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.SignupCorporateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.signupcorporate.interfaces.ISignUpPresenter;
import com.valsato.corporate.signupcorporate.interfaces.ISignUpView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class SignUpCorporatePresenter implements ISignUpPresenter {
    //This is our View
    private ISignUpView mView;
    private SignUpCorporateInteractor mInteractor;
    /**
     * Each subscription field holds only the latest call of its kind; a repeated call replaces the
     * earlier handle, so destroy can reach only the most recent one.
     */
    private Subscription mSignupSubscription;
    private Subscription mGetIndustryListSubscription;
    private Subscription mGetEventTypeSubscription;
    private Subscription mGetEventListTypeSubscription;
    private Subscription mUploadImageSubscription;

    /**
     * Constructor of {@link SignUpCorporatePresenter} class
     *
     * @param signUpView signUpView
     */
    public SignUpCorporatePresenter(ISignUpView signUpView) {
        this.mView = signUpView;
        mInteractor = new SignUpCorporateInteractor();
    }

    @Override
    public void validateCorporateData() {
        // All values are read up front, before any check runs, so each getter is called once per
        // validation whatever the outcome.
        final String email = mView.getEmail(),
                password = mView.getPassword(),
                confirmPassword = mView.getConfirmPassword(),
                companyName = mView.getCompanyName(),
                website = mView.getWebsite(),
                industry = mView.getIndustry(),
                country = mView.getCountry(),
                state = mView.getState(),
                city = mView.getCity(),
                contactPersonName = mView.getContactPersonName(),
                contactPersonEmail = mView.getContactPersonEmail();
        mView.getContactPersonPhone();

        // The else-if chain stops at the first failing rule and sends only that rule's message.
        // For example, with a valid email, an empty password and a mismatched confirmation, only
        // 'Password cannot be empty' is shown.
        if (TextUtils.isEmpty(email)) {
            mView.onValidationFailure("Email address cannot be empty");
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mView.onValidationFailure("Please fill proper email address");
        } else if (TextUtils.isEmpty(password)) {
            mView.onValidationFailure("Password cannot be empty");
        } else if (password.length() < 8 || password.length() > 15) {
            mView.onValidationFailure("Password cannot be less than 8 digit and greater than 15 digit");
        } else if (!AppUtilityMethods.isValidPassword(password)) {
            mView.onValidationFailure("Password should contain: \n \n1. Minimum 8 characters \n2. Atleast 1 character in 'upper case' \n3. 1 or more numerical digit \n");
        } else if (TextUtils.isEmpty(confirmPassword)) {
            mView.onValidationFailure("Confirm Password cannot be empty");
        } else if (!password.equals(confirmPassword)) {
            mView.onValidationFailure("Confirm Password must be same as password");
        } else if (TextUtils.isEmpty(companyName)) {
            mView.onValidationFailure("Company name cannot be empty");
        } else if (TextUtils.isEmpty(website)) {
            mView.onValidationFailure("Website name cannot be empty");
        } else if (TextUtils.isEmpty(industry)) {
            mView.onValidationFailure("Please select industry");
        } else if (TextUtils.isEmpty(country)) {
            mView.onValidationFailure("Country name cannot be empty");
        } else if (TextUtils.isEmpty(state)) {
            mView.onValidationFailure("State name cannot be empty");
        } else if (TextUtils.isEmpty(city)) {
            mView.onValidationFailure("City name cannot be empty");
        } else if (TextUtils.isEmpty(contactPersonName)) {
            mView.onValidationFailure("Contact person name cannot be empty");
        } else if (TextUtils.isEmpty(contactPersonEmail)) {
            mView.onValidationFailure("Contact person email address cannot be empty");
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(contactPersonEmail).matches()) {
            mView.onValidationFailure("Please fill proper email address");
        } else {
            // Passing validation only notifies the view; the request itself starts only when
            // doSignUp is called.
            mView.onValidationComplete();
        }
    }

    @Override
    public void doSignUp(SignupCorporateRequest signupCorporateRequest) {
        // Keeping the handle lets destroy cancel the request if the screen closes before the
        // response arrives.
        mSignupSubscription = mInteractor.doSignUp(mSignUpApiListener, signupCorporateRequest);
    }

    @Override
    public void getIndustry() {
        mGetIndustryListSubscription = mInteractor.getIndustry(mGetIndustryApiListener);
    }

    @Override
    public void getEventType() {
        mGetEventTypeSubscription = mInteractor.getEventType(mGetEventTypeApiListener);
    }

    @Override
    public void getEventListType() {
        mGetEventListTypeSubscription = mInteractor.getEventListType(mGetEventListTypeApiListener);
    }

    @Override
    public void uploadImage(int user_id, Uri selectedImageUri, File image, ContentResolver resolver) {
        // The content type is looked up from the Uri, while the bytes are read from the File, so
        // both must refer to the same image.
        RequestBody requestFile = RequestBody.create(MediaType.parse(resolver.getType(selectedImageUri)), image);
        // The server receives the file under the form field name 'image', with the file's own name
        // as the filename.
        MultipartBody.Part profileImage = MultipartBody.Part.createFormData("image", image.getName(), requestFile);
        mUploadImageSubscription = mInteractor.uploadImage(mUploadImageApiListener, profileImage,user_id);
    }


    /**
     * Responses received from the corporate sign up API
     */
    private IApiListener<IndividualSignupResponse> mSignUpApiListener = new IApiListener<IndividualSignupResponse>() {
        // Each listener only forwards: success and error go straight to the view, with no handling
        // here.
        @Override
        public void onSuccess(IndividualSignupResponse response) {
            mView.onSignUpComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onSignUpFailure(error);
        }
    };
    private IApiListener<List<IndustryResponse>> mGetIndustryApiListener = new IApiListener<List<IndustryResponse>>() {
        @Override
        public void onSuccess(List<IndustryResponse> industryResponseList) {
            mView.onIndustriesComplete(industryResponseList);
        }

        @Override
        public void onError(ApiError error) {
            mView.onIndustriesFailure(error);
        }
    };

    /**
     * This listener and the next share a type but report to different view callbacks, which keeps
     * the two event lists apart.
     */
    private IApiListener<List<EventTypeResponse>> mGetEventTypeApiListener = new IApiListener<List<EventTypeResponse>>() {
        @Override
        public void onSuccess(List<EventTypeResponse> eventTypeResponse) {
            mView.onEventTypeComplete(eventTypeResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onEventTypeFailure(error);
        }
    };

    private IApiListener<List<EventTypeResponse>> mGetEventListTypeApiListener = new IApiListener<List<EventTypeResponse>>() {
        @Override
        public void onSuccess(List<EventTypeResponse> eventTypeResponse) {
            mView.onEventListTypeComplete(eventTypeResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onEventListTypeFailure(error);
        }
    };

    private IApiListener<BaseResponse> mUploadImageApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            mView.onUploadImageComplete(baseResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUploadImageFailure(error);
        }
    };

    @Override
    public void destroy() {
        if (mSignupSubscription != null && !mSignupSubscription.isUnsubscribed()) {
            mSignupSubscription.unsubscribe();
        }
        if (mGetEventTypeSubscription != null && !mGetEventTypeSubscription.isUnsubscribed()) {
            mGetEventTypeSubscription.unsubscribe();
        }
        if (mGetEventListTypeSubscription != null && !mGetEventListTypeSubscription.isUnsubscribed()) {
            mGetEventListTypeSubscription.unsubscribe();
        }
        if (mGetIndustryListSubscription != null && !mGetIndustryListSubscription.isUnsubscribed()) {
            mGetIndustryListSubscription.unsubscribe();
        }
        if (mUploadImageSubscription != null && !mUploadImageSubscription.isUnsubscribed()) {
            mUploadImageSubscription.unsubscribe();
        }
    }
}
