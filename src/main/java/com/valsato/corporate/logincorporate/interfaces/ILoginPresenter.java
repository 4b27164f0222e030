/*
 * Lists the actions a login screen can ask of its presenter: input validation, login, and the
 * follow-up lookups, each answered through the view.
 */
package com.valsato.corporate.logincorporate.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface ILoginPresenter extends IBasePresenter
{
    void validateData();

    void doLogin();
    void getCorporateProfile();
    void updateDeviceToken(String token);
    void getIndustry();
    void getEventType();
    void getEventListType();
    void getGathering();
}
