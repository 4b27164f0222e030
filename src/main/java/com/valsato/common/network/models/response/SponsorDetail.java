package com.valsato.common.network.models.response;

/**
 * One entry of a live event's sponsor list (EventSponsorResponse); no field of it is read.
 */
public class SponsorDetail {
}
