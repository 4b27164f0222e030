/*
 * Callback contract a view implements to receive the tags list as exhibitor details, or the API
 * error when the fetch fails.
 */
package com.valsato.individual.following.tags.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ExhibitorsDetails;

import java.util.List;

public interface ITagsView {

    void onTagsListComplete(List<ExhibitorsDetails> exhibitorsDetailsList);

    void onTagsListFailure(ApiError error);
}
