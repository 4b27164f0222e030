/*
 * Callbacks that an organizer search screen implements. Validation, speaker search and follower
 * search each have a success and a failure method; search failures carry an ApiError, while
 * validation failure carries a String. getSearchName returns a String from the view.
 */
package com.valsato.common.activity.eventorganiser.eventorganizersearch.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.FollowerDetails;
import com.valsato.common.network.models.response.SpeakerDetails;

import java.util.List;

public interface IEventOrganizerSearchView {
    void onValidationComplete();
    void onValidationFailure(String error);
    void onSpeakerSearchComplete(List<SpeakerDetails> speakerDetailsList);
    void onSpeakerSearchFailure(ApiError e);
    void onFollowerSearchComplete(List<FollowerDetails> FollowerDetailsList);
    void onFollowerSearchFailure(ApiError e);
    String getSearchName();
}
