/*
 * Callbacks paired as success and failure, for the bookmarked-speaker list and for a single
 * bookmark update. Failures carry an ApiError and successes carry the parsed response.
 */
package com.valsato.common.home.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerBookmarkResponse;

public interface IBookmarkView {
  void onBookmarkedSpeakersListComplete(SpeakerBookmarkResponse response);

  void onBookmarkedSpeakersListFailure(ApiError message);

  void onUpdateBookmarkComplete(BaseResponse response);

  void onUpdateBookmarkFailure(ApiError apiError);
}
