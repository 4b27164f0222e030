/*
 * Declares the operations a presenter offers a business-card list screen: loading all, sent and
 * pending cards, starring a card, accepting or rejecting a pending card, and approving or
 * rejecting one for a given user.
 */
package com.valsato.common.businesscards.all.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IAllBusinessCardPresenter extends IBasePresenter{

    void getAllBusinessCardList();

    void getSentBusinessCardList();

    void getPendingBusinessCardList();

    void                    putBusinessCardStar(int pBusinessCardId);

    void putBusinessCardPendingAccept(int pBusinessCardId);

    void putApproveRejectBC(String pUserId, String pBusinessCardId, String pApprove, int pStarred);

    void putBusinessCardPendingReject(int pBusinessCardId);
}
