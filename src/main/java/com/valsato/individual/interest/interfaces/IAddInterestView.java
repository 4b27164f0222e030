/*
 * Declares the callbacks a view receives with results: each of four operations has a completion
 * method carrying its response and a failure method carrying an ApiError. Adding tags completes
 * with a list of MyTicketsResponse, and user tags arrive as a list of TagsDetails.
 */
package com.valsato.individual.interest.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.network.models.response.ProfileFlagResponse;
import com.valsato.common.network.models.response.TagsDetails;

import java.util.List;

public interface IAddInterestView {

    void onGetAllTagsComplete(ProfileFlagResponse flagResponse);

    void onGetAllTagsFailure(ApiError apiError);

    void onAddTagsComplete(List<MyTicketsResponse> ticketListResponse);

    void onAddTagsFailure(ApiError apiError);

    void onGetUserTagsComplete(List<TagsDetails> tagsDetailsList);

    void onGetUserTagsFailure(ApiError apiError);

    void onUpdateProfileFlagsComplete(BaseResponse flagResponse);

    void onUpdateProfileFlagsFailure(ApiError apiError);

}
