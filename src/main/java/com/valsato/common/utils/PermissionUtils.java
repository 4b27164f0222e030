package com.valsato.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks. Each check returns whether the permission is already granted; when it
 * is not, it asks for it, and the answer comes back to the activity's onRequestPermissionsResult
 * with the request code of that permission (101 storage, 102 camera, 103 location, 104 call).
 */
public class PermissionUtils {

    private static final int REQUEST_STORAGE = 101;
    private static final int REQUEST_CAMERA = 102;
    private static final int REQUEST_GPS = 103;
    private static final int REQUEST_CALL = 104;

    public static boolean hasStoragePermission(Activity activity) {
        return hasPermissions(activity, REQUEST_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean hasCameraPermission(Activity activity) {
        return hasPermissions(activity, REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    public static boolean hasGpsPermission(Activity activity) {
        return hasPermissions(activity, REQUEST_GPS, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean hasCallPermission(Activity activity) {
        return hasPermissions(activity, REQUEST_CALL, Manifest.permission.CALL_PHONE);
    }

    /**
     * Returns true when all the permissions are granted, otherwise asks for them with the request
     * code and returns false.
     */
    private static boolean hasPermissions(Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}
