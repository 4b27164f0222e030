/*
 * Declares the calls a business card details screen makes on its presenter: load a card by id,
 * save notes for it, and accept or reject a pending card.
 */
package com.valsato.common.businesscards.businesscarddetails.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.BusinessNoteRequest;

public interface IBusinessCardDetailsPresenter extends IBasePresenter {

    void getBusinessCardDetailsList(int businessCardId);

    void saveNotes(int businessCardId, BusinessNoteRequest businessNoteRequest);

    void putBusinessCardPendingAccept(int businessCardId);

    void putBusinessCardPendingReject(int businessCardId);
}
