/*
 * Declares how a sponsor screen requests one event's sponsor list by id.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.sponsor.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface ISponsorsPresenter extends IBasePresenter {

    void getSponsorsList(int event_id);
}
