package com.valsato.common.network.models.response;

/**
 * Reply of the place detail lookup (getPlaceDetail); no caller reads it.
 */
public class PlaceDetailResponse {
}
