package com.valsato.common.network.models;

/**
 * Error handed to an {@link com.valsato.common.network.IApiListener1} when an API call fails.
 */
public class ApiError1 {
}
