package com.valsato.common.network.models.response;

/**
 * Reply of the app version check.
 */
public class VersionResponse {
}
