// Stand-in for the Google Mobile Ads SDK (VideoOptions and its Builder).
package com.google.android.gms.ads;

public final class VideoOptions {
    public static final class Builder {
        public final VideoOptions options = new VideoOptions();

        /**
         * The mute choice is dropped.
         */
        public Builder setStartMuted(boolean muted) {
            return this;
        }

        public VideoOptions build() {
            return options;
        }
    }
}
