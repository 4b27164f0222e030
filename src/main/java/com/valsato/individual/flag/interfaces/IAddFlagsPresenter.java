/*
 * Declares the add-flags presenter calls: fetch all tags, aggTags with a tags string, fetch an
 * event's tags, and update the profile flags.
 */
package com.valsato.individual.flag.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.response.ProfileFlag;

import java.util.List;

public interface IAddFlagsPresenter extends IBasePresenter {

    void getAllTags();

    void aggTags(String tags);

    void getEventTags(String eventId);

    void updateProfileFlags(List<ProfileFlag> profileFlagList);
}
