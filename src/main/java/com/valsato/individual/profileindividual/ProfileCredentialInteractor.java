/*
 * Sends a profile credential update request and reports the outcome to the given listener through
 * SubscriberCallback.
 */
package com.valsato.individual.profileindividual;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.ProfileCredentialRequest;
import com.valsato.common.network.models.response.BaseResponse;

import rx.Subscription;

public class ProfileCredentialInteractor {

    public Subscription updateProfileCredential(IApiListener<BaseResponse> iApiListener, ProfileCredentialRequest requestBody) {
        ApiManager manager = ApiManager.getInstance();
        // The request starts when subscribe is called. The returned Subscription lets the caller
        // cancel delivery of the result.
        return manager.createObservable(manager.createService().updateProfileCredential(requestBody))
                .subscribe(new SubscriberCallback(iApiListener));
    }
}
