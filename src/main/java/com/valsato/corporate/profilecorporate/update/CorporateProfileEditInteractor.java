/*
 * Wraps the network calls used by the profile edit flow. Each method takes a call from
 * ApiManager's service and passes it through createObservable. It subscribes with a
 * SubscriberCallback that reports to the given listener and returns the Subscription so the caller
 * can cancel. The class keeps no state, and every call fetches the shared ApiManager instance.
 */
package com.valsato.corporate.profilecorporate.update;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.CorporateProfileUpdateRequest;
import com.valsato.common.network.models.request.ProfileContactUpdateRequest;
import com.valsato.common.network.models.request.ProfileSummaryUpdateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndustryResponse;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.Subscription;

public class CorporateProfileEditInteractor {
    /**
     * Fetches the industry list, which reaches the listener as List<IndustryResponse>.
     */
    public Subscription getIndustry(IApiListener<List<IndustryResponse>> apiListener) {
        ApiManager manager = ApiManager.getInstance();
        Observable<List<IndustryResponse>> responseObservable = manager.createObservable(manager.createService().getIndustry());
        return responseObservable.subscribe(new SubscriberCallback<>(apiListener));
    }

    /**
     * Sends the company, industry id and website request built by the activity.
     */
    public Subscription updateCorporateProfile(IApiListener<BaseResponse> apiListener, CorporateProfileUpdateRequest request) {
        ApiManager manager = ApiManager.getInstance();
        Observable<BaseResponse> responseObservable = manager.createObservable(manager.createService().updateCorporateProfile(request));
        return responseObservable.subscribe(new SubscriberCallback<>(apiListener));
    }

    /**
     * Sends a profile summary request. The activity's matching callbacks are empty.
     */
    public Subscription updateCorporateProfileSummary(IApiListener<BaseResponse> apiListener, ProfileSummaryUpdateRequest request) {
        ApiManager manager = ApiManager.getInstance();
        Observable<BaseResponse> responseObservable = manager.createObservable(manager.createService().updateCorporateProfileSummary(request));
        return responseObservable.subscribe(new SubscriberCallback<>(apiListener));
    }

    /**
     * Sends a contact detail request, reported through the generic BaseResponse listener.
     */
    public Subscription updateCorporateProfileContactDetail(IApiListener<BaseResponse> apiListener, ProfileContactUpdateRequest request) {
        ApiManager manager = ApiManager.getInstance();
        Observable<BaseResponse> responseObservable = manager.createObservable(manager.createService().updateCorporateProfileContactDetail(request));
        return responseObservable.subscribe(new SubscriberCallback<>(apiListener));
    }

    /**
     * Posts one multipart image part. Building that part from the file is left to the caller.
     */
    public Subscription uploadImage(IApiListener<BaseResponse> apiListener, MultipartBody.Part image) {
        ApiManager manager = ApiManager.getInstance();
        Observable<BaseResponse> responseObservable = manager.createObservable(manager.createService().postUserImage(image));
        return responseObservable.subscribe(new SubscriberCallback<>(apiListener));
    }
}
