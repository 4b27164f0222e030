package com.valsato.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is connected to a network, from the {@link ConnectivityManager}.
 */
public class NetworkStatus {

    private final Context mContext;

    public NetworkStatus(Context context) {
        mContext = context;
    }

    /**
     * @return true when there is an active network and it is connected.
     */
    public boolean isInternetOn() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
