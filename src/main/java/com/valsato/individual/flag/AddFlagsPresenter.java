/*
 * Connects the add-flags view to AddFlagsInteractor. Each request method starts one call with its
 * own listener field, which forwards success or error to the matching view callback. Each method
 * also stores the returned subscription in a field. destroy unsubscribes whichever of those is
 * still active. Calling the same request again replaces its stored subscription, so destroy then
 * reaches only the latest one.
 */
package com.valsato.individual.flag;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.network.models.response.ProfileFlag;
import com.valsato.common.network.models.response.ProfileFlagResponse;
import com.valsato.common.network.models.response.TagsDetails;
import com.valsato.individual.flag.interfaces.IAddFlagsPresenter;
import com.valsato.individual.flag.interfaces.IAddFlagsView;

import java.util.List;

import rx.Subscription;

public class AddFlagsPresenter implements IAddFlagsPresenter {
    /**
     * Every listener reports to this view, and it is kept until the presenter is discarded.
     */
    private IAddFlagsView mView;
    private AddFlagsInteractor mInteractor;

    /**
     * There is one subscription per request kind; each stays null until its request first runs.
     */
    private Subscription mGetUserTagListSubscription;
    private Subscription mGetAllTagListSubscription;
    private Subscription mGetAddTagListSubscription;
    private Subscription mUpdateTagsSubscription;

    public AddFlagsPresenter(IAddFlagsView view) {
        this.mView = view;
        mInteractor = new AddFlagsInteractor();
    }

    @Override
    public void getEventTags(String eventId) {
        // Results go to onGetUserTagsComplete or onGetUserTagsFailure.
        mGetUserTagListSubscription = mInteractor.getEventTags(mGetUserTagsApiListener, eventId);
    }

    /**
     * Field initializers run before the constructor body, so these listeners already exist when a
     * request method is first called.
     */
    private IApiListener<List<TagsDetails>> mGetUserTagsApiListener = new IApiListener<List<TagsDetails>>() {
        @Override
        public void onSuccess(List<TagsDetails> response) {
            mView.onGetUserTagsComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onGetUserTagsFailure(error);
        }
    };

    @Override
    public void getAllTags() {
        // Results go to onGetAllTagsComplete or onGetAllTagsFailure.
        mGetAllTagListSubscription = mInteractor.getAllTags(mGetAllTagsApiListener);
    }

    private IApiListener<ProfileFlagResponse> mGetAllTagsApiListener = new IApiListener<ProfileFlagResponse>() {
        @Override
        public void onSuccess(ProfileFlagResponse response) {
            mView.onGetAllTagsComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onGetAllTagsFailure(error);
        }
    };

    @Override
    public void updateProfileFlags(List<ProfileFlag> profileFlagList) {
        // Results go to onUpdateProfileFlagsComplete or onUpdateProfileFlagsFailure.
        mUpdateTagsSubscription = mInteractor.updateProfileFlags(mUpdateTagsApiListener, profileFlagList);
    }

    private IApiListener<BaseResponse> mUpdateTagsApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onUpdateProfileFlagsComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUpdateProfileFlagsFailure(error);
        }
    };

    @Override
    public void aggTags(String ticketId) {
        // The ticket id is passed to the interactor's addTags, and the ticket list comes back
        // through onAddTagsComplete or onAddTagsFailure.
        mGetAddTagListSubscription = mInteractor.addTags(mAddTagsApiListener, ticketId);
    }

    private IApiListener<List<MyTicketsResponse>> mAddTagsApiListener = new IApiListener<List<MyTicketsResponse>>() {
        @Override
        public void onSuccess(List<MyTicketsResponse> responseList) {
            mView.onAddTagsComplete(responseList);
        }

        @Override
        public void onError(ApiError error) {
            mView.onAddTagsFailure(error);
        }
    };

    @Override
    public void destroy() {
        // The null check skips requests that never started, and the isUnsubscribed check skips
        // ones that are already finished or cancelled.
        if (mGetUserTagListSubscription != null && !mGetUserTagListSubscription.isUnsubscribed()) {
            mGetUserTagListSubscription.unsubscribe();
        }
        if (mGetAllTagListSubscription != null && !mGetAllTagListSubscription.isUnsubscribed()) {
            mGetAllTagListSubscription.unsubscribe();
        }
        if (mGetAddTagListSubscription != null && !mGetAddTagListSubscription.isUnsubscribed()) {
            mGetAddTagListSubscription.unsubscribe();
        }
        if (mUpdateTagsSubscription != null && !mUpdateTagsSubscription.isUnsubscribed()) {
            mUpdateTagsSubscription.unsubscribe();
        }
    }
}
