/*
 * Builds the two interest API calls through the shared ApiManager and subscribes to them, wrapping
 * the caller's listener so results and errors reach it. Each method returns the live Subscription
 * so the presenter can cancel it later.
 */
package com.valsato.individual.profileinterest;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.InterestUpdateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.InterestResponse;

import java.util.List;

import rx.Subscription;

public class ProfileInterestInteractor
{
	public Subscription getIndustry(IApiListener<InterestResponse> apiListener)
	{
		ApiManager apiManager = ApiManager.getInstance();
		return apiManager.createObservable(apiManager.createService().getIndividualInterestList("")).subscribe
				(new SubscriberCallback<>(apiListener));
	}

	public Subscription updateIndividualMyInterest(IApiListener<BaseResponse> apiListener, List<InterestUpdateRequest>
			request)
	{
		ApiManager apiManager = ApiManager.getInstance();
		return apiManager.createObservable(apiManager.createService().updateIndividualMyInterest(request)).subscribe
				(new SubscriberCallback<>(apiListener));
	}
}
