/*
 * Searches users at a live event. validateData checks the keyword the view reports.
 * getSearchUserData asks a LiveUserSearchInteractor for one page of matches, and the result or
 * error goes back to the view through a single shared listener. destroy cancels the most recent
 * request's subscription.
 */
package com.valsato.individual.eventlive;

import android.text.TextUtils;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.individual.eventlive.interfaces.ILiveUserSearchPresenter;
import com.valsato.individual.eventlive.interfaces.ILiveUserSearchView;
import com.valsato.individual.eventlive.model.UserModel;

import rx.Subscription;

public class LiveUserSearchPresenter implements ILiveUserSearchPresenter {

    private ILiveUserSearchView mView;
    private LiveUserSearchInteractor mInteractor;
    private Subscription mLiveUserSubscription;

    /**
     * Every search call uses this one listener, so a reply from any request still in flight
     * reaches the view.
     */
    private IApiListener<UserModel> mEventApiListener = new IApiListener<UserModel>() {
        @Override
        public void onSuccess(UserModel response) {
            mView.onSearchUserDataComplete(response);
        }

        @Override
        public void onError(ApiError errorMsg) {
            mView.onSearchUserDataFailure(errorMsg);
        }
    };

    public LiveUserSearchPresenter(ILiveUserSearchView view) {
        mView = view;
        mInteractor = new LiveUserSearchInteractor();
    }

    @Override
    public void validateData() {
        String searchName = mView.getSearchName();
        // A null keyword fails here. So does a whitespace-only keyword such as "   ", because it
        // trims to the empty string.
        if (searchName == null || TextUtils.isEmpty(searchName.trim())) {
            mView.onValidationFailure("Keyword field cannot be empty.");
        } else {
            mView.onValidationComplete();
        }
    }

    @Override
    public void getSearchUserData(String eventId, String searchName, int page, int size) {
        // Only the newest request's subscription is held, and that is the one destroy cancels.
        mLiveUserSubscription = mInteractor.getSearchUserData(mEventApiListener, eventId, searchName, page, size);
    }

    @Override
    public void destroy() {
        // Skips the cancel when no search has been made, or when the request has already finished
        // or been cancelled.
        if (mLiveUserSubscription != null && !mLiveUserSubscription.isUnsubscribed()) {
            mLiveUserSubscription.unsubscribe();
        }
    }
}
