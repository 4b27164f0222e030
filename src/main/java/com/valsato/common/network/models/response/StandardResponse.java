package com.valsato.common.network.models.response;

/**
 * Reply of the routes whose answer is not read (sending a business card, submitting an event,
 * an organizer's announcement).
 */
public class StandardResponse {
}
