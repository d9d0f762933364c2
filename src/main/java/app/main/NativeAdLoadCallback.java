/*
 * Takes a freshly loaded native ad for GermSuccessActivity, keeps it as activity.nativeAd after
 * destroying the one held before, binds its assets into the germ_big_native layout and places that
 * view in adContainer. It also sets canLoadNativeAd so the refresh path in SuccessClickListener
 * may ask for another ad, and hands video ads a SuccessVideoCallback. The same object is the
 * ResultCallback passed to interstitialAd.showAd, where any result opens GermMainActivity.
 */
package app.main;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import ads.ResultCallback;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.solradex.germvpn.R;
import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.activitymodule.GermSuccessActivity;

public final class NativeAdLoadCallback implements NativeAd.OnNativeAdLoadedListener, ResultCallback {
    public final GermSuccessActivity activity;

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // Reset as soon as any ad arrives, even one that is discarded below, so a later refresh is
        // allowed to request again.
        activity.canLoadNativeAd = true;
        // If the activity is going away, the new ad is destroyed and not shown; onDestroy releases
        // the one already held.
        if (activity.activity.isDestroyed() || activity.activity.isFinishing() || activity.activity.isChangingConfigurations()) {
            ad.destroy();
            return;
        }

        // Destroy previous ad
        if (activity.nativeAd != null) activity.nativeAd.destroy();
        // Destroying the old ad first keeps only one ad alive; every binding step below reads from
        // activity.nativeAd, so it must be stored before binding.
        activity.nativeAd = ad;

        // Inflate ad
        NativeAdView adView = (NativeAdView) activity.activity.getLayoutInflater().inflate(R.layout.germ_big_native, null);

        // Bind native ad assets to the view
        try {
            // Each asset view is looked up by id; a getter returns null when no view was
            // registered, hence the null checks below. Any failure while binding, such as a view
            // of an unexpected type, is printed and the view is still shown.
            adView.setMediaView((MediaView) adView.findViewById(R.id.germ_big_media_view));
            adView.setIconView(adView.findViewById(R.id.germ_big_image_view));
            adView.setHeadlineView(adView.findViewById(R.id.germ_big_title_view));
            adView.setStarRatingView(adView.findViewById(R.id.germ_big_rate_view));
            adView.setBodyView(adView.findViewById(R.id.germ_big_text_view));
            adView.setCallToActionView(adView.findViewById(R.id.germ_big_button_view));

            if (adView.getHeadlineView() != null) {
                TextView headline = (TextView) adView.getHeadlineView();
                headline.setText(activity.nativeAd.getHeadline());
            }

            // Media content is set only when both the view and the ad's content exist.
            if (adView.getMediaView() != null && activity.nativeAd.getMediaContent() != null) adView.getMediaView().setMediaContent(activity.nativeAd.getMediaContent());

            if (adView.getBodyView() != null) {
                // A missing body hides the view instead of leaving the layout's placeholder
                // visible.
                if (activity.nativeAd.getBody() == null) adView.getBodyView().setVisibility(View.GONE);
                else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    TextView text = (TextView) adView.getBodyView();
                    text.setText(activity.nativeAd.getBody());
                }
            }

            // Made visible only when both are present; otherwise the button keeps the visibility
            // the layout gives it.
            if (activity.nativeAd.getCallToAction() != null && adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                Button button = (Button) adView.getCallToActionView();
                button.setText(activity.nativeAd.getCallToAction());
            }

            if (adView.getIconView() != null) {
                if (activity.nativeAd.getIcon() == null) adView.getIconView().setVisibility(View.GONE);
                else {
                    ImageView logo = (ImageView) adView.getIconView();
                    logo.setImageDrawable(activity.nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
            }

            if (adView.getStoreView() != null) {
                if (activity.nativeAd.getStore() == null) adView.getStoreView().setVisibility(View.GONE);
                else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    TextView store = (TextView) adView.getStoreView();
                    store.setText(activity.nativeAd.getStore());
                }
            }

            if (adView.getStarRatingView() != null) {
                if (activity.nativeAd.getStarRating() == null) adView.getStarRatingView().setVisibility(View.GONE);
                else {
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                    RatingBar rating = (RatingBar) adView.getStarRatingView();
                    // The rating comes as a Double, so 4.5 becomes 4.5f for the RatingBar.
                    rating.setRating(activity.nativeAd.getStarRating().floatValue());
                }
            }

            // Called after the assets are bound so the view is tied to the ad whose content it now
            // shows.
            adView.setNativeAd(activity.nativeAd);
        } catch (Exception e) { e.printStackTrace(); }

        // Set video controller if ad has video content
        if (activity.nativeAd != null && activity.nativeAd.getMediaContent() != null) {
            // Assign callback to video controller
            VideoController controller = activity.nativeAd.getMediaContent().getVideoController();
            // For a video ad, SuccessVideoCallback sets canLoadNativeAd again when playback ends.
            if (controller.hasVideoContent()) controller.setVideoLifecycleCallbacks(new SuccessVideoCallback(activity));
            else activity.canLoadNativeAd = true;
        }

        // Show ad
        activity.binding.adContainer.removeAllViews();
        // Clearing first keeps exactly one ad view in the container.
        activity.binding.adContainer.addView(adView);
    }

    @Override
    public final void onResult(int ordinal) {
        // The result value is ignored; every outcome of the interstitial leads to
        // GermMainActivity.
        activity.startActivity(new Intent(activity.activity, GermMainActivity.class));
    }

    public NativeAdLoadCallback(GermSuccessActivity activity) {
        this.activity = activity;
    }
}
