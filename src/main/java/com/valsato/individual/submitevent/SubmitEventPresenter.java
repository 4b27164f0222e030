/*
 * Connects the submit-event screen to SubmitEventInteractor. validateLiveData reads the form
 * through ISubmitEventView and reports either the first missing required value or that all are
 * present. The three request methods start network calls whose results come back through listener
 * fields, which forward success or error to the matching view callbacks. Each request keeps its
 * Subscription so destroy can cancel it when the screen goes away.
 */
package com.valsato.individual.submitevent;

import android.text.TextUtils;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.SubmitEventRequest;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.network.models.response.StandardResponse;
import com.valsato.individual.submitevent.interfaces.ISubmitEventPresenter;
import com.valsato.individual.submitevent.interfaces.ISubmitEventView;

import java.util.List;

import rx.Subscription;

public class SubmitEventPresenter implements ISubmitEventPresenter {

    private SubmitEventInteractor mInteractor;
    private ISubmitEventView mView;
    /**
     * Each field holds the latest subscription of its request; starting the same request again
     * replaces the reference.
     */
    private Subscription mSubmitEventSubscription;
    private Subscription mGetIndustryListSubscription;
    private Subscription mGetEventTypeListSubscription;

    /**
     * Instantiates a new Submit event presenter.
     *
     * @param view the view
     */
    public SubmitEventPresenter(ISubmitEventView view) {
        mView = view;
        mInteractor = new SubmitEventInteractor();
    }

    @Override
    public void validateLiveData(boolean live) {
        String eventName = mView.getEventName();
        String eventType = mView.getEventType();
        String country = mView.getCountry();
        String state = mView.getState();
        String city = mView.getCity();
        String addressOne = mView.getAddress();
        String addressOther = mView.getAddressOther();
        String industry = mView.getIndustry();
        String fromDate = mView.getFromDate();
        String toDate = mView.getToDate();
        String eventDescription = mView.getEventDescription();


        // The checks run in a fixed order and stop at the first empty value, so the view gets one
        // message per call. For example, a blank name and a blank city report only the name.
        // TextUtils.isEmpty treats null and "" alike, but a string of spaces passes. A live event
        // has no venue, so its country, state and city are not checked.
        if (TextUtils.isEmpty(eventName)) {
            mView.onValidationFailure("Event name cannot be empty.");
            return;
        } else if (!live && TextUtils.isEmpty(country)) {
            mView.onValidationFailure("Country cannot be empty.");
            return;
        } else if (!live && TextUtils.isEmpty(state)) {
            mView.onValidationFailure("State cannot be empty.");
            return;
        }else if (!live && TextUtils.isEmpty(city)) {
            mView.onValidationFailure("City cannot be empty.");
            return;
        } else if (TextUtils.isEmpty(fromDate)) {
            mView.onValidationFailure("Start Date cannot be empty.");
            return;
        }else if (TextUtils.isEmpty(toDate)) {
            mView.onValidationFailure("End Date cannot be empty.");
            return;
        }  else if (TextUtils.isEmpty(eventDescription)) {
            mView.onValidationFailure("Event description cannot be empty.");
            return;
        }

        // This is reached only when all the checked values are non-empty.
        mView.onValidationComplete();
    }

    @Override
    public void doSubmitEvent(SubmitEventRequest submitEventRequest) {
        // The request is passed on as given; validation is not repeated here.
        mSubmitEventSubscription = mInteractor.postSubmitEvent(mSubmitEventApiListener, submitEventRequest);
    }

    @Override
    public void getIndustriesList() {
        mGetIndustryListSubscription = mInteractor.getIndustryList(mGetIndustryListApiListener);
    }

    @Override
    public void getEventTypeList() {
        mGetEventTypeListSubscription = mInteractor.getEventTypeList(mGetEventTypeApiListener);
    }
    /**
     * Field initializers run before the constructor body, so these listeners exist before any
     * request can start, even though they are declared after the methods that use them.
     */
    private IApiListener<StandardResponse> mSubmitEventApiListener = new IApiListener<StandardResponse>() {
        @Override
        public void onSuccess(StandardResponse result) {
            mView.onSubmitComplete(result);
        }

        @Override
        public void onError(ApiError error) {
            mView.onSubmitFailure(error);
        }
    };


    private IApiListener<List<IndustryResponse>> mGetIndustryListApiListener = new IApiListener<List<IndustryResponse>>() {
        @Override
        public void onSuccess(List<IndustryResponse> result) {
            mView.onIndustriesComplete(result);
        }

        @Override
        public void onError(ApiError error) {
            mView.onIndustriesFailure(error);
        }
    };

    private IApiListener<List<EventTypeResponse>> mGetEventTypeApiListener = new IApiListener<List<EventTypeResponse>>() {
        @Override
        public void onSuccess(List<EventTypeResponse> result) {
            mView.onEventTypeComplete(result);
        }

        @Override
        public void onError(ApiError error) {
            mView.onEventTypeFailure(error);
        }
    };

    @Override
    public void destroy() {
        // Every non-null, still-active subscription is cancelled: submit, industries, event types.
        if (mSubmitEventSubscription != null && !mSubmitEventSubscription.isUnsubscribed()) {
            mSubmitEventSubscription.unsubscribe();
        }
        if (mGetIndustryListSubscription != null && !mGetIndustryListSubscription.isUnsubscribed()) {
            mGetIndustryListSubscription.unsubscribe();
        }
        if (mGetEventTypeListSubscription != null && !mGetEventTypeListSubscription.isUnsubscribed()) {
            mGetEventTypeListSubscription.unsubscribe();
        }
    }
}
