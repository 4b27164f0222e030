/*
 * Mediates between the interest screen and AddInterestInteractor. Each public request starts an
 * interactor call with one of four fixed listeners and keeps the returned Subscription. Each
 * listener only forwards success to the view's complete callback and failure to its failure
 * callback, so the view receives every result. destroy cancels a pending request when the screen
 * goes away.
 */
package com.valsato.individual.interest;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.network.models.response.ProfileFlag;
import com.valsato.common.network.models.response.ProfileFlagResponse;
import com.valsato.common.network.models.response.TagsDetails;
import com.valsato.individual.interest.interfaces.IAddInterestPresenter;
import com.valsato.individual.interest.interfaces.IAddInterestView;

import java.util.List;

import rx.Subscription;

public class AddInterestPresenter implements IAddInterestPresenter {

    private IAddInterestView mView;
    private AddInterestInteractor mInteractor;
    private Subscription mGetUserTagListSubscription;
    private Subscription mGetAllTagListSubscription;
    private Subscription mGetAddTagListSubscription;
    private Subscription mUpdateTagsSubscription;

    public AddInterestPresenter(IAddInterestView tagsView) {
        mView = tagsView;
        mInteractor = new AddInterestInteractor();
    }

    /**
     * Listener fields are initialised before the constructor body runs, so they exist before any
     * request can be made.
     */
    private IApiListener<List<TagsDetails>> mGetUserTagsApiListener =
            new IApiListener<List<TagsDetails>>() {
                @Override
                public void onSuccess(List<TagsDetails> tagsDetails) {
                    mView.onGetUserTagsComplete(tagsDetails);
                }

                @Override
                public void onError(ApiError error) {
                    mView.onGetUserTagsFailure(error);
                }
            };

    private IApiListener<ProfileFlagResponse> mGetAllTagsApiListener =
            new IApiListener<ProfileFlagResponse>() {
                @Override
                public void onSuccess(ProfileFlagResponse baseResponse) {
                    mView.onGetAllTagsComplete(baseResponse);
                }

                @Override
                public void onError(ApiError error) {
                    mView.onGetAllTagsFailure(error);
                }
            };

    /**
     * Update results go to onUpdateProfileFlagsComplete, which decides whether the screen closes.
     */
    private IApiListener<BaseResponse> mUpdateTagsApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            mView.onUpdateProfileFlagsComplete(baseResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUpdateProfileFlagsFailure(error);
        }
    };

    private IApiListener<List<MyTicketsResponse>> mAddTagsApiListener = new IApiListener<List<MyTicketsResponse>>() {
        @Override
        public void onSuccess(List<MyTicketsResponse> tagsResponse) {
            mView.onAddTagsComplete(tagsResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onAddTagsFailure(error);
        }
    };


    @Override
    public void getEventTags(String eventId) {
        // Replaces any earlier subscription held in this field without cancelling it.
        mGetUserTagListSubscription = mInteractor.getEventTags(mGetUserTagsApiListener, eventId);
    }

    @Override
    public void getAllTags() {
        mGetAllTagListSubscription = mInteractor.getAllTags(mGetAllTagsApiListener);
    }

    @Override
    public void updateProfileFlags(List<ProfileFlag> flagsList) {
        // The update's subscription is stored in its own field, separate from the get-all-tags
        // request.
        mUpdateTagsSubscription = mInteractor.updateProfileFlags(mUpdateTagsApiListener, flagsList);
    }

    @Override
    public void aggTags(String companyId) {
        // Calls the interactor's addTags, which loads tickets for the company id; the results
        // arrive in onAddTagsComplete.
        mGetAddTagListSubscription = mInteractor.addTags(mAddTagsApiListener, companyId);
    }

    @Override
    public void destroy() {
        // Every still-active subscription is cancelled: user tags, all tags, update and add tags.
        if (mGetUserTagListSubscription != null && !mGetUserTagListSubscription.isUnsubscribed()) {
            mGetUserTagListSubscription.unsubscribe();
        }
        if (mGetAllTagListSubscription != null && !mGetAllTagListSubscription.isUnsubscribed()) {
            mGetAllTagListSubscription.unsubscribe();
        }
        if (mUpdateTagsSubscription != null && !mUpdateTagsSubscription.isUnsubscribed()) {
            mUpdateTagsSubscription.unsubscribe();
        }
        if (mGetAddTagListSubscription != null && !mGetAddTagListSubscription.isUnsubscribed()) {
            mGetAddTagListSubscription.unsubscribe();
        }
    }
}
