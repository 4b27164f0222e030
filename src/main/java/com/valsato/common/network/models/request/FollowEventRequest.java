package com.valsato.common.network.models.request;

/**
 * Api request for following, unfollowing or checking in to an event
 */
public class FollowEventRequest {
}
