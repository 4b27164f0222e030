/*
 * Presenter for sending an invitation. validateData checks the name and email read from the view,
 * and sendInvitation starts the request through InvitationInteractor; a private listener routes
 * the result back to the view's speaker callbacks. Only the latest subscription is kept, and
 * destroy cancels it if it is still active.
 */
package com.valsato.corporate.invitation;

import android.text.TextUtils;
import android.util.Patterns;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.AddSpeakerRequest;
import com.valsato.common.network.models.response.SpeakerResponse;
import com.valsato.corporate.invitation.interfaces.IInvitationPresenter;
import com.valsato.corporate.speaker.interfaces.ISpeakerView;

import rx.Subscription;

public class InvitationPresenter implements IInvitationPresenter {

    private ISpeakerView mView;
    private InvitationInteractor mInteractor;
    private Subscription mInvitationSubscription;

    public InvitationPresenter(ISpeakerView view) {
        mView = view;
        mInteractor = new InvitationInteractor();
    }

    @Override
    public void validateData() {
        String name = mView.getName();
        String email = mView.getEmail();
        // Checks run in order and stop at the first failure, so an empty name is reported even
        // when the email is also bad; onValidationComplete fires only when all three checks pass.
        if (TextUtils.isEmpty(name)) {
            mView.onValidationFailure("Speaker name cannot be empty");
        } else if (TextUtils.isEmpty(email)) {
            mView.onValidationFailure("Email address cannot be empty");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mView.onValidationFailure("Please fill proper email address");
        } else {
            mView.onValidationComplete();
        }
    }

    @Override
    public void sendInvitation(int eventId, AddSpeakerRequest request) {
        // Each call replaces the stored subscription, so destroy cancels only the most recent
        // request.
        mInvitationSubscription = mInteractor.sendInvitation(mInvitationApiListener, eventId, request);
    }

    private IApiListener<SpeakerResponse> mInvitationApiListener = new IApiListener<SpeakerResponse>() {

        @Override
        public void onSuccess(SpeakerResponse speakerResponse) {
            mView.onSpeakersComplete(speakerResponse);
        }

        @Override
        public void onError(ApiError error) {
            mView.onSpeakersFailure(error);
        }
    };

    @Override
    public void destroy() {
        if (mInvitationSubscription != null && !mInvitationSubscription.isUnsubscribed()) {
            mInvitationSubscription.unsubscribe();
        }
    }
}
