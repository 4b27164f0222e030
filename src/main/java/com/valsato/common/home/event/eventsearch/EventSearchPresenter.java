/*
 * Drives the search screen behind IEventSeacrhView. It checks the keyword, then runs event, person
 * and company searches through EventSearchInteractor. validateData reads getSearchName from the
 * view and reports either a failure message or completion. Each search kind has its own listener,
 * which forwards results to the view's matching Complete or Failure callback, and its own
 * Subscription. The three searches can therefore run at once, and destroy cancels whichever are
 * still active.
 */
package com.valsato.common.home.event.eventsearch;

import android.text.TextUtils;

import com.valsato.common.home.event.eventsearch.interfaces.IEventSeacrhView;
import com.valsato.common.home.event.eventsearch.interfaces.IEventSearchPresenter;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AllEventListResponse;
import com.valsato.common.network.models.response.CompanySearchResponse;
import com.valsato.common.network.models.response.PersonSearchResponse;

import rx.Subscription;

public class EventSearchPresenter implements IEventSearchPresenter {

    private IEventSeacrhView mView;
    private EventSearchInteractor mInteractor;
    private Subscription mEventSubscription;
    private Subscription mPersonSubscription;
    private Subscription mCompanySubscription;

    public EventSearchPresenter(IEventSeacrhView view) {

        this.mView = view;
        mInteractor = new EventSearchInteractor();
    }

    @Override
    public void validateData() {

        // TextUtils.isEmpty treats null and "" alike; a keyword of spaces only passes, since " "
        // has length 1.
        if (TextUtils.isEmpty(mView.getSearchName())) {
            mView.onValidationFailure("Keyword field cannot be empty.");
        } else
            mView.onValidationComplete();
    }

    /**
     * Field initialisers run before the constructor body, but each listener reads mView only when
     * a reply arrives, by which time the constructor has set it.
     */
    private IApiListener<AllEventListResponse> mEventApiListener = new IApiListener<AllEventListResponse>() {
        @Override
        public void onSuccess(AllEventListResponse data) {
            mView.onEventSearchComplete(data);
        }

        @Override
        public void onError(ApiError error) {
            mView.onEventSearchFailure(error);
        }
    };

    private IApiListener<PersonSearchResponse> mGetPersonApiListener = new IApiListener<PersonSearchResponse>() {
        @Override
        public void onSuccess(PersonSearchResponse data) {
            mView.onPersonSearchComplete(data);
        }

        @Override
        public void onError(ApiError error) {
            mView.onPersonSearchFailure(error);
        }
    };
    private IApiListener<CompanySearchResponse> mGetCompanyApiListener = new IApiListener<CompanySearchResponse>() {
        @Override
        public void onSuccess(CompanySearchResponse data) {
            mView.onCompanySearchComplete(data);
        }

        @Override
        public void onError(ApiError error) {
            mView.onCompanySearchFailure(error);
        }
    };

    /**
     * Page and size go to the service unchanged; calling again drops the earlier handle, so
     * destroy can cancel only the latest event search.
     */
    @Override
    public void getEventSearchList(String search, int page, int size) {
        mEventSubscription = mInteractor.getEventSearchList(mEventApiListener, search, page, size);
    }

    @Override
    public void getPersonSearchList(String search, int page, int size) {
        mPersonSubscription = mInteractor.getPersonSearchList(mGetPersonApiListener, search, page, size);
    }

    @Override
    public void getCompanySearchList(String search, int page, int size) {
        mCompanySubscription = mInteractor.getCompanySearchList(mGetCompanyApiListener, search, page, size);
    }

    @Override
    public void destroy() {
        // Each check skips a search kind that was never started (null) or has already finished.
        if (mEventSubscription != null && !mEventSubscription.isUnsubscribed()) {
            mEventSubscription.unsubscribe();
        }
        if (mPersonSubscription != null && !mPersonSubscription.isUnsubscribed()) {
            mPersonSubscription.unsubscribe();
        }
        if (mCompanySubscription != null && !mCompanySubscription.isUnsubscribed()) {
            mCompanySubscription.unsubscribe();
        }
    }
}
