package com.valsato.individual.eventlive.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface ILiveUserSearchPresenter extends IBasePresenter {
    void getSearchUserData(String searchName, String filter, int page, int profile);
    void validateData();
}
