/*
 * View side of the user search. It supplies the typed search name, gets validation success or a
 * failure message, and gets search results as a UserModel or an ApiError.
 */
package com.valsato.individual.eventlive.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.individual.eventlive.model.UserModel;

public interface ILiveUserSearchView {
    String getSearchName();

    void onValidationComplete();

    void onValidationFailure(String message);

    void onSearchUserDataComplete(UserModel userModel);

    void onSearchUserDataFailure(ApiError error);
}
