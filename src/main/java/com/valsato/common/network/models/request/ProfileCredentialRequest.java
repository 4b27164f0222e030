package com.valsato.common.network.models.request;

/**
 * Api request for updating the credentials of an individual profile
 */
public class ProfileCredentialRequest {
}
