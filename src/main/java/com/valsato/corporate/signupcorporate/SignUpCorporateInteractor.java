/*
 * Starts the corporate sign-up screen's network calls: account sign-up, the industry list, two
 * event-type lists and a profile image upload. Each method takes the ApiManager singleton, builds
 * the service, calls one endpoint, passes the result through createObservable, and subscribes a
 * SubscriberCallback that wraps the caller's listener. The returned Subscription is the only
 * handle on the call, so the caller must keep it in order to unsubscribe later. No state is held
 * here between calls.
 */
package com.valsato.corporate.signupcorporate;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.SignupCorporateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.IndustryResponse;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.Subscription;

public class SignUpCorporateInteractor {
    //Corporate sign up api
    public Subscription doSignUp(final IApiListener<IndividualSignupResponse> signupCorporateResponseIApiListener, SignupCorporateRequest registerrequest) {
        // Fetching the instance on each call, instead of storing it, means the interactor has no
        // fields at all.
        final ApiManager mApiManager = ApiManager.getInstance();
        Observable<IndividualSignupResponse> signupCorporateResponseObservable = mApiManager.createObservable(mApiManager.createService()
                .postCorporateSignup(registerrequest));
        // Subscribing inside the method means results reach the listener through
        // SubscriberCallback without the caller ever touching the Observable.
        return signupCorporateResponseObservable.subscribe(new SubscriberCallback<>(signupCorporateResponseIApiListener));
    }

    public Subscription getIndustry(final IApiListener<List<IndustryResponse>> industryResponseIApiListener) {
        final ApiManager mApiManager = ApiManager.getInstance();
        Observable<List<IndustryResponse>> industryResponseObservable = mApiManager.createObservable(mApiManager.createService()
                .getIndustry());
        return industryResponseObservable.subscribe(new SubscriberCallback<>(industryResponseIApiListener));
    }

    /**
     * getEventType and getEventListType share a response type but hit different endpoints,
     * getEventType and getEventList.
     */
    public Subscription getEventType(final IApiListener<List<EventTypeResponse>> iApiListener) {
        final ApiManager mApiManager = ApiManager.getInstance();
        Observable<List<EventTypeResponse>> eventTypeObservable = mApiManager.createObservable(mApiManager.createService()
                .getEventType());
        return eventTypeObservable.subscribe(new SubscriberCallback<>(iApiListener));
    }

    public Subscription getEventListType(final IApiListener<List<EventTypeResponse>> iApiListener) {
        final ApiManager mApiManager = ApiManager.getInstance();
        Observable<List<EventTypeResponse>> eventTypeObservable = mApiManager.createObservable(mApiManager.createService()
                .getEventList());
        return eventTypeObservable.subscribe(new SubscriberCallback<>(iApiListener));
    }

    /**
     * The part and user_id go to postUserImage unchanged; building the multipart part is left to
     * the caller.
     */
    public Subscription uploadImage(final IApiListener<BaseResponse> uploadImageApiListener, MultipartBody.Part file,int user_id) {
        final ApiManager mApiManager = ApiManager.getInstance();
        Observable<BaseResponse> uploadImageObservable = mApiManager.createObservable(mApiManager.createService()
                .postUserImage(file,user_id));
        return uploadImageObservable.subscribe(new SubscriberCallback<>(uploadImageApiListener));
    }
}
