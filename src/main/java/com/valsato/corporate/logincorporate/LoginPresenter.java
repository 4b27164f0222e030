/*
 * Connects a login screen to the network layer. It reads credentials from the view, validates
 * them, and sends requests through a LoginInteractor. Each request is paired with a listener field
 * that passes success or failure straight back to the matching view callback. Every request stores
 * the Subscription the interactor returns in its own field, and destroy cancels whichever of those
 * are still active. Validation and login are separate calls, so the view is expected to call
 * validateData and then call doLogin once onValidationComplete arrives; the profile, device-token,
 * industry, event-type and gathering lookups can each be started on their own.
 */
package com.valsato.corporate.logincorporate;

import android.text.TextUtils;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.IndividualLoginRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.corporate.logincorporate.interfaces.ILoginPresenter;
import com.valsato.corporate.logincorporate.interfaces.ILoginView;

import java.util.List;

import rx.Subscription;

public class LoginPresenter implements ILoginPresenter
{
    private LoginInteractor mInteractor;
    private ILoginView mView;

    /**
     * There is one field per request kind. Each call overwrites its field, so destroy can cancel
     * only the most recent subscription of each kind.
     */
    private Subscription mLoginSubscription;
    private Subscription mProfileSubscription;
    private Subscription mGetIndustryListSubscription;
    private Subscription mUpdateDeviceTokenSubscription;
    private Subscription mGetEventTypeSubscription;
    private Subscription mGetEventListTypeSubscription;
    private Subscription mGetGatheringSubscription;

    /**
     * The view is kept for the presenter's lifetime and the interactor is created here. The
     * listener fields are initialised before this body runs, so they already exist when any
     * request method passes them on.
     */
    public LoginPresenter(ILoginView view)
    {
        this.mView = view;
        this.mInteractor = new LoginInteractor();
    }

    @Override
    public void validateData()
    {
        String userName = mView.getUsername();
        String password = mView.getPassword();

        // Username is checked before password, so when both are empty only the username error is
        // reported; TextUtils.isEmpty also treats null as empty. For example, user "" with
        // password "x" gives the username failure, and user "a" with password "" gives the
        // password failure. Only when both are non-empty does onValidationComplete fire.
        if (TextUtils.isEmpty(userName))
            mView.onUsernameValidationFailure("Username cannot be empty.");
        else if (TextUtils.isEmpty(password))
            mView.onPasswordValidationFailure("Password cannot be empty.");
        else
            mView.onValidationComplete();
    }


    @Override
    public void doLogin()
    {
        // Credentials are read from the view again rather than reused from validateData, so
        // whatever the fields hold at this moment is sent. The fixed value 2 is passed as the
        // request's third argument.
        IndividualLoginRequest request = new IndividualLoginRequest(mView.getUsername(), mView.getPassword(), 2);
        mLoginSubscription = mInteractor.doLogin(loginApiListener, request);
    }

    //region API callbacks
    private IApiListener<BaseResponse> mDeviceTokenApiListener = new IApiListener<BaseResponse>() {

        @Override
        public void onSuccess(BaseResponse model) {
            mView.onUpdateDeviceTokenComplete(model);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUpdateDeviceTokenFailure(error);
        }
    };

    /**
     * Login results go directly to the view without touching presenter state, and each listener
     * below forwards in the same one-to-one way.
     */
    private IApiListener<IndividualSignupResponse> loginApiListener = new IApiListener<IndividualSignupResponse>()
    {
        @Override
        public void onSuccess(IndividualSignupResponse model)
        {
            mView.onLoginComplete(model);
        }

        @Override
        public void onError(ApiError error)
        {
            mView.onLoginFailure(error);
        }
    };

    private IApiListener<CorporateProfileResponse> mProfileApiListener = new IApiListener<CorporateProfileResponse>()
    {
        @Override
        public void onSuccess(CorporateProfileResponse model)
        {
            mView.onCorporateProfileComplete(model);
        }

        @Override
        public void onError(ApiError error)
        {
            mView.onCorporateProfileFailure(error);
        }
    };

    @Override
    public void getCorporateProfile()
    {
        mProfileSubscription = mInteractor.getCorporateProfile(mProfileApiListener);
    }

    @Override
    public void updateDeviceToken(String token)
    {
        // The token is passed through unchanged, and its outcome arrives through
        // onUpdateDeviceTokenComplete or onUpdateDeviceTokenFailure.
        mUpdateDeviceTokenSubscription = mInteractor.updateDeviceToken(mDeviceTokenApiListener, token);
    }


    private IApiListener<List<IndustryResponse>> mGetIndustryApiListener = new IApiListener<List<IndustryResponse>>() {

        @Override
        public void onSuccess(List<IndustryResponse> models) {
            mView.onIndustriesComplete(models);
        }

        @Override
        public void onError(ApiError error) {
            mView.onIndustriesFailure(error);
        }
    };

    @Override
    public void getIndustry() {
        mGetIndustryListSubscription = mInteractor.getIndustry(mGetIndustryApiListener);
    }

    private IApiListener<List<EventTypeResponse>> mGetEventTypeApiListener = new IApiListener<List<EventTypeResponse>>() {

        @Override
        public void onSuccess(List<EventTypeResponse> models) {
            mView.onEventTypeComplete(models);
        }

        @Override
        public void onError(ApiError error) {
            mView.onEventTypeFailure(error);
        }
    };

    @Override
    public void getEventType() {
        mGetEventTypeSubscription = mInteractor.getEventType(mGetEventTypeApiListener);
    }

    /**
     * This listener uses the same EventTypeResponse model as the event-type and gathering
     * listeners but reports to its own view callbacks, so the view can tell the three lists apart.
     */
    private IApiListener<List<EventTypeResponse>> mGetEventListTypeApiListener = new IApiListener<List<EventTypeResponse>>() {

        @Override
        public void onSuccess(List<EventTypeResponse> models) {
            mView.onEventListTypeComplete(models);
        }

        @Override
        public void onError(ApiError error) {
            mView.onEventListTypeFailure(error);
        }
    };

    @Override
    public void getEventListType() {
        mGetEventListTypeSubscription = mInteractor.getEventListType(mGetEventListTypeApiListener);
    }

    private IApiListener<List<EventTypeResponse>> mGatheringApiListener = new IApiListener<List<EventTypeResponse>>() {

        @Override
        public void onSuccess(List<EventTypeResponse> models) {
            mView.onGatheringComplete(models);
        }

        @Override
        public void onError(ApiError error) {
            mView.onGatheringFailure(error);
        }
    };

    @Override
    public void getGathering() {
        mGetGatheringSubscription = mInteractor.getGathering(mGatheringApiListener);
    }

    //endregion

    @Override
    public void destroy()
    {
        // A field is null when its request was never started, and isUnsubscribed skips one that
        // has already finished or been cancelled. The same check is repeated for each of the seven
        // subscriptions.
        if (mLoginSubscription != null && !mLoginSubscription.isUnsubscribed())
            mLoginSubscription.unsubscribe();

        if (mProfileSubscription != null && !mProfileSubscription.isUnsubscribed())
            mProfileSubscription.unsubscribe();

        if  (mUpdateDeviceTokenSubscription != null && !mUpdateDeviceTokenSubscription.isUnsubscribed())
            mUpdateDeviceTokenSubscription.unsubscribe();

        if (mGetGatheringSubscription != null && !mGetGatheringSubscription.isUnsubscribed())
            mGetGatheringSubscription.unsubscribe();
        if (mGetEventTypeSubscription != null && !mGetEventTypeSubscription.isUnsubscribed())
            mGetEventTypeSubscription.unsubscribe();
        if (mGetEventListTypeSubscription != null && !mGetEventListTypeSubscription.isUnsubscribed())
            mGetEventListTypeSubscription.unsubscribe();
        if (mGetIndustryListSubscription != null && !mGetIndustryListSubscription.isUnsubscribed())
            mGetIndustryListSubscription.unsubscribe();
    }

}
