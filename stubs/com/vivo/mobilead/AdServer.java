// Part of the stand-in for the vivo ad SDK, not the ad service: it answers an ad request on the
// main thread a moment after the call, as a network answer would, filled while the device is online.
package com.vivo.mobilead;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdServer {
    public static final int NO_NETWORK = 402;
    public static final String NO_NETWORK_MSG = "网络不可用";

    public static void request(Context context, Runnable ready, Runnable failed) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        later(network != null && network.isConnected() ? ready : failed);
    }

    public static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 300);
    }
}
