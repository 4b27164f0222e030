package com.valsato.corporate.announcement;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.CorporateAnnouncementRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.corporate.announcement.interfaces.IAnnouncementPresenter;
import com.valsato.corporate.announcement.interfaces.IAnnouncementView;

import rx.Subscription;

/**
 * Announcement presenter class.
 */
public class AnnouncementPresenter implements IAnnouncementPresenter {
    private IAnnouncementView mView;
    private Subscription mAnnouncementSubscription;
    private AnnouncementInteractor mInteractor;

    /**
     * Constructor.
     *
     * @param view view instance.
     */
    public AnnouncementPresenter(IAnnouncementView view) {
        this.mView = view;
        mInteractor = new AnnouncementInteractor();
    }

    /**
     * Implementation method to send an announcement.
     *
     * @param request model class containing the announcement message.
     * @param id      event id.
     */
    @Override
    public void doAnnouncement(CorporateAnnouncementRequest request, int id) {
        mAnnouncementSubscription = mInteractor.postAnnouncement(mAnnouncementApiListener, request, id);
    }

    /**
     * Implementation destroy method.
     */
    @Override
    public void destroy() {
        if (mAnnouncementSubscription != null && !mAnnouncementSubscription.isUnsubscribed()) {
            mAnnouncementSubscription.unsubscribe();
        }
    }

    private IApiListener<BaseResponse> mAnnouncementApiListener = new IApiListener<BaseResponse>() {

        /**
         * On success of API.
         *
         * @param response base response.
         */
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onAnnouncementComplete(response);
        }

        /**
         * On error of API.
         *
         * @param error error model containing error message.
         */
        @Override
        public void onError(ApiError error) {
            mView.onAnnouncementFailure(error);
        }
    };

}
