/*
 * Callbacks the attendee search screen implements: the validation outcome, the keyword to
 * validate, and success and failure results for speaker, user, exhibitor and follower searches.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.CompanySearchData;
import com.valsato.common.network.models.response.PersonSearchData;
import com.valsato.common.network.models.response.SpeakerDetails;

import java.util.List;

public interface IAttendeeSeacrhView {


    void onValidationComplete();

    void onValidationFailure(String message);

    /**
     * Read by validateData; a null or zero-length value fails validation.
     */
    String getSearchName();

    void onSpeakerSearchComplete(List<SpeakerDetails> data);

    void onSpeakerSearchFailure(ApiError e);

    void onUserSearchComplete(List<PersonSearchData> personSearchData);

    void onUserSearchFailure(ApiError error);

    void onExhibitorSearchComplete(List<CompanySearchData> companySearchData);

    void onExhibitorSearchFailure(ApiError error);

    void onFollowerSearchComplete(List<CompanySearchData> following);

    void onFollowerSearchFailure(ApiError e);
}
