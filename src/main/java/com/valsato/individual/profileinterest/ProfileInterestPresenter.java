/*
 * Presenter that connects the interest screen to the interactor. Each request stores its
 * Subscription, and each listener forwards success or error to the matching view callback. destroy
 * cancels whatever is still running. mView is set once in the constructor and is never cleared, so
 * destroy must be called before the view goes away.
 */
package com.valsato.individual.profileinterest;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.InterestUpdateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.InterestResponse;
import com.valsato.individual.profileinterest.interfaces.IProfileInterestPresenter;
import com.valsato.individual.profileinterest.interfaces.IProfileInterestView;

import java.util.List;

import rx.Subscription;

public class ProfileInterestPresenter implements IProfileInterestPresenter
{
	private IProfileInterestView mView;
	private ProfileInterestInteractor mInteractor;
	private Subscription mGetIndustryListSubscription;
	private Subscription mUpdateMyInterestSubscription;
	/**
	 * Relays the save result to the view, which hides progress and closes the screen on success.
	 */
	private IApiListener<BaseResponse> mUpdateMyInterestApiListener = new IApiListener<BaseResponse>()
	{
		@Override
		public void onSuccess(BaseResponse response)
		{
			mView.onUpdateMyInterestComplete(response);
		}

		@Override
		public void onError(ApiError error)
		{
			mView.onUpdateMyInterestFailure(error);
		}
	};
	/**
	 * Relays the fetched interest list or its error to the view.
	 */
	private IApiListener<InterestResponse> mGetInterestApiListener = new IApiListener<InterestResponse>()
	{
		@Override
		public void onSuccess(InterestResponse response)
		{
			mView.onGetInterestComplete(response);
		}

		@Override
		public void onError(ApiError error)
		{
			mView.onGetInterestFailure(error);
		}
	};
	private IApiListener<InterestResponse> mUpdateInterestApiListener = new IApiListener<InterestResponse>()
	{
		@Override
		public void onSuccess(InterestResponse response)
		{
			mView.onGetInterestComplete(response);
		}

		@Override
		public void onError(ApiError error)
		{
			mView.onGetInterestFailure(error);
		}
	};

	public ProfileInterestPresenter(IProfileInterestView view)
	{
		mView = view;
		mInteractor = new ProfileInterestInteractor();
	}

	@Override
	public void getIndustry()
	{
		// A second call overwrites this handle, so destroy can cancel only the most recent fetch.
		mGetIndustryListSubscription = mInteractor.getIndustry(mGetInterestApiListener);
	}

	@Override
	public void updateIndividualMyInterest(List<InterestUpdateRequest> interestList)
	{
		// Like the fetch, only the latest save subscription is kept for cancellation.
		mUpdateMyInterestSubscription = mInteractor.updateIndividualMyInterest(mUpdateMyInterestApiListener,
				interestList);
	}

	@Override
	public void destroy()
	{
		// The null check covers destroy running before any request was made; the isUnsubscribed
		// check skips calls that already ended.
		if (mGetIndustryListSubscription != null && !mGetIndustryListSubscription.isUnsubscribed())
			mGetIndustryListSubscription.unsubscribe();
		if (mUpdateMyInterestSubscription != null && !mUpdateMyInterestSubscription.isUnsubscribed())
			mUpdateMyInterestSubscription.unsubscribe();
	}
}
