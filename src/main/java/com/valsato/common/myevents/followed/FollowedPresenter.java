/*
 * Sits between the followed-events view and FollowedInteractor. Each request method starts a call
 * and keeps its Subscription, while fixed listeners forward success or error to the matching view
 * callback. The follow request reports through the view's check-in callbacks. destroy unsubscribes
 * whatever is still running, and it must be called when the view goes away, since the listeners
 * call mView directly.
 */
package com.valsato.common.myevents.followed;

import com.valsato.common.myevents.followed.interfaces.IFollowedPresenter;
import com.valsato.common.myevents.followed.interfaces.IFollowedView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.FollowedResponse;

import rx.Subscription;

public class FollowedPresenter implements IFollowedPresenter {

    private IFollowedView mView;
    /**
     * Each field keeps only the latest subscription of its kind: a second getFollowedList replaces
     * the stored one, and destroy then cancels only the newer request.
     */
    private Subscription mGetFollowedListSubscription;
    private Subscription mSetFollowSubscription;
    private FollowedInteractor mInteractor;

    public FollowedPresenter(IFollowedView view){
        mView=view;
        mInteractor=new FollowedInteractor();
    }


    /**
     * Created once with the presenter and reused for every list request, so every result reaches
     * the same mView.
     */
    private IApiListener<FollowedResponse> mGetFollowedApiListener=new IApiListener<FollowedResponse>() {
        @Override
        public void onSuccess(FollowedResponse followedResponse) {
            mView.onFollowedComplete(followedResponse);
        }

        @Override
        public void onError(ApiError e) {
            mView.onFollowedFailure(e);
        }
    };


    private IApiListener<BaseResponse> mSetFollowApiListener=new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            mView.onCheckInComplete(baseResponse);
        }

        @Override
        public void onError(ApiError e) {
            mView.onCheckInFailure(e);
        }
    };

    @Override
    public void destroy() {
        // The null checks cover destroy before any request was made; isUnsubscribed skips
        // subscriptions that already ended or were cancelled.
        if(mGetFollowedListSubscription!=null&&!mGetFollowedListSubscription.isUnsubscribed()){
            mGetFollowedListSubscription.unsubscribe();
        }
        if(mSetFollowSubscription!=null&&!mSetFollowSubscription.isUnsubscribed()){
            mSetFollowSubscription.unsubscribe();
        }
    }

    @Override
    public void getFollowedList()
    {
        // The returned subscription is stored so destroy can cancel this request if it is still
        // running.
        mGetFollowedListSubscription=mInteractor.getFollowedList(mGetFollowedApiListener);
    }

    @Override
    public void setFollowEvent(int eventId) {
        mSetFollowSubscription=mInteractor.setFollowEvent(mSetFollowApiListener,eventId);
    }
}
