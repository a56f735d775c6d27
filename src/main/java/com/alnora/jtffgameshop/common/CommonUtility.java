/*
 * Tells whether the device has a connected active network, using ConnectivityManager.
 */
package com.alnora.jtffgameshop.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks made before each API call.
 */
public class CommonUtility {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both give false instead of an exception.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Gives the same answer as isNetworkConnected under a second name.
     */
    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }
}
