/*
 * Links the exhibitor view to ExhibitorInteractor. View calls start requests, and two listener
 * objects pass each result or ApiError back to the matching view callback. The Subscription of the
 * latest request of each kind is kept so that destroy can cancel any still running.
 */
package com.valsato.common.home.event.eventinfo.exhibitor;

import com.valsato.common.home.event.eventinfo.exhibitor.interfaces.IExhibitorPresenter;
import com.valsato.common.home.event.eventinfo.exhibitor.interfaces.IExhibitorView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ContactOrganizerRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ExhibitorResponse;

import rx.Subscription;

public class ExhibitorPresenter implements IExhibitorPresenter {

    private IExhibitorView mView;

    private ExhibitorInteractor mInteractor;

    /**
     * Replaced on every getExibitorDetail call, so destroy cancels only the most recent detail
     * request.
     */
    private Subscription mExhibitorSubscription;

    private Subscription mContactSubscription;


    /**
     * Forwards the contact result to the view. mView is set once in the constructor and never
     * cleared here, so the callback reaches that view whenever the request finishes.
     */
    private IApiListener<BaseResponse> mContactOrganizerApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse successResponse) {

            mView.onContactOrganizerComplete(successResponse);
        }

        @Override
        public void onError(ApiError error) {

            mView.onContactOrganizerFailure(error);
        }
    };

    private IApiListener<ExhibitorResponse> mExhibitorApiListener = new IApiListener<ExhibitorResponse>() {
        @Override
        public void onSuccess(ExhibitorResponse successResponse) {

            mView.onExhibitorComplete(successResponse);
        }

        @Override
        public void onError(ApiError error) {

            mView.onExhibitorFailure(error);
        }
    };


    public ExhibitorPresenter(IExhibitorView iView) {
        mView = iView;

        mInteractor = new ExhibitorInteractor();
    }

    @Override
    public void getExibitorDetail(int id) {

        mExhibitorSubscription = mInteractor.getExibitorDetail(mExhibitorApiListener, id);
    }

    @Override
    public void contactOrganizer(int id, ContactOrganizerRequest request) {

        mContactSubscription = mInteractor.contactOrganizer(mContactOrganizerApiListener, id, request);
    }

    @Override
    public void destroy() {

        // A subscription is null if its request was never started. Unsubscribing is also skipped
        // when the subscription is already unsubscribed.
        if (mExhibitorSubscription != null && !mExhibitorSubscription.isUnsubscribed()) {
            mExhibitorSubscription.unsubscribe();
        }
        if (mContactSubscription != null && !mContactSubscription.isUnsubscribed()) {
            mContactSubscription.unsubscribe();
        }
    }
}
