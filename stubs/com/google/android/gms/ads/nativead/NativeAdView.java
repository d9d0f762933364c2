// Stand-in for the Google Mobile Ads SDK (nativead.NativeAdView): holds the asset views; the
// call-to-action view reports clicks and setting the ad counts as its impression.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public MediaView mediaView;
    public View headlineView, starRatingView, bodyView, callToActionView, iconView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        // Only the call-to-action view reports clicks, where the SDK tracks clicks on every
        // registered asset view; the impression also counts here at once, not when the ad is
        // actually seen.
        if (callToActionView != null) callToActionView.setOnClickListener(v -> ad.recordClick());
        ad.recordImpression();
    }

    public MediaView getMediaView() { return mediaView; }
    public void setMediaView(MediaView view) { mediaView = view; }
    public View getHeadlineView() { return headlineView; }
    public void setHeadlineView(View view) { headlineView = view; }
    public View getStarRatingView() { return starRatingView; }
    public void setStarRatingView(View view) { starRatingView = view; }
    public View getBodyView() { return bodyView; }
    public void setBodyView(View view) { bodyView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getIconView() { return iconView; }
    public void setIconView(View view) { iconView = view; }
    // The app sets no store view (nothing calls setStoreView), so there is none.
    public View getStoreView() { return null; }
}
