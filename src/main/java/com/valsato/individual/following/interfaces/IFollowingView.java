/*
 * Callback contract a presenter uses to report to a following screen: each request kind (own tags,
 * all tags, industries, all industries, industry-tag follow) has a success callback carrying a
 * TagsDetails list and a failure callback carrying an ApiError.
 */
package com.valsato.individual.following.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.TagsDetails;

import java.util.List;

/**
 * This interface is for Following View
 */
public interface IFollowingView {

    void onTagsListComplete(List<TagsDetails> tagList);

    void onTagsListFailure(ApiError apiError);

    void onAllTagsListComplete(List<TagsDetails> tagList);

    void onAllTagsListFailure(ApiError apiError);

    void onIndustryListComplete(List<TagsDetails> industryList);

    void onIndustryListFailure(ApiError apiError);

    void onAllIndustryListComplete(List<TagsDetails> industryList);

    void onAllIndustryListFailure(ApiError apiError);

    /**
     * Result of the local database read; unlike the network requests it has no matching failure
     * callback.
     */
    void onMyTagsFetchedFromDB(List<TagsDetails> tagList);

    void onIndustryTagFollowComplete(List<TagsDetails> mTagsList);

    void onIndustryTagFollowFailure(ApiError apiError);
}
