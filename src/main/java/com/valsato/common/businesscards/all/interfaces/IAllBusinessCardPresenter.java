/*
 * Declares the operations a presenter offers a business-card list screen: loading all, sent and
 * pending cards, starring a card, accepting or rejecting a pending card, and approving or
 * rejecting one for a given profile and event.
 */
package com.valsato.common.businesscards.all.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IAllBusinessCardPresenter extends IBasePresenter{

    void getAllBusinessCardList();

    void getSentBusinessCardList();

    void getPendingBusinessCardList();

    void                    putBusinessCardStar(int pBusinessCardId);

    void putBusinessCardPendingAccept(int pBusinessCardId);

    void putApproveRejectBC(String pStatus, String pUserProfileId, String pEventId, int pBusinessCardId);

    void putBusinessCardPendingReject(int pBusinessCardId);
}
