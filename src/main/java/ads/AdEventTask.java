/*
 * Runs one ad follow-up step on the handler thread, chosen by opCode. The types that first and
 * second must have depend on that code. Codes 0 to 3 and 5 attach a paid-event listener to a
 * freshly loaded ad, passing the load callback and a distinct tag from 20 to 24. Code 4 asks the
 * splash manager to show an ad, 6 posts an AdLoadRunnable, and anything else calls
 * getExternalCertificates.
 */
package ads;

import dispatch.PaidEventDispatcher;

import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import profile.CertVerifier;
import app.splash.ActivityRef;

public final class AdEventTask implements Runnable {

    /**
     * Picks the branch in run and so fixes the expected types of first and second; a mismatched
     * pair throws ClassCastException.
     */
    public final int opCode;
    public final Object first;
    public final Object second;

    public AdEventTask(int type, Object a, Object b) {
        this.opCode = type;
        this.first = a;
        this.second = b;
    }

    @Override
    public void run() {
        switch (opCode) {
            case 0:
                ((InterstitialAd) second).setOnPaidEventListener(
                        new PaidEventDispatcher((TypedAdLoadCallback) first, 20));
                break;

            case 1:
                ((InterstitialAd) second).setOnPaidEventListener(
                        new PaidEventDispatcher((TypedAdLoadCallback) first, 21));
                break;

            case 2:
                ((AppOpenAd) second).setOnPaidEventListener(
                        new PaidEventDispatcher((AppOpenLoadCallback2) first, 22));
                break;

            case 3:
                ((InterstitialAd) second).setOnPaidEventListener(
                        new PaidEventDispatcher((SplashInterstitialCallback) first, 23));
                break;

            // SplashInterstitialCallback posts this with a one-second delay after a failed load
            // while retries remain.
            case 4:
                ((SplashInterstitialCallback) first).manager.showAd((ActivityRef) second);
                break;

            case 5:
                ((AppOpenAd) second).setOnPaidEventListener(
                        new PaidEventDispatcher((AppOpenLoadCallback) first, 24));
                break;

            // The app-open retry loads an app-open ad again (AdLoadRunnable mode 1).
            case 6:
                ((AppOpenLoadCallback) first).host.handler.post(
                        new AdLoadRunnable(((AppOpenLoadCallback) first).host, (ActivityRef) second, 1));
                break;

            // Every code outside 0 to 6 lands here, so first must be a CertVerifier and second a
            // Context.
            default:
                ((CertVerifier) first).getExternalCertificates((Context) second);
                break;
        }
    }
}
