/*
 * Presenter for individual sign-up that sits between ISignUpView and SignUpInteractor.
 * validateIndividualData reads the form fields from the view and reports either the first failed
 * rule or success. The view is expected to call doSignUp only after that, since doSignUp sends
 * whatever the view currently holds. uploadImage wraps a file as multipart form data. Both network
 * results come back through listener fields that forward to the view. destroy cancels any pending
 * subscriptions.
 */
package com.valsato.individual.signupindividual;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.SignupIndividualRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.individual.signupindividual.interfaces.ISignUpPresenter;
import com.valsato.individual.signupindividual.interfaces.ISignUpView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class SignUpPresenter implements ISignUpPresenter {

    /**
     * Used for both reading input and reporting results. Callbacks may arrive after the view is
     * gone unless destroy() has unsubscribed first.
     */
    private ISignUpView mView;

    private SignUpInteractor mInteractor;

    /**
     * Each field holds only the most recent request's subscription. Calling doSignUp or
     * uploadImage twice overwrites the reference, so destroy can cancel only the latest one.
     */
    private Subscription mSignUpSubscription;
    private Subscription mVerifyUsernameSubscription;
    private Subscription mVerifyOTPSubscription;
    private Subscription mUploadImageSubscription;

    /**
     * Forwards the sign-up result unchanged to the view. Validation is not repeated here.
     */
    private IApiListener<IndividualSignupResponse> mSignUpApiListener = new IApiListener<IndividualSignupResponse>() {
        @Override
        public void onSuccess(IndividualSignupResponse response) {
            mView.onSignUpComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onSignUpFailure(e);
        }
    };
    private IApiListener<BaseResponse> mUploadImageApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onUploadImageComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onUploadImageFailure(e);
        }
    };

    public SignUpPresenter(ISignUpView view) {
        mView = view;
        mInteractor = new SignUpInteractor();
    }

    @Override
    public void validateIndividualData() {
        String email = mView.getEmail();
        String phnnumber = mView.getMobile();
        String password = mView.getPassword();
        String confirmpassword = mView.getConfirmPassword();
        String firstname = mView.getFirstName();
        String lastname = mView.getLastName();
        String companyname = mView.getCompanyName();
        String title = mView.getTittle();

        // The checks run in this fixed order, and only the first failure is reported. For example,
        // an empty email hides a bad password in the same submission.
        if (TextUtils.isEmpty(email)) {
            mView.onValidationFailure("Email address cannot be empty");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mView.onValidationFailure("Please fill proper email address");
        } else if (TextUtils.isEmpty(phnnumber)) {
            mView.onValidationFailure("Mobile number cannot be empty");
        } else if (phnnumber.length() < 10 || phnnumber.length() > 10) {
            mView.onValidationFailure("Mobile number cannot be less than 10 digit");
        } else if (TextUtils.isEmpty(password)) {
            mView.onValidationFailure("Password cannot be empty");
        } else if (password.length() < 8 || password.length() > 15) {
            mView.onValidationFailure("Password cannot be less than 8 digit and greater than 15 digit");
        } else if (!AppUtilityMethods.isValidPassword(password)) {
            String validation = "Password should contain: " + "\n \n"
                    + "1. Minimum 8 characters " + "\n"
                    + "2. Atleast 1 character in 'upper case' " + "\n"
                    + "3. 1 or more numerical digit " + "\n";
            mView.onValidationFailure(validation);
        } else if (TextUtils.isEmpty(confirmpassword)) {
            mView.onValidationFailure("Confirm Password cannot be empty");
        } else if (!password.equals(confirmpassword)) {
            mView.onValidationFailure("Confirm Password must be same as password");
        } else if (TextUtils.isEmpty(firstname)) {
            mView.onValidationFailure("First name cannot be empty");
        } else if (TextUtils.isEmpty(lastname)) {
            mView.onValidationFailure("Last name cannot be empty");
        } else if (TextUtils.isEmpty(companyname)) {
            mView.onValidationFailure("Company name cannot be empty");
        } else {
            mView.onValidationComplete();
        }

    }

    @Override
    public void doSignUp(String role) {
        // First and last names are joined with no separator: "Ann" and "Lee" give "AnnLee".
        String name = mView.getFirstName() + mView.getLastName();
        // The view getters are called again here rather than reusing the validated values, so any
        // edits made after validation are sent. The constant String.valueOf(1) passes the string
        // "1".
        SignupIndividualRequest request = new SignupIndividualRequest(mView.getEmail(), mView.getPassword(),
                mView.getMobile(), mView.getCompanyName(), mView.getFirstName(), mView.getLastName(),
                mView.getTittle(), role, String.valueOf(1), name);
        mSignUpSubscription = mInteractor.doSignUp(request, mSignUpApiListener);
    }

    @Override
    public void uploadImage(int id, Uri selectedFileUri, File file, ContentResolver contentResolver) {
        // The media type comes from the content resolver's type for the selected Uri, while the
        // bytes are read from the given File. The Uri and the File must describe the same content.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse(contentResolver.getType(selectedFileUri)), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        mUploadImageSubscription = mInteractor.uploadImage(mUploadImageApiListener, body, id);
    }

    @Override
    public void destroy() {
        // Each subscription is unsubscribed only if it exists and is still active, so calling
        // destroy before any request, or more than once, is harmless.
        if (mSignUpSubscription != null && !mSignUpSubscription.isUnsubscribed()) {
            mSignUpSubscription.unsubscribe();
        }
        if (mVerifyUsernameSubscription != null && !mVerifyUsernameSubscription.isUnsubscribed()) {
            mVerifyUsernameSubscription.unsubscribe();
        }
        if (mVerifyOTPSubscription != null && !mVerifyOTPSubscription.isUnsubscribed()) {
            mVerifyOTPSubscription.unsubscribe();
        }
        if (mUploadImageSubscription != null && !mUploadImageSubscription.isUnsubscribed()) {
            mUploadImageSubscription.unsubscribe();
        }
    }
}
