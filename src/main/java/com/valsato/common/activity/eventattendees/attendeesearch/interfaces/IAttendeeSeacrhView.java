/*
 * Declares the callbacks a search screen implements. Each of four searches (followers, users,
 * speakers, exhibitors) reports through a pair: a success method that carries its result list and
 * a failure method that carries an ApiError. getSearchName supplies the query text, and the two
 * validation callbacks report whether the input passed, with a message string on failure.
 */
package com.valsato.common.activity.eventattendees.attendeesearch.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.CompanySearchData;
import com.valsato.common.network.models.response.PersonSearchData;
import com.valsato.common.network.models.response.SpeakerDetails;

import java.util.List;

public interface IAttendeeSeacrhView {

    void onFollowerSearchComplete(List<CompanySearchData> companySearchDataList);

    void onFollowerSearchFailure(ApiError e);

    void onUserSearchComplete(List<PersonSearchData> personSearchDataList);

    void onUserSearchFailure(ApiError e);

    void onSpeakerSearchComplete(List<SpeakerDetails> speakerDetailList);

    void onSpeakerSearchFailure(ApiError e);

    void onExhibitorSearchComplete(List<CompanySearchData> companySearchDataList);

    void onExhibitorSearchFailure(ApiError e);

    String getSearchName();

    void onValidationComplete();

    void onValidationFailure(String s);
}
