package com.google.android.gms.internal.ads;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of activity_germ_success: ypbFPChwzO the root, LoCPnxwhs the return arrow,
 * JICmHChWpm the map WebView.
 */
public final class fPLPkKX_2 {
    public final LinearLayout ypbFPChwzO;
    public final TextView cityText;
    public final ImageView flagImage;
    public final TextView countryText;
    public final TextView downloadSpeedText;
    public final TextView uploadSpeedText;
    public final TextView timerText;
    public final FrameLayout adContainer;
    public final ImageView refreshButton;
    public final ImageView LoCPnxwhs;
    public final WebView JICmHChWpm;

    public fPLPkKX_2(LinearLayout ypbFPChwzO, TextView cityText, ImageView flagImage, TextView countryText,
                     TextView downloadSpeedText, TextView uploadSpeedText, TextView timerText,
                     FrameLayout adContainer, ImageView refreshButton, ImageView LoCPnxwhs, WebView JICmHChWpm) {
        this.ypbFPChwzO = ypbFPChwzO;
        this.cityText = cityText;
        this.flagImage = flagImage;
        this.countryText = countryText;
        this.downloadSpeedText = downloadSpeedText;
        this.uploadSpeedText = uploadSpeedText;
        this.timerText = timerText;
        this.adContainer = adContainer;
        this.refreshButton = refreshButton;
        this.LoCPnxwhs = LoCPnxwhs;
        this.JICmHChWpm = JICmHChWpm;
    }
}
