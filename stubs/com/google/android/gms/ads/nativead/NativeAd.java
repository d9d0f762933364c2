// Stand-in for the Google Mobile Ads SDK (nativead.NativeAd): a placeholder ad with the headline
// "Ad", the body "Ad" and the button text "Open"; no store, rating, icon or video.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAd {
    public final AdListener adListener;
    public final MediaContent mediaContent = new MediaContent();
    public OnPaidEventListener onPaidEventListener;
    public boolean destroyed, impressed, paid;

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public void destroy() {
        destroyed = true;
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    // The paid event (placeholder value) is posted once per ad, after the first listener is set.
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
        if (listener == null || paid) return;
        paid = true;
        // The value is fixed, where the SDK reports what the ad earned.
        new Handler(Looper.getMainLooper()).post(() -> { if (!destroyed && onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(0, "USD", 1000L)); });
    }

    // Called when the ad is put in a NativeAdView: posts the impression once, skipped once destroyed.
    public void recordImpression() {
        if (impressed || adListener == null) return;
        impressed = true;
        new Handler(Looper.getMainLooper()).post(() -> { if (!destroyed) adListener.onAdImpression(); });
    }

    public void recordClick() {
        if (!destroyed && adListener != null) adListener.onAdClicked();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
