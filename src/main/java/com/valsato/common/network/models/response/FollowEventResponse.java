package com.valsato.common.network.models.response;

/**
 * Reply of the follow-event and the business card approve-or-reject calls; callers read nothing
 * beyond the common reply.
 */
public class FollowEventResponse extends BaseResponse {
}
