/*
 * Routes the new-message screen's requests to NewMessageInteractor and relays each result to the
 * matching INewMessageView callback. Sending reuses one listener field, while every user-list
 * request gets a fresh anonymous listener. The subscriptions returned by the interactor are
 * dropped.
 */
package com.valsato.individual.eventlive;

import android.content.Context;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.SendMessageRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.individual.eventlive.interfaces.INewMessagePresenter;
import com.valsato.individual.eventlive.interfaces.INewMessageView;
import com.valsato.individual.eventlive.model.UserModel;

public class NewMessagePresenter implements INewMessagePresenter {

    private INewMessageView mMessageView;
    private NewMessageInteractor messageInteractor;
    private Context context;
    private IApiListener<BaseResponse> mSendMessageApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mMessageView.onSendMessageComplete(response);
        }

        @Override
        public void onError(ApiError errorMsg) {
            mMessageView.onSendMessageFailure(errorMsg);
        }
    };

    public NewMessagePresenter(Context context, INewMessageView view) {
        this.context = context;
        this.mMessageView = view;
        messageInteractor = new NewMessageInteractor();
    }

    @Override
    public void getAllCheckedInUserData(String eventId) {
        // The listener holds a reference to mMessageView, so the view gets the result whenever the
        // request completes.
        messageInteractor.getCheckedInUserData(new IApiListener<UserModel>() {
            @Override
            public void onSuccess(UserModel response) {
                mMessageView.onCheckedInUserDataComplete(response);
            }

            @Override
            public void onError(ApiError errorMsg) {
                mMessageView.onCheckedInUserDataFailure(errorMsg);
            }
        }, eventId);
    }

    @Override
    public void sendNewMessage(SendMessageRequest request) {
        messageInteractor.sendNewMessage(request, mSendMessageApiListener);
    }

}
