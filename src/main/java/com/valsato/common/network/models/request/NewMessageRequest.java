package com.valsato.common.network.models.request;

/**
 * Api request for sending a message to a discussion
 */
public class NewMessageRequest {
}
