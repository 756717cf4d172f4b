// Local stand-in for Google Mobile Ads' AdRequest, written for this project: a request that the
// stand-in ad classes accept and never answer with an ad.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
