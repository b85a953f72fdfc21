// Stand-in for the Google Mobile Ads SDK (ads): an ad request carries nothing, since nothing loads.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code every load reports: the server had no ad to return. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
