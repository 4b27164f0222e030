/*
 * Connects the credential screen to the network call. The view supplies the input values, the
 * interactor runs the update request, and the listener sends the success or error result back to
 * the view. The most recent request's Subscription is kept so destroy can cancel it.
 */
package com.valsato.individual.profileindividual;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ProfileCredentialRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.individual.profileindividual.interfaces.IProfileCredentialPresenter;
import com.valsato.individual.profileindividual.interfaces.IProfileCredentialView;

import rx.Subscription;

public class ProfileCredentialPresenter implements IProfileCredentialPresenter {

    private IProfileCredentialView mView;
    private ProfileCredentialInteractor mInteractor;

    /**
     * Only the latest request is kept. Each updateProfileCredential call overwrites it, so destroy
     * cancels just that one.
     */
    private Subscription mSubscription;

    //API's callback listener implementation
    private IApiListener<BaseResponse> mUpdateProfileCredentialApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            // Success and error results both go straight to the view, with no change made to the
            // response here.
            mView.onProfileCredentialComplete(response);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onProfileCredentialFailure(apiError);
        }
    };

    public ProfileCredentialPresenter(IProfileCredentialView mView) {
        this.mView = mView;
        this.mInteractor = new ProfileCredentialInteractor();
    }

    @Override
    public void validateData() {
        // Reads the mobile, email and secondary email from the view, then signals completion to
        // the view through onValidationComplete.
        mView.getMobile();
        mView.getEmail();
        mView.getSecondaryEmail();
        mView.onValidationComplete();
    }

    @Override
    public void updateProfileCredential(ProfileCredentialRequest profileCredentialRequest) {
        // The request is tied to mUpdateProfileCredentialApiListener, so its result is delivered
        // through the view's completion or failure callbacks.
        mSubscription = mInteractor.updateProfileCredential(mUpdateProfileCredentialApiListener, profileCredentialRequest);
    }

    @Override
    public void destroy() {
        // Unsubscribing a request that is still active stops its result from reaching the view. A
        // null or already-finished subscription is skipped.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }
}
