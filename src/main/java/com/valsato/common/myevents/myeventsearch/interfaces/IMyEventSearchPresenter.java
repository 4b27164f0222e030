/*
 * Contract for the presenter of that search: validateData checks the input first, then
 * getMyEventSearchList requests matching events using the built request.
 */
package com.valsato.common.myevents.myeventsearch.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.MyEventSearchRequest;

public interface IMyEventSearchPresenter extends IBasePresenter {

    void validateData();

    void getMyEventSearchList(MyEventSearchRequest eventSearchRequest);
}
