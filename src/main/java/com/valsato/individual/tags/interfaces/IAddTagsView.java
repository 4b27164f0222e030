/*
 * Result callbacks for the view: one success method and one ApiError failure method for loading
 * user tags, and the same pair for adding tags.
 */
package com.valsato.individual.tags.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.TagsResponse;

public interface IAddTagsView {

  void onGetUserTagsComplete(TagsResponse response);
  void onGetUserTagsFailure(ApiError error);

  void onAddTagsComplete(BaseResponse response);
  void onAddTagsFailure(ApiError error);
}
