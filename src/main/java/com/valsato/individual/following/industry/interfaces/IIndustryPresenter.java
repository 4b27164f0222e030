package com.valsato.individual.following.industry.interfaces;

import com.valsato.common.base.IBasePresenter;

/**
 * This public interface is for Follow Industry Presenter
 *
 * @see IBasePresenter
 */
public interface IIndustryPresenter extends IBasePresenter {

    void getIndustryList();
}
