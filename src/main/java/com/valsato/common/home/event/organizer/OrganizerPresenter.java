/*
 * Connects the organizer view to OrganizerInteractor: it starts the fetch, keeps the resulting
 * Subscription, and forwards success or error to the view.
 */
package com.valsato.common.home.event.organizer;

import com.valsato.common.home.event.organizer.interfaces.IOrganizerPresenter;
import com.valsato.common.home.event.organizer.interfaces.IOrganizerView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.OrganizerResponse;

import rx.Subscription;

public class OrganizerPresenter implements IOrganizerPresenter {

    private IOrganizerView mView;
    private Subscription mOrganizerSubscription;
    private OrganizerInteractor mInteractor;

    /**
     * Each outcome is forwarded unchanged to the view.
     */
    private IApiListener<OrganizerResponse> mOrganizerInfoApiListener = new
            IApiListener<OrganizerResponse>() {
                @Override
                public void onSuccess(OrganizerResponse model) {
                    mView.onOrganizerInfoComplete(model);
                }

                @Override
                public void onError(ApiError apiError) {
                    mView.onOrganizerInfoFailure(apiError);
                }
            };

    public OrganizerPresenter(IOrganizerView view) {
        mView = view;
        mInteractor = new OrganizerInteractor();
    }

    @Override
    public void getOrganizerInfo(String id) {
        // Each call overwrites the stored subscription, so destroy can cancel only the most recent
        // request.
        mOrganizerSubscription = mInteractor.getOrganizerInfoData(mOrganizerInfoApiListener, id);
    }

    @Override
    public void destroy() {
        // Does nothing if no request was started or it has already finished or been cancelled.
        if (mOrganizerSubscription != null && !mOrganizerSubscription.isUnsubscribed()) {
            mOrganizerSubscription.unsubscribe();
        }
    }
}
