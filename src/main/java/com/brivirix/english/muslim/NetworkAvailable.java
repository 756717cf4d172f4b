package com.brivirix.english.muslim;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, from the active network's info.
 */
public class NetworkAvailable {
    private Activity activity;

    public NetworkAvailable(Activity activity) {
        this.activity = activity;
    }

    public boolean isNetworkAvailable() {
        // The activity is used only to reach the system service. isConnected stays false while a
        // network is still connecting.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null info, which counts as offline.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
