package com.valsato.common.network.models.response;

/**
 * The details part of a corporate login reply.
 */
public class CorporateLoginDetail {
}
