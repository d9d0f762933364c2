/*
 * Holds the result screen's views in final fields set once: location text and flag, download and
 * upload speed, a timer, an ad container, refresh and return buttons, and a WebView.
 */
package com.google.android.gms.internal.ads;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of activity_germ_success, from the root down to the return arrow and the map WebView.
 */
public final class SuccessBinding {
    public final LinearLayout root;
    public final TextView cityText;
    public final ImageView flagImage;
    public final TextView countryText;
    public final TextView downloadSpeedText;
    public final TextView uploadSpeedText;
    public final TextView timerText;
    public final FrameLayout adContainer;
    public final ImageView refreshButton;
    public final ImageView returnButton;
    /**
     * The only WebView here; its content and settings are left to the code that uses this binding.
     */
    public final WebView webView;

    /**
     * Eleven positional arguments are stored without checks, and four TextViews follow flagImage;
     * mixing up countryText, downloadSpeedText, uploadSpeedText and timerText compiles but puts
     * values in the wrong places.
     */
    public SuccessBinding(LinearLayout root, TextView cityText, ImageView flagImage, TextView countryText,
                          TextView downloadSpeedText, TextView uploadSpeedText, TextView timerText,
                          FrameLayout adContainer, ImageView refreshButton, ImageView returnButton, WebView webView) {
        this.root = root;
        this.cityText = cityText;
        this.flagImage = flagImage;
        this.countryText = countryText;
        this.downloadSpeedText = downloadSpeedText;
        this.uploadSpeedText = uploadSpeedText;
        this.timerText = timerText;
        this.adContainer = adContainer;
        this.refreshButton = refreshButton;
        this.returnButton = returnButton;
        this.webView = webView;
    }
}
