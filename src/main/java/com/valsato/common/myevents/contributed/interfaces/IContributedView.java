/*
 * Receives the outcome of a contributed-events load: the list of entries on success, or the API
 * error on failure.
 */
package com.valsato.common.myevents.contributed.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ContributedResponse;

import java.util.List;

public interface IContributedView {
    void onContributedComplete(List<ContributedResponse> contributedList);

    void onContributedFailure(ApiError e);
}
