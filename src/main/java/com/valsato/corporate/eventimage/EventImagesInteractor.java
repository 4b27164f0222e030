/*
 * Sends event image uploads to the server API. Each method posts the multipart image part and the
 * event id through ApiManager's service, wraps the call with createObservable, and subscribes a
 * SubscriberCallback that reports to the listener. The returned Subscription lets the caller
 * unsubscribe.
 */
package com.valsato.corporate.eventimage;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;

import okhttp3.MultipartBody;

import rx.Subscription;

public class EventImagesInteractor {
	public Subscription uploadBannerImage(IApiListener<BaseResponse> apiListener, MultipartBody.Part file, int eventId) {
		ApiManager apiManager = ApiManager.getInstance();
		return apiManager.createObservable(apiManager.createService().postBannerImages(file, eventId))
				.subscribe(new SubscriberCallback<>(apiListener));
	}

	public Subscription uploadIannerImage(IApiListener<BaseResponse> apiListener, MultipartBody.Part file, int eventId) {
		ApiManager apiManager = ApiManager.getInstance();
		return apiManager.createObservable(apiManager.createService().postInnerImages(file, eventId))
				.subscribe(new SubscriberCallback<>(apiListener));
	}
}
