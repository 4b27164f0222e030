/*
 * Callbacks for a screen that searches the user's events: it supplies the entered name, then
 * receives the validation outcome and either the found registrations or an API error.
 */
package com.valsato.common.myevents.myeventsearch.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.RegisteredResponse;

import java.util.List;

public interface IMyEventSeacrhView {

    String getSearchName();

    void onValidationComplete();

    void onValidationFailure(String message);

    void onMyEventSearchComplete(List<RegisteredResponse> mRegisteredList);

    void onMyEventSearchFailure(ApiError error);
}
