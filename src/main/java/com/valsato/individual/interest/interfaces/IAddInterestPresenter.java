/*
 * Declares the presenter calls for the interest screen: loading all tags, loading an event's tags
 * by id, aggTags with a tag id string, and saving a list of profile flags.
 */
package com.valsato.individual.interest.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.response.ProfileFlag;

import java.util.List;

public interface IAddInterestPresenter  extends IBasePresenter{

    void getAllTags();

    void getEventTags(String eventId);

    void aggTags(String tagsId);

    void updateProfileFlags(List<ProfileFlag> flagList);


}
