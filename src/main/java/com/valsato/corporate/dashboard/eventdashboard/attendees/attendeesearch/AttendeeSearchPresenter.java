/*
 * Checks the search keyword and starts event, person or company searches through
 * AttendeeSearchInteractor, passing one of three listener fields as the callback. Person results
 * and errors go to the view's user callbacks, and company results and errors go to its exhibitor
 * callbacks. The subscription of the latest search is kept so that destroy can cancel it when the
 * screen goes away.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch;

import android.text.TextUtils;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.EventSearchRequest;
import com.valsato.common.network.models.response.AllEventList;
import com.valsato.common.network.models.response.CompanySearchData;
import com.valsato.common.network.models.response.PersonSearchData;
import com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.interfaces.IAttendeeSeacrhView;
import com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.interfaces.IAttendeeSearchPresenter;

import java.util.List;

import rx.Subscription;

public class AttendeeSearchPresenter implements IAttendeeSearchPresenter {

    private AttendeeSearchInteractor mInteractor;
    private IAttendeeSeacrhView mView;
    /**
     * Holds only the subscription of the most recent search; each get...SearchList call overwrites
     * it, so destroy cancels whichever search was started last.
     */
    private Subscription mSearchSubscription;

    public AttendeeSearchPresenter(IAttendeeSeacrhView view) {
        mView = view;
        mInteractor = new AttendeeSearchInteractor();
    }

    @Override
    public void validateData() {
        // TextUtils.isEmpty is true for both null and zero-length text, so a missing keyword
        // reports the message and returns without calling onValidationComplete.
        if (TextUtils.isEmpty(mView.getSearchName())) {
            mView.onValidationFailure("Keyword field cannot be empty.");
            return;
        }

        mView.onValidationComplete();
    }

    @Override
    public void getEventSearchList(EventSearchRequest request) {
        mSearchSubscription = mInteractor.getEventSearchList(mGetEventApiListener, request);

    }

    @Override
    public void getPersonSearchList(EventSearchRequest request) {
        mSearchSubscription = mInteractor.getPersonSearchList(mGetPersonApiListener, request);
    }

    @Override
    public void getCompanySearchList(EventSearchRequest request) {
        mSearchSubscription = mInteractor.getCompanySearchList(mGetCompanyApiListener, request);
    }


    /**
     * Field initializers run before the constructor body, so all three listeners exist by the time
     * any search method hands one to the interactor.
     */
    private IApiListener<AllEventList> mGetEventApiListener = new IApiListener<AllEventList>() {
        @Override
        public void onSuccess(AllEventList data) {

        }

        @Override
        public void onError(ApiError e) {

        }
    };

    private IApiListener<List<PersonSearchData>> mGetPersonApiListener = new IApiListener<List<PersonSearchData>>() {
        @Override
        public void onSuccess(List<PersonSearchData> data) {
            mView.onUserSearchComplete(data);
        }

        @Override
        public void onError(ApiError e) {
            mView.onUserSearchFailure(e);
        }
    };

    private IApiListener<List<CompanySearchData>> mGetCompanyApiListener = new IApiListener<List<CompanySearchData>>() {
        @Override
        public void onSuccess(List<CompanySearchData> data) {
            mView.onExhibitorSearchComplete(data);
        }

        @Override
        public void onError(ApiError e) {
            mView.onExhibitorSearchFailure(e);
        }
    };

    @Override
    public void destroy() {
        // The null check covers destroy being called before any search was started; unsubscribing
        // stops further results from reaching a view that is being torn down.
        if (null != mSearchSubscription && !mSearchSubscription.isUnsubscribed())
            mSearchSubscription.unsubscribe();
    }
}
