package com.valsato.corporate.sponsor;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.AddSponsorLevelRequest;
import com.valsato.common.network.models.request.AddSponsorRequest;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SponsorResponse;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.Subscription;

public class SponsorsInteractor {

    public Subscription getSponsor(IApiListener<SponsorResponse> listener, int id) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<SponsorResponse> observable =
                apiManager.createObservable(apiManager.createService().getSponsors(id));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription addSponsorsLevel(IApiListener<SponsorResponse> listener, int id, AddSponsorLevelRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<SponsorResponse> observable =
                apiManager.createObservable(apiManager.createService().addSponsorLevel(id,request));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription updateSponsorsLevel(IApiListener<SponsorResponse> listener,  int id,  int level_id,AddSponsorLevelRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<SponsorResponse> observable =
                apiManager.createObservable(apiManager.createService().updateSponsorLevel(id,level_id,request));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }


    public Subscription addSponsor(IApiListener<AddSpeakerResposne> listener, int id,AddSponsorRequest request) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<AddSpeakerResposne> observable =
                apiManager.createObservable(apiManager.createService().addSponsor(id,request));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription deleteSponsor(IApiListener<BaseResponse> listener, int id) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<BaseResponse> observable =
                apiManager.createObservable(apiManager.createService().deleteSponsor(id));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription uploadImage(IApiListener<BaseResponse> listener, MultipartBody.Part body, int id, int sponsorId) {
        ApiManager apiManager = ApiManager.getInstance();
        Observable<BaseResponse> observable =
                apiManager.createObservable(apiManager.createService().postSponsorImage(body,id,sponsorId));
        return observable.subscribe(new SubscriberCallback<>(listener));
    }

}
