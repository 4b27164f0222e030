/*
 * Connects the spot-registration view to SpotRegisterInteractor. It reads form values from the
 * view to validate them, starts network requests when asked, and forwards each result to a
 * matching pair of view callbacks. Each of the four request kinds keeps its latest Subscription in
 * its own field, and destroy cancels whichever of them are still active. Starting the same request
 * again replaces the stored handle, so destroy only cancels the most recent one of each kind.
 */
package com.valsato.corporate.spotregister;

import android.text.TextUtils;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.SpotRegisterRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CheckEmailResponse;
import com.valsato.common.network.models.response.TicketResponse;
import com.valsato.corporate.spotregister.interfaces.ISpotRegisterPresenter;
import com.valsato.corporate.spotregister.interfaces.ISpotRegisterView;

import rx.Subscription;

public class SpotRegisterPresenter implements ISpotRegisterPresenter {

    private SpotRegisterInteractor mInteractor;
    /**
     * Held for the presenter's whole lifetime; every listener below calls into it.
     */
    private ISpotRegisterView mView;

    /**
     * Each field stays null until its request is first started, which is why destroy checks for
     * null.
     */
    private Subscription mGetTicketSubscription;
    private Subscription mCheckEmailSubscription;
    private Subscription mCheckBarcodeSubscription;
    private Subscription mSpotRegisterSubscription;

    public SpotRegisterPresenter(ISpotRegisterView view) {
        mView = view;
        mInteractor = new SpotRegisterInteractor();
    }

    /**
     * Checks the fields in a fixed order (name, designation, company name, email, mobile) and
     * reports only the first empty one, even though designation is read after company name.
     * TextUtils.isEmpty treats null and "" as empty but not whitespace, so a value of "  " passes
     * this check.
     */
    @Override
    public void validateLiveData() {
        String name = mView.getName();
        String companyName = mView.getCompanyName();
        String designation = mView.getDesignation();
        String email = mView.getEmail();
        String mobile = mView.getMobile();
        if (TextUtils.isEmpty(name)) {
            mView.onValidationFailure("Name cannot be empty");
        } else if (TextUtils.isEmpty(designation)) {
            mView.onValidationFailure("Designation cannot be empty");
        } else if (TextUtils.isEmpty(companyName)) {
            mView.onValidationFailure("Company Name cannot be empty");
        } else if (TextUtils.isEmpty(email)) {
            mView.onValidationFailure("Email address cannot be empty");
        } else if (TextUtils.isEmpty(mobile)) {
            mView.onValidationFailure("Mobile number cannot be empty");
        } else {
            // Reached only when all five values are non-empty; the view decides what happens next.
            mView.onValidationComplete();
        }
    }

    @Override
    public void getTicket(int eventId) {
        mGetTicketSubscription = mInteractor.getTicket(mGetTicketApiListener, eventId);
    }

    @Override
    public void checkEmail(int eventId, String emailAddress) {
        mCheckEmailSubscription = mInteractor.checkEmail(mCheckEmailApiListener, eventId, emailAddress);
    }

    @Override
    public void checkBarcode(int eventId, int barcodeId) {
        mCheckBarcodeSubscription = mInteractor.checkBarcode(mCheckBarcodeApiListener, eventId, barcodeId);
    }

    @Override
    public void doSpotRegister(SpotRegisterRequest request, int eventId) {
        mSpotRegisterSubscription = mInteractor.postSpotRegister(mSpotRegisterApiListener, request, eventId);
    }

    /**
     * Field initialisers run during construction, so these listeners already exist before any
     * request method hands them to the interactor. Each one only forwards success or error to the
     * view.
     */
    private IApiListener<TicketResponse> mGetTicketApiListener = new IApiListener<TicketResponse>() {
        @Override
        public void onSuccess(TicketResponse response) {
            mView.onGetTicketComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onGetTicketFailure(e);
        }
    };

    private IApiListener<CheckEmailResponse> mCheckEmailApiListener = new IApiListener<CheckEmailResponse>() {
        @Override
        public void onSuccess(CheckEmailResponse response) {
            mView.onCheckEmailComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onCheckEmailFailure(e);
        }
    };

    /**
     * This listener shares the email lookup's response type but reports through the barcode
     * callbacks.
     */
    private IApiListener<CheckEmailResponse> mCheckBarcodeApiListener = new IApiListener<CheckEmailResponse>() {
        @Override
        public void onSuccess(CheckEmailResponse response) {
            mView.onCheckBarcodeComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onCheckBarcodeFailure(e);
        }
    };

    private IApiListener<BaseResponse> mSpotRegisterApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onSpotRegisterComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onSpotRegisterFailure(e);
        }
    };

    /**
     * The null check skips requests that were never started, and isUnsubscribed skips ones already
     * finished or cancelled. The four checks are independent, so their order has no effect.
     */
    @Override
    public void destroy() {
        if(mCheckEmailSubscription != null && !mCheckEmailSubscription.isUnsubscribed()) {
            mCheckEmailSubscription.unsubscribe();
        }
        if(mSpotRegisterSubscription != null && !mSpotRegisterSubscription.isUnsubscribed()) {
            mSpotRegisterSubscription.unsubscribe();
        }
        if(mGetTicketSubscription != null && !mGetTicketSubscription.isUnsubscribed()) {
            mGetTicketSubscription.unsubscribe();
        }
        if(mCheckBarcodeSubscription != null && !mCheckBarcodeSubscription.isUnsubscribed()) {
            mCheckBarcodeSubscription.unsubscribe();
        }
    }
}
