/*
 * Stand-in for Google Maps' CameraUpdate: a move of the camera's target, a zoom to a level or a
 * zoom by some levels, made by CameraUpdateFactory.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {

    final LatLng mTarget;
    final Float mZoom;
    final float mZoomBy;

    CameraUpdate(LatLng target, Float zoom, float zoomBy) {
        mTarget = target;
        mZoom = zoom;
        mZoomBy = zoomBy;
    }
}
