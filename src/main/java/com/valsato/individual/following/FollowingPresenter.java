/*
 * Sits between the following screen's view and FollowingInteractor. Each request method hands one
 * of the presenter's listeners to the interactor and keeps the returned Subscription. The
 * listeners forward success and failure to IFollowingView; the user-tags listener also saves the
 * tags to Realm first. destroy unsubscribes any request still active, but the database read has no
 * Subscription and its callback can still arrive.
 */
package com.valsato.individual.following;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.TagsDetails;
import com.valsato.individual.following.interfaces.IFollowingPresenter;
import com.valsato.individual.following.interfaces.IFollowingView;

import java.util.List;

import rx.Subscription;

/**
 * Following screen presenter
 */

public class FollowingPresenter implements IFollowingPresenter {

    private FollowingInteractor mInteractor;
    private IFollowingView mView;
    /**
     * There is one slot per request kind. Starting the same request again overwrites its slot, so
     * destroy cancels only the latest Subscription of each kind.
     */
    private Subscription mIndustrySubscription;
    private Subscription mTagsSubscription;
    private Subscription mAllTagsSubscription;
    private Subscription mFollowSubscription;

    private IApiListener<List<TagsDetails>> mIndustryApiListener
            = new IApiListener<List<TagsDetails>>() {

        @Override
        public void onSuccess(List<TagsDetails> tagsDetails) {
            mView.onIndustryListComplete(tagsDetails);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onIndustryListFailure(apiError);
        }
    };

    private IApiListener<List<TagsDetails>> mTagsApiListener
            = new IApiListener<List<TagsDetails>>() {

        @Override
        public void onSuccess(List<TagsDetails> tagsDetails) {
            // The Realm write starts asynchronously and is not awaited before the view receives
            // the tags.
            mInteractor.saveMyTagsInDB(tagsDetails);
            mView.onTagsListComplete(tagsDetails);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onTagsListFailure(apiError);
        }
    };

    /**
     * Reports to the same view callbacks as mTagsApiListener but does not save to Realm.
     */
    private IApiListener<List<TagsDetails>> mIndustryTagsApiListener
            = new IApiListener<List<TagsDetails>>() {

        @Override
        public void onSuccess(List<TagsDetails> tagsDetails) {
            mView.onTagsListComplete(tagsDetails);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onTagsListFailure(apiError);
        }
    };

    private IApiListener<List<TagsDetails>> mAllTagsApiListener
            = new IApiListener<List<TagsDetails>>() {

        @Override
        public void onSuccess(List<TagsDetails> tagsDetails) {
            mView.onAllTagsListComplete(tagsDetails);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onAllTagsListFailure(apiError);
        }
    };

    /**
     * Listener for tags fetched from DB
     */
    private IOnTagsFetchedListener mOnTagsFetchedListener
            = new IOnTagsFetchedListener() {

        @Override
        public void onMyTagsFetched(List<TagsDetails> tagsDetailsList) {
            mView.onMyTagsFetchedFromDB(tagsDetailsList);
        }
    };

    /**
     * The listeners call mView without null checks, so the view passed in must not be null.
     */
    public FollowingPresenter(IFollowingView followingView) {
        mView = followingView;
        mInteractor = new FollowingInteractor();
    }

    @Override
    public void getIndustryList(String eventId) {
        mIndustrySubscription = mInteractor.getIndustryList(mIndustryApiListener, eventId);
    }

    @Override
    public void getAllIndustryList(String eventId) {

    }

    @Override
    public void getTagsList(String userId) {
        mTagsSubscription = mInteractor.getTagsList(mTagsApiListener, userId);
    }

    @Override
    public void setIndustryTagFollow() {
        // The result is delivered to the view as a tags-list result through
        // mIndustryTagsApiListener.
        mFollowSubscription = mInteractor.setIndustryTagFollow(mIndustryTagsApiListener);
    }

    @Override
    public void getMyTagsFromDB() {
        // No Subscription is returned for this read, so destroy cannot cancel it, and
        // onMyTagsFetchedFromDB may still be called after destroy.
        mInteractor.getMyTagsFromDB(mOnTagsFetchedListener);
    }

    @Override
    public void getAllTagsList() {
        mAllTagsSubscription = mInteractor.getAllTags(mAllTagsApiListener);
    }

    @Override
    public void destroy() {
        // Each check skips requests that were never started (null) and those already completed or
        // cancelled.
        if(mIndustrySubscription != null && !mIndustrySubscription.isUnsubscribed()) {
            mIndustrySubscription.unsubscribe();
        }
        if(mTagsSubscription != null && !mTagsSubscription.isUnsubscribed()) {
            mTagsSubscription.unsubscribe();
        }
        if(mAllTagsSubscription != null && !mAllTagsSubscription.isUnsubscribed()) {
            mAllTagsSubscription.unsubscribe();
        }
        if(mFollowSubscription != null && !mFollowSubscription.isUnsubscribed()) {
            mFollowSubscription.unsubscribe();
        }
    }

    /**
     * FollowingInteractor.getMyTagsFromDB uses this to return the stored tags; it is not called
     * when the read fails.
     */
    public interface IOnTagsFetchedListener {
        void onMyTagsFetched(List<TagsDetails> tagsDetailsList);
    }
}
