/*
 * Wraps two profile endpoints. Each method gets the ApiManager singleton, builds the service call,
 * turns it into an observable with createObservable and subscribes a SubscriberCallback that
 * relays the result to the given IApiListener. It returns the Subscription so the caller can
 * cancel the call.
 */
package com.valsato.corporate.profilecorporate.update;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.ProfileUpdateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ProfileResponse;

import rx.Subscription;

public class CorporateProfileInteractor {

    public Subscription getProfile(IApiListener<ProfileResponse> iApiListener, String email) {


     ApiManager am =  ApiManager.getInstance();
     // The email argument is not used in building this request.
     return am.createObservable(am.createService().getProfile(

     )).subscribe(new SubscriberCallback<>(iApiListener));
    }

    public Subscription updateProfile(IApiListener<BaseResponse> iApiListener, ProfileUpdateRequest profileUpdateRequest) {
        ApiManager am =  ApiManager.getInstance();
        // The Subscription is returned at once, before the call completes; the result arrives
        // later through the listener.
        return am.createObservable(am.createService().updateProfile(profileUpdateRequest)).subscribe(new SubscriberCallback<>(iApiListener));

    }

}
