/*
 * Callbacks the add-flags screen receives, with one success method and one failure method for each
 * of four requests: all tags, adding tags, the user's tags and profile flag updates. Failures
 * carry an ApiError; successes carry the response data.
 */
package com.valsato.individual.flag.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.network.models.response.ProfileFlagResponse;
import com.valsato.common.network.models.response.TagsDetails;

import java.util.List;

public interface IAddFlagsView {

    void onGetAllTagsComplete(ProfileFlagResponse response);

    void onGetAllTagsFailure(ApiError error);

    void onAddTagsComplete(List<MyTicketsResponse> body);

    void onAddTagsFailure(ApiError error);

    void onGetUserTagsComplete(List<TagsDetails> tagsDetails);

    void onGetUserTagsFailure(ApiError error);

    void onUpdateProfileFlagsComplete(BaseResponse response);

    void onUpdateProfileFlagsFailure(ApiError error);
}
