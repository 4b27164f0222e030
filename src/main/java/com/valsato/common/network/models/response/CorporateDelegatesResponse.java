package com.valsato.common.network.models.response;

/**
 * One registrant of an event, as the corporate delegates list reads it.
 */
public class CorporateDelegatesResponse {
}
