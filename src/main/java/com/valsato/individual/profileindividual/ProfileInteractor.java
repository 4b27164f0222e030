/*
 * Issues the individual-profile network calls. Each method asks the ApiManager singleton for a
 * service, turns the chosen service call into an observable through createObservable, and
 * subscribes a SubscriberCallback that wraps the caller's IApiListener, so the result or error
 * reaches that listener. The class holds no state of its own, so one instance can serve any number
 * of calls. Each method returns the Subscription at once, and unsubscribing it is how the caller
 * detaches its listener from a request still in flight.
 */
package com.valsato.individual.profileindividual;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.JobProfileUpdateRequest;
import com.valsato.common.network.models.request.MobileOtpRequest;
import com.valsato.common.network.models.request.ProfileSummaryUpdateRequest;
import com.valsato.common.network.models.request.ProfileUpdateRequest;
import com.valsato.common.network.models.request.ResendOtpRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.ProfileResponse;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import rx.Subscription;

public class ProfileInteractor {

    /**
     * Fetches the profile as a ProfileResponse. getIndividualProfile below uses a different
     * service call that yields IndividualProfileResponse.
     */
    public Subscription getProfile(IApiListener<ProfileResponse> listener) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getProfile()).subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription updateProfile(IApiListener<BaseResponse> listener, ProfileUpdateRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().updateProfile(request)).subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription updateProfileSummary(IApiListener<BaseResponse> listener, ProfileSummaryUpdateRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().updateProfileSummary(request)).subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription addNewJobProfile(IApiListener<BaseResponse> listener, JobProfileUpdateRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().addNewJobProfile(request)).subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * The id is passed with the request to name the job profile being updated. addNewJobProfile
     * sends the same request type with no id.
     */
    public Subscription updateJobProfile(IApiListener<BaseResponse> listener,int id, JobProfileUpdateRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().updateJobProfile(id,request)).subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Only the id is sent, and no request body is built for the delete.
     */
    public Subscription deleteJobProfile(IApiListener<BaseResponse> listener,int id) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().deleteJobProfile(id)).subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription getIndividualProfile(IApiListener<IndividualProfileResponse> listener) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getIndividualProfile()).subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Calls the service's resendMobileOtp with a ResendOtpRequest and yields an
     * IndividualSignupResponse. By contrast, sendMobileOtp further down takes a MobileOtpRequest
     * and yields a plain BaseResponse.
     */
    public Subscription sendMobileOtpRequest(IApiListener<IndividualSignupResponse> listener, ResendOtpRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().resendMobileOtp(request)).subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription sendEmailOtpRequest(IApiListener<IndividualSignupResponse> listener, ResendOtpRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().resendEmailOtp(request)).subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * The JSONObject is handed to the service as given, and nothing here reads or checks its keys.
     */
    public Subscription sendLinkedinData(IApiListener<BaseResponse> listener,JSONObject jsonObject) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().sendLinkedinData(jsonObject)).subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription sendMobileOtp(IApiListener<BaseResponse> listener, MobileOtpRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().sendMobileOtp(request)).subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Expects a ready multipart part; the presenter's uploadImage builds it from the picked file.
     */
    public Subscription uploadImage(IApiListener<BaseResponse> listener, MultipartBody.Part image){
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().postUserImage(image)).subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * Both ids are passed straight through, in the order individual id then profile id.
     */
    public Subscription exchangeBusinessCard(IApiListener<BaseResponse> listener, int individuakId, int profileId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().exchangeBusinessCard(individuakId,profileId))
                .subscribe(new SubscriberCallback<>(listener));
    }
}
