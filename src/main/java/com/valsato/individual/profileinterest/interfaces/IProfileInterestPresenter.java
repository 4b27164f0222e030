/*
 * Presenter operations for the profile interest screen: load the industry list, and submit a list
 * of interest update requests.
 */
package com.valsato.individual.profileinterest.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.InterestUpdateRequest;

import java.util.List;

public interface IProfileInterestPresenter extends IBasePresenter {
    void getIndustry();

    void updateIndividualMyInterest(List<InterestUpdateRequest> interestUpdateRequestList);
}
