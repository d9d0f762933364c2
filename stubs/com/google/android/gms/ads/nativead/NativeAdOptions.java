// Stand-in for the Google Mobile Ads SDK (nativead.NativeAdOptions and its Builder).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public static final class Builder {
        public final NativeAdOptions options = new NativeAdOptions();

        /**
         * The video options are dropped.
         */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return options;
        }
    }
}
