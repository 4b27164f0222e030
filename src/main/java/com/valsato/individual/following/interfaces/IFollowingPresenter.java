package com.valsato.individual.following.interfaces;

import com.valsato.common.base.IBasePresenter;

/**
 * This public interface is for Following Presenter
 *
 * @see IBasePresenter
 */
public interface IFollowingPresenter extends IBasePresenter {

    void getTagsList(String userId);

    void getAllTagsList();

    void getIndustryList(String eventKey);

    void getAllIndustryList(String eventKey);

    void getMyTagsFromDB();

    void setIndustryTagFollow();
}
