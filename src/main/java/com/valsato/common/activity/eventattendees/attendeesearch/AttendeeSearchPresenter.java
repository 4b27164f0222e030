/*
 * Checks the search keyword held by the view and starts event, person or company searches through
 * AttendeeSearchInteractor. Each search method passes one of the three listener fields to the
 * interactor. All three store the returned Subscription in a single field. Starting a new search
 * therefore replaces the handle of the previous one, and destroy can cancel only the latest
 * request.
 */
package com.valsato.common.activity.eventattendees.attendeesearch;

import android.text.TextUtils;

import com.valsato.common.activity.eventattendees.attendeesearch.interfaces.IAttendeeSeacrhView;
import com.valsato.common.activity.eventattendees.attendeesearch.interfaces.IAttendeeSearchPresenter;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.EventSearchRequest;
import com.valsato.common.network.models.response.AllEventList;
import com.valsato.common.network.models.response.CompanySearchData;
import com.valsato.common.network.models.response.PersonSearchData;

import java.util.List;

import rx.Subscription;

public class AttendeeSearchPresenter implements IAttendeeSearchPresenter {

    private IAttendeeSeacrhView mView;
    private AttendeeSearchInteractor mInteractor;
    /**
     * Holds whichever search subscription was started last; all three search methods write to it.
     */
    private Subscription mSearchSubscription;

    public AttendeeSearchPresenter(IAttendeeSeacrhView view) {
        this.mView = view;
        mInteractor = new AttendeeSearchInteractor();
    }

    @Override
    public void validateData() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one reports the failure. A
        // keyword made only of spaces passes.
        if (TextUtils.isEmpty(mView.getSearchName())) {
            mView.onValidationFailure("Keyword field cannot be empty.");
        } else {
            mView.onValidationComplete();
        }
    }


    @Override
    public void getEventSearchList(EventSearchRequest listRequest) {
        mSearchSubscription = mInteractor.getEventSearchList(mGetEventApiListener, listRequest);
    }

    /**
     * Field initialisers run before the constructor body, so these listeners already exist before
     * any search method can hand them to the interactor.
     */
    private IApiListener<AllEventList> mGetEventApiListener = new IApiListener<AllEventList>() {
        @Override
        public void onSuccess(AllEventList response) {
        }

        @Override
        public void onError(ApiError error) {
        }
    };


    @Override
    public void getPersonSearchList(EventSearchRequest listRequest) {
        mSearchSubscription = mInteractor.getPersonSearchList(mGetPersonApiListener, listRequest);
    }

    private IApiListener<List<PersonSearchData>> mGetPersonApiListener = new IApiListener<List<PersonSearchData>>() {
        @Override
        public void onSuccess(List<PersonSearchData> response) {
            mView.onUserSearchComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUserSearchFailure(error);
        }
    };


    @Override
    public void getCompanySearchList(EventSearchRequest listRequest) {
        mSearchSubscription = mInteractor.getCompanySearchList(mGetCompanyApiListener, listRequest);
    }

    private IApiListener<List<CompanySearchData>> mGetCompanyApiListener = new IApiListener<List<CompanySearchData>>() {
        @Override
        public void onSuccess(List<CompanySearchData> response) {
            mView.onExhibitorSearchComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onExhibitorSearchFailure(error);
        }
    };


    @Override
    public void destroy() {

        // The null check covers destroy being called before any search started. The isUnsubscribed
        // check skips a subscription that has already finished or been cancelled.
        if (mSearchSubscription != null && !mSearchSubscription.isUnsubscribed()) {
            mSearchSubscription.unsubscribe();
        }
    }
}
