/*
 * Asks the system ConnectivityManager for the active network and reports whether it is available
 * or connected. With no active network, both checks return false.
 */
package com.common.android.library_common.util_common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtil {

    /**
     * 当前是否有可用网络
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Available only means a connection is possible. isNetworkConnected is the stricter test,
        // true only when a connection is actually established.
        return info != null && info.isAvailable();
    }

    /**
     * 当前网络是否已连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 检查网络是否可用（不作提示）
     */
    public static boolean checkNetwork(Context context) {
        return isNetworkAvailable(context);
    }
}
