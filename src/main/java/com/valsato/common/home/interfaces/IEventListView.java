/*
 * Callbacks for event operations, each paired as complete and failure. The list arrives as
 * AllEventListResponse, and the follow, check-in and check-in-allowed results arrive as
 * BaseResponse. Events read from the database come as a plain List of EventListResponse, with no
 * failure callback.
 */
package com.valsato.common.home.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AllEventListResponse;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventListResponse;

import java.util.List;

public interface IEventListView {
  void onEventListComplete(AllEventListResponse response);

  void onEventListFailure(ApiError apiError);

  void onFollowComplete(BaseResponse response);

  void onFollowFailure(ApiError apiError);

  void onCheckInComplete(BaseResponse response);

  void onCheckInFailure(ApiError apiError);

  void onEventsFetchedFromDB(List<EventListResponse> eventList);

  void onCheckinAllowedFailure(ApiError apiError);

  void onCheckinAllowedComplete(BaseResponse response);
}
