/*
 * Serves GermMainActivity in two ad roles, chosen by the action value. As a ResultCallback it
 * reacts to an ad's outcome: a result of 1 clears returningFromAd, and action 1 then opens the
 * success page in either case. As a native-ad load listener it first checks that the main instance
 * is still alive, then swaps the new ad in for the one held in activity.nativeAd, inflates
 * germ_small_native, binds each asset the ad supplies and places the view in nativeAdContainer,
 * attaching MainVideoEndCallback for video ads.
 */
package app.main;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ads.ResultCallback;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.solradex.germvpn.R;
import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.pojomodule.GermNode;

public final class NativeAdListener implements
        NativeAd.OnNativeAdLoadedListener,
        ResultCallback {

    /**
     * 1 makes onResult open the success page; any other value, such as the 2 passed by the
     * disconnect flow, only updates returningFromAd.
     */
    public final int action;
    public final GermMainActivity activity;

    public NativeAdListener(GermMainActivity checked, int called) {
        action = called;
        activity = checked;
    }

    @Override
    public void onResult(int u) {
        switch (action) {
            case 1:
                // Result 1 clears the flag set before showAd; other results leave it set.
                if (u == 1) activity.returningFromAd = false;
                else {
                    GermNode node = GermMainActivity.currentNode;
                }
                // Runs for every result, so the success page opens with true whether or not the ad
                // reported 1.
                activity.openSuccessPage(true);
                break;
            default:
                if (u == 1) activity.returningFromAd = false;
                else {
                    GermNode node = GermMainActivity.currentNode;
                }
                break;
        }
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd n) {
        GermNode node = GermMainActivity.currentNode;
        boolean z = GermMainActivity.instance.isDestroyed();
        // Set before the lifecycle check, so adEnabled is true even when the loaded ad is thrown
        // away.
        activity.adEnabled = true;
        // While the main instance is destroyed, finishing or recreating, n is destroyed and not
        // attached; onDestroy releases the ad already held.
        if (z || GermMainActivity.instance.isFinishing() || GermMainActivity.instance.isChangingConfigurations()) {
            n.destroy();
        } else {
            // The previous ad is destroyed before its reference is replaced, so at most one ad is
            // held in nativeAd.
            if (activity.nativeAd != null) activity.nativeAd.destroy();
            activity.nativeAd = n;
            // Inflated with a null root, so the container's default layout parameters apply when
            // it is added at the end.
            NativeAdView nav =(NativeAdView) GermMainActivity.instance.getLayoutInflater().inflate(R.layout.germ_small_native, null);
            try {
                nav.setMediaView(nav.findViewById(R.id.germ_small_media_view));
                nav.setHeadlineView(nav.findViewById(R.id.germ_small_title_view));
                nav.setStarRatingView(nav.findViewById(R.id.germ_small_rate_view));
                nav.setBodyView(nav.findViewById(R.id.germ_small_text_view));
                nav.setCallToActionView(nav.findViewById(R.id.germ_small_button_view));
                // Each asset is bound only if its view exists; body, store and rating are hidden
                // when the ad lacks them, while the call-to-action is only made visible when text
                // exists and is otherwise left as the layout has it.
                if (nav.getHeadlineView() != null) ((TextView) nav.getHeadlineView()).setText(activity.nativeAd.getHeadline());
                if (nav.getMediaView() != null) {
                    if (activity.nativeAd.getMediaContent() != null) {
                        nav.getMediaView().setMediaContent(activity.nativeAd.getMediaContent());
                    }
                }
                if (nav.getBodyView() != null) {
                    if (activity.nativeAd.getBody() == null) {
                        nav.getBodyView().setVisibility(View.GONE);
                    } else {
                        nav.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) nav.getBodyView()).setText(activity.nativeAd.getBody());
                    }
                }
                if (activity.nativeAd.getCallToAction() != null && nav.getCallToActionView() != null) {
                    nav.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) nav.getCallToActionView()).setText(activity.nativeAd.getCallToAction());
                }
                if (nav.getStoreView() != null) {
                    if (activity.nativeAd.getStore() == null) {
                        nav.getStoreView().setVisibility(View.GONE);
                    } else {
                        nav.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) nav.getStoreView()).setText(activity.nativeAd.getStore());
                    }
                }
                if (nav.getStarRatingView() != null) {
                    if (activity.nativeAd.getStarRating() == null) {
                        nav.getStarRatingView().setVisibility(View.GONE);
                    } else {
                        nav.getStarRatingView().setVisibility(View.VISIBLE);
                        ((RatingBar) nav.getStarRatingView()).setRating(activity.nativeAd.getStarRating().floatValue());
                    }
                }
                // Runs only after every view is registered and filled; an exception in binding
                // skips it, yet the view is still added below.
                nav.setNativeAd(activity.nativeAd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (activity.nativeAd != null) {
                if (activity.nativeAd.getMediaContent() != null) {
                    VideoController vc = activity.nativeAd.getMediaContent().getVideoController();
                    // Only video ads get the end callback; for other media adEnabled is set true
                    // again, and with no media content neither happens.
                    if (vc.hasVideoContent()) {
                        vc.setVideoLifecycleCallbacks(new MainVideoEndCallback(activity));
                    } else {
                        activity.adEnabled = true;
                    }
                }
            }
            // Clearing first leaves exactly one ad view in the container after each load.
            activity.views.nativeAdContainer.removeAllViews();
            activity.views.nativeAdContainer.addView(nav);
        }
    }
}
