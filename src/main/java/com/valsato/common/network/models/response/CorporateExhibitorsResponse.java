package com.valsato.common.network.models.response;

/**
 * One exhibitor of an organizer's event, as the organizer's exhibitor list reads it.
 */
public class CorporateExhibitorsResponse {
}
