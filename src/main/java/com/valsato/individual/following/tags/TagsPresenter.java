/*
 * Presenter that asks TagsInteractor for the exhibitor list and relays the outcome to its
 * ITagsView, success to onTagsListComplete and failure to onTagsListFailure. It keeps the latest
 * request's Subscription so that destroy can cancel it.
 */
package com.valsato.individual.following.tags;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ExhibitorsDetails;
import com.valsato.individual.following.tags.interfaces.ITagsPresenter;
import com.valsato.individual.following.tags.interfaces.ITagsView;

import java.util.List;

import rx.Subscription;

/**
 * This class is to perform operations on the tags View
 *
 * @see ITagsPresenter
 */
public class TagsPresenter implements ITagsPresenter {

    private ITagsView mView;

    private TagsInteractor mInteractor;

    private Subscription mExhibitorSubscription;

    public TagsPresenter(ITagsView mView) {
        this.mView = mView;
        this.mInteractor = new TagsInteractor();
    }

    @Override
    public void getTagsList() {
        // Each call overwrites the stored subscription, so destroy can only cancel the most recent
        // request.
        mExhibitorSubscription = mInteractor.getTagsList(mTagsListApiListener);
    }

    @Override
    public void destroy() {
        // Does nothing when no request was started or the subscription is already unsubscribed.
        if (mExhibitorSubscription != null && !mExhibitorSubscription.isUnsubscribed()) {
            mExhibitorSubscription.unsubscribe();
        }
    }

    /**
     * One listener is shared by every request and simply forwards the result or error to mView.
     */
    private IApiListener<List<ExhibitorsDetails>> mTagsListApiListener = new IApiListener<List<ExhibitorsDetails>>() {

        @Override
        public void onSuccess(List<ExhibitorsDetails> mResponse) {
            mView.onTagsListComplete(mResponse);
        }

        @Override
        public void onError(ApiError mApiError) {
            mView.onTagsListFailure(mApiError);
        }

    };
}
