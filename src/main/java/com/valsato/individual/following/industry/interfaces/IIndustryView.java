/*
 * Callback contract through which a presenter hands the view either the loaded list of exhibitor
 * details or the ApiError from a failed request.
 */
package com.valsato.individual.following.industry.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ExhibitorsDetails;

import java.util.List;

/**
 * This interface is for Follow Industry View
 */
public interface IIndustryView {

    void onIndustryListComplete(List<ExhibitorsDetails> mExhibitorList);

    void onIndustryListFailure(ApiError apiError);
}
