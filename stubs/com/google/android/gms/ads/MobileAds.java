// Local stand-in for Google Mobile Ads' MobileAds, written for this project: there is no ad
// service here, so starting it does nothing and no ad is ever delivered.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
