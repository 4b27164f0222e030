/*
 * Stand-in for Google Maps' GoogleMap, a renderer that is not rebuilt here: it draws nothing, and
 * keeps the markers added to it (which tests read through getMarkers) and where its camera was
 * moved, read through getCameraPosition as on the real map. Camera animations end at once.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private final List<MarkerOptions> mMarkers = new ArrayList<>();
    private LatLng mCameraTarget;
    private float mCameraZoom;

    GoogleMap() {
    }

    public void addMarker(MarkerOptions options) {
        mMarkers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.mTarget != null) {
            mCameraTarget = update.mTarget;
        }
        mCameraZoom = (update.mZoom != null ? update.mZoom : mCameraZoom) + update.mZoomBy;
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
    }

    public List<MarkerOptions> getMarkers() {
        return mMarkers;
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(mCameraTarget, mCameraZoom);
    }

    /** Told when a camera animation ends; the app passes none. */
    public interface CancelableCallback {
    }
}
