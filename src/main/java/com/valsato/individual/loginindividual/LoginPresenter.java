/*
 * Connects a login screen to LoginInteractor: it reads input from an ILoginView and reports
 * outcomes back to it, and starts each network request through the interactor with one fixed
 * listener per request kind. Each listener forwards onSuccess to the view's matching complete
 * method and onError to its failure method, so the view gets each result without touching the
 * network layer. The Subscription of the latest request of each kind is kept in a field, so
 * destroy can cancel whatever is still running.
 */
package com.valsato.individual.loginindividual;

import android.text.TextUtils;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.FacebookSignupRequest;
import com.valsato.common.network.models.request.GoogleSignupRequest;
import com.valsato.common.network.models.request.IndividualLoginRequest;
import com.valsato.common.network.models.request.LinkedinSignupRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.individual.loginindividual.interfaces.ILoginPresenter;
import com.valsato.individual.loginindividual.interfaces.ILoginView;

import rx.Subscription;

public class LoginPresenter implements ILoginPresenter{

    /**
     * Every listener reads this field when a callback arrives, not when the listener is created.
     * That is why the field initializers below can run before the constructor assigns it.
     */
    private ILoginView mView;
    private LoginInteractor mInteractor;
    /**
     * Each Subscription field holds only the most recent call of its kind. Starting the same
     * request again replaces it, and destroy then reaches only the newer one.
     */
    private Subscription mLoginSubscription;
    private Subscription mProfileSubscription;
    private Subscription mDeviceTokenSubscription;
    private Subscription mGoogleSignUpSubscription;
    private Subscription mFBSignUpSubscription;
    private Subscription mLinkedInSignUpSubscription;

    public LoginPresenter(ILoginView view){
        mView = view;
        mInteractor = new LoginInteractor();
    }

    /**
     * Login success and failure go to onLoginComplete and onLoginFailure with the response or
     * ApiError unchanged. The other listeners follow the same pattern for their own view methods.
     */
    private IApiListener<IndividualSignupResponse> mLoginApiListener = new  IApiListener<IndividualSignupResponse>(){
        @Override
        public void onSuccess(IndividualSignupResponse response) {
            mView.onLoginComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onLoginFailure(e);
        }
    };

    private IApiListener<BaseResponse> mDeviceTokenApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            mView.onUpdateDeviceTokenComplete(baseResponse);
        }

        @Override
        public void onError(ApiError e) {
            mView.onUpdateDeviceTokenFailure(e);
        }
    };



    private IApiListener<IndividualProfileResponse> mProfileApiListener = new IApiListener<IndividualProfileResponse>(){

        @Override
        public void onSuccess(IndividualProfileResponse response) {
            mView.onIndividualProfileComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onIndividualProfileFailure(e);
        }
    };

    private IApiListener<IndividualSignupResponse> mGoogleSignUpApiListener = new IApiListener<IndividualSignupResponse>() {
        @Override
        public void onSuccess(IndividualSignupResponse response) {
            mView.onGoogleSignUpComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onGoogleSignUpFailure(e);
        }
    };

    private IApiListener<IndividualSignupResponse> mFBSignUpApiListener = new IApiListener<IndividualSignupResponse>() {
        @Override
        public void onSuccess(IndividualSignupResponse response) {
            mView.onFBSignUpComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onFBSignUpFailure(e);
        }
    };


    private IApiListener<IndividualSignupResponse> mLinkedInSignUpApiListener = new IApiListener<IndividualSignupResponse>() {
        @Override
        public void onSuccess(IndividualSignupResponse response) {
            mView.onLinkedInSignUpComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onLinkedISignUpFailure(e);
        }
    };

    /**
     * Checks the username before the password and reports only the first problem. For username ""
     * and password "x" the view gets onUsernameValidationFailure. For username "a" and password ""
     * it gets onPasswordValidationFailure. onValidationComplete comes only when both are
     * non-empty. TextUtils.isEmpty treats null and zero-length strings alike, so whitespace-only
     * input passes.
     */
    @Override
    public void validateData() {
        String userName = mView.getUsername();
        String password = mView.getPassword();

        if(TextUtils.isEmpty(userName)){
            mView.onUsernameValidationFailure("Username cannot be empty.");
            return;
        }else if(TextUtils.isEmpty(password)){
            mView.onPasswordValidationFailure("Password cannot be empty.");
            return;
        }else {
            mView.onValidationComplete();
        }
    }


    /**
     * Does not validate. It reads username and password from the view again at call time, so the
     * checks from validateData hold only if the view's values have not changed since then.
     */
    @Override
    public void doLogin() {
        // The third constructor argument is the fixed value 1 on every login.
        IndividualLoginRequest request = new IndividualLoginRequest(mView.getUsername(), mView.getPassword(), 1);
        mLoginSubscription = mInteractor.doLogin(request, mLoginApiListener);
    }

    @Override
    public void getIndividualProfile() {
        mProfileSubscription = mInteractor.getIndividualProfile(mProfileApiListener);
    }

    @Override
    public void updateDeviceToken(String token) {
        mDeviceTokenSubscription = mInteractor.updateDeviceToken(mDeviceTokenApiListener, token);
    }

    @Override
    public void googleSignup(GoogleSignupRequest request) {
        mGoogleSignUpSubscription = mInteractor.googleSignup(request, mGoogleSignUpApiListener);
    }

    @Override
    public void fbSignup(FacebookSignupRequest request) {
        mFBSignUpSubscription = mInteractor.facebookSignup(request, mFBSignUpApiListener);
    }

    @Override
    public void linkedInSignup(LinkedinSignupRequest request) {
        mLinkedInSignUpSubscription = mInteractor.linkedinSignup(request, mLinkedInSignUpApiListener);
    }

    /**
     * Ends every subscription that was started and is still active. The null check covers requests
     * never made, and the isUnsubscribed check skips ones already ended. A second call has no
     * further effect, because both checks then skip every field.
     */
    @Override
    public void destroy() {
        if(mLoginSubscription != null && !mLoginSubscription.isUnsubscribed()){
            mLoginSubscription.unsubscribe();
        }
        if(mProfileSubscription != null && !mProfileSubscription.isUnsubscribed()){
            mProfileSubscription.unsubscribe();
        }
        if(mDeviceTokenSubscription != null && !mDeviceTokenSubscription.isUnsubscribed()){
            mDeviceTokenSubscription.unsubscribe();
        }
        if(mGoogleSignUpSubscription != null && !mGoogleSignUpSubscription.isUnsubscribed()){
            mGoogleSignUpSubscription.unsubscribe();
        }
        if(mFBSignUpSubscription != null && !mFBSignUpSubscription.isUnsubscribed()){
            mFBSignUpSubscription.unsubscribe();
        }
        if(mLinkedInSignUpSubscription != null && !mLinkedInSignUpSubscription.isUnsubscribed()){
            mLinkedInSignUpSubscription.unsubscribe();
        }
    }
}
