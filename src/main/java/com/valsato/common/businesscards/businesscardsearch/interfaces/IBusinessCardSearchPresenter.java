/*
 * Presenter contract for business-card search: a validation step, then a search run from a
 * BusinessCardSearchRequest.
 */
package com.valsato.common.businesscards.businesscardsearch.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.BusinessCardSearchRequest;

public interface IBusinessCardSearchPresenter extends IBasePresenter {

    void validateData();
    void getBusinessCardSearchList(BusinessCardSearchRequest request);

}
