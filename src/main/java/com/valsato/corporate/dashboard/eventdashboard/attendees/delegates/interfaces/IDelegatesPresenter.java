package com.valsato.corporate.dashboard.eventdashboard.attendees.delegates.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IDelegatesPresenter extends IBasePresenter {

    void getDelegatesList(int page);

    void exchangeBusinessCard(int status, int userId);
}
