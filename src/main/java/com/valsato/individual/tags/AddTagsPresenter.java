/*
 * Connects IAddTagsView to AddTagsInteractor. getEventTags and aggTags start requests whose
 * results arrive at listener fields, which forward success or error to the matching view
 * callbacks. Each request keeps its Subscription so destroy can cancel it.
 */
package com.valsato.individual.tags;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.TagsDetails;
import com.valsato.common.network.models.response.TagsResponse;
import com.valsato.individual.tags.interfaces.IAddTagsPresenter;
import com.valsato.individual.tags.interfaces.IAddTagsView;

import java.util.List;

import rx.Subscription;

/**
 * The type Add tags presenter.
 */
public class AddTagsPresenter implements IAddTagsPresenter {
    private IAddTagsView mView;
    private AddTagsInteractor mInteractor;
    /**
     * Each field holds the latest subscription of its request; a repeated call replaces the
     * reference.
     */
    private Subscription mGetUserTagListSubscription;
    private Subscription mGetAddTagListSubscription;

    /**
     * Instantiates a new Add tags presenter.
     *
     * @param view the view
     */
    public AddTagsPresenter(IAddTagsView view) {
        mView = view;
        mInteractor = new AddTagsInteractor();
    }

    @Override
    public void getEventTags( int eventId) {
        // The listener field is already set here, because field initializers run before the
        // constructor body.
        mGetUserTagListSubscription = mInteractor.getAllTags( mGetUserTagsApiListener, eventId);
    }

    /**
     * The M get user tags api listener.
     */
    private  IApiListener<TagsResponse> mGetUserTagsApiListener = new IApiListener<TagsResponse>() {
        @Override
        public void onSuccess(TagsResponse result) {
            mView.onGetUserTagsComplete(result);
        }

        @Override
        public void onError(ApiError error) {
            mView.onGetUserTagsFailure(error);
        }
    };

    @Override
    public void aggTags(List<TagsDetails> tagsDetails, int eventId) {
        // The list is forwarded as the view holds it, together with the event id.
        mGetAddTagListSubscription = mInteractor.addTags(mAddTagsApiListener, tagsDetails, eventId);
    }

    /**
     * The M add tags api listener.
     */
    private IApiListener<BaseResponse> mAddTagsApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse result) {
            mView.onAddTagsComplete(result);
        }

        @Override
        public void onError(ApiError error) {
            mView.onAddTagsFailure(error);
        }
    };


    @Override
    public void destroy() {
        // Each subscription that is still active is cancelled: the fetch and the save.
        if (mGetUserTagListSubscription != null && !mGetUserTagListSubscription.isUnsubscribed()) {
            mGetUserTagListSubscription.unsubscribe();
        }
        if (mGetAddTagListSubscription != null && !mGetAddTagListSubscription.isUnsubscribed()) {
            mGetAddTagListSubscription.unsubscribe();
        }
    }
}
