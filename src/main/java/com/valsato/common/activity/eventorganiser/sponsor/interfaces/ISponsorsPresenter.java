package com.valsato.common.activity.eventorganiser.sponsor.interfaces;

import com.valsato.common.base.IBasePresenter;

/**
 * <h1>ISponsorsPresenter</h1>
 * <p>ISponsorsPresenter is a interface which is used for communication between view and presenter.
 *
 */
public interface ISponsorsPresenter extends IBasePresenter {
    /**
     * This method is used to get List of Sponsors
     */
    void getSponsorsList(int eventId);
}
