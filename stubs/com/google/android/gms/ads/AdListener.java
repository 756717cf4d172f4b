// Local stand-in for Google Mobile Ads' AdListener, written for this project: as no ad is ever
// shown here, no ad is ever closed and onAdClosed is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdClosed exists here; the library's class has other callbacks too.
     */
    public void onAdClosed() {
    }
}
