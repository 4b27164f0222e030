/*
 * Connects the card detail screen to its interactor. Each request method starts a call through the
 * interactor with a listener field, and that listener forwards success or error to the matching
 * view callback. The details load and the other calls save their Subscription in two fields. destroy
 * cancels whatever those fields hold, so the view should call destroy when it goes away.
 */
package com.valsato.common.businesscards.businesscarddetails;

import com.valsato.common.businesscards.all.AllBusinessCardInteractor;
import com.valsato.common.businesscards.businesscarddetails.interfaces.IBusinessCardDetailsPresenter;
import com.valsato.common.businesscards.businesscarddetails.interfaces.IBusinessCardDetailsView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.BusinessNoteRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.BusinessCardDetailResponse;

import rx.Subscription;

public class BusinessCardDetailsPresenter implements IBusinessCardDetailsPresenter {
    private IBusinessCardDetailsView     mView;
    private BusinessCardDetailsInteractor mInteractor;

    /**
     * Shared by the save, accept and reject requests; a later request replaces the earlier one
     * here, so destroy can cancel only the most recent.
     */
    private Subscription mCardActionSubscription;
    /** Holds the most recent details load. */
    private Subscription mGetDetailsSubscription;
    /**
     * Created once per presenter and reused for every detail request; it calls into the view held
     * in mView.
     */
    private IApiListener<BusinessCardDetailResponse> mGetDetailsApiListener = new IApiListener<BusinessCardDetailResponse>() {
        @Override
        public void onSuccess(BusinessCardDetailResponse pData) {
            mView.onBusinessCardDetailsComplete(pData);
        }

        @Override
        public void onError(ApiError e) {
            mView.onBusinessCardDetailsFailure(e);
        }
    };

    /** Also takes the answer to accepting or rejecting the card. */
    private IApiListener<BaseResponse> mSaveNoteApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse pData) {
            mView.onSaveNoteComplete(pData);
        }

        @Override
        public void onError(ApiError e) {
            mView.onSaveNoteFailure(e);
        }
    };

    /**
     * Keeps the view for the listener callbacks and creates its own interactor.
     */
    public BusinessCardDetailsPresenter(IBusinessCardDetailsView pView) {
        mView       = pView;
        mInteractor = new BusinessCardDetailsInteractor();
    }


    @Override
    public void getBusinessCardDetailsList(int pBusinessCardID) {
        mGetDetailsSubscription = mInteractor.getBusinessCardDetails(mGetDetailsApiListener, pBusinessCardID);
    }

    @Override
    public void saveNotes(int pBusinessCardID, BusinessNoteRequest pBusinessNote) {
        mCardActionSubscription = mInteractor.saveNote(mSaveNoteApiListener, pBusinessCardID,pBusinessNote);
    }

    /** Accepts or rejects the pending card through the routes of the pending list. */
    @Override
    public void putBusinessCardPendingAccept(int pBusinessCardID) {
        mCardActionSubscription = new AllBusinessCardInteractor().putBusinessCardPendingAccept(mSaveNoteApiListener, pBusinessCardID);
    }

    @Override
    public void putBusinessCardPendingReject(int pBusinessCardID) {
        mCardActionSubscription = new AllBusinessCardInteractor().putBusinessCardPendingReject(mSaveNoteApiListener, pBusinessCardID);
    }

    /**
     * Skips a request that never started or has already finished, then cancels the active one so
     * its listener does not call a destroyed view.
     */
    @Override
    public void destroy() {
        if (mCardActionSubscription != null && !mCardActionSubscription.isUnsubscribed())
            mCardActionSubscription.unsubscribe();
        if (mGetDetailsSubscription != null && !mGetDetailsSubscription.isUnsubscribed())
            mGetDetailsSubscription.unsubscribe();
    }
}
