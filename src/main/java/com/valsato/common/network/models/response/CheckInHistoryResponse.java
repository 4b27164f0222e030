package com.valsato.common.network.models.response;

/**
 * One check-in of a user at an event, as the check-in history route lists them.
 */
public class CheckInHistoryResponse {
}
