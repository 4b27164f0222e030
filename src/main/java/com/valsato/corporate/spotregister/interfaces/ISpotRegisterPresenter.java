/*
 * Declares what a spot-registration view can ask for: validation, ticket fetch, email and barcode
 * lookup, and registration; destroy is inherited from IBasePresenter.
 */
package com.valsato.corporate.spotregister.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.SpotRegisterRequest;

public interface ISpotRegisterPresenter extends IBasePresenter {
    void validateLiveData();
    void getTicket(int eventId);
    void checkEmail(int eventId, String emailAddress);
    void checkBarcode(int eventId, int barcodeId);
    void doSpotRegister(SpotRegisterRequest request, int eventId);
}
