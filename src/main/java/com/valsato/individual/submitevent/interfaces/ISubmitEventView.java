package com.valsato.individual.submitevent.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.network.models.response.StandardResponse;

import java.util.List;

/**
 * The interface Submit event view.
 */
public interface ISubmitEventView {
    /**
     * Gets event name.
     *
     * @return the event name
     */
    String getEventName();
    /**
     * Gets event type.
     *
     * @return the event type
     */
    String getEventType();
    /**
     * Gets country.
     *
     * @return the country
     */
    String getCountry();
    /**
     * Gets state.
     *
     * @return the state
     */
    String getState();
    /**
     * Gets city.
     *
     * @return the city
     */
    String getCity();
    /**
     * Gets address.
     *
     * @return the address
     */
    String getAddress();
    /**
     * Gets address other.
     *
     * @return the address other
     */
    String getAddressOther();
    /**
     * Gets Event Industry.
     *
     * @return the industry
     */
    String getIndustry();
    /**
     * Gets from Date.
     *
     * @return the from Date
     */
    String getFromDate();
    /**
     * Gets to Date.
     *
     * @return the to Date
     */
    String getToDate();
    /**
     * Gets Event Description.
     *
     * @return the Description
     */
    String getEventDescription();

    /**
     * On submit complete.
     *
     * @param response the response
     */
    void onSubmitComplete(StandardResponse response);

    /**
     * On submit failure.
     *
     * @param apiError the api error
     */
    void onSubmitFailure(ApiError apiError);

    /**
     * On industries complete.
     *
     * @param response the response
     */
    void onIndustriesComplete(List<IndustryResponse> response);

    /**
     * On industries failure.
     *
     * @param apiError the api error
     */
    void onIndustriesFailure(ApiError apiError);

    /**
     * On event type complete.
     *
     * @param response the response
     */
    void onEventTypeComplete(List<EventTypeResponse> response);

    /**
     * On event type failure.
     *
     * @param apiError the api error
     */
    void onEventTypeFailure(ApiError apiError);

    /**
     * On validation failure.
     *
     * @param errorMessage the error message
     */
    void onValidationFailure(String errorMessage);

    /**
     * On validation complete.
     */
    void onValidationComplete();
}
