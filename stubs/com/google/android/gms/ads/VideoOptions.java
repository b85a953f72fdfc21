// Stand-in for the Google Mobile Ads SDK (ads): video options of a native ad request.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions(Builder builder) {
    }

    public static final class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
