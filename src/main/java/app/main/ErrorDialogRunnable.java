/*
 * Runs one deferred error or wait message on the screen it was built for, with kind choosing both
 * the expected activity type and the message. Kind 0 shows a connectivity or retry-later prompt on
 * the main screen, kinds 1 and 2 show a countdown text on the success and server screens, and any
 * other kind shows a Cancel/Retry prompt on the splash screen. errorCode means something different
 * per branch: kinds 0 and default test it for zero, while kinds 1 and 2 print it as a number of
 * seconds. Each branch prints and swallows exceptions raised while showing its dialog.
 */
package app.main;

import androidx.appcompat.app.AppCompatActivity;

import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.activitymodule.GermSuccessActivity;
import com.solradex.germvpn.activitymodule.node.GermServerActivity;
import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;
import com.solradex.germvpn.pojomodule.GermNode;

import app.splash.ClickHandler;
import dialog.AlertDialogHelper;

public final class ErrorDialogRunnable implements Runnable {
    /**
     * Selects the branch in run(). The activity must be of the class that branch casts to, because
     * each cast sits outside the try blocks and a mismatch throws ClassCastException out of run().
     */
    public final int kind;
    public final AppCompatActivity activity;
    /**
     * For kinds 0 and default, zero picks the connectivity message and any other value picks the
     * retry-later one; for kinds 1 and 2 it is the seconds figure, e.g. 5 gives "Please wait 5
     * seconds to refresh again."
     */
    public final int errorCode;

    public ErrorDialogRunnable(AppCompatActivity activity, int errorCode, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int errorCode = this.errorCode;
        AppCompatActivity activity = this.activity;
        switch (kind) {
            case 0:
                GermNode currentNode = GermMainActivity.currentNode;
                GermMainActivity mainActivity = (GermMainActivity) activity;

                try {
                    if (errorCode == 0) {
                        // Tag 10 goes with the connectivity message and 11 with the retry-later
                        // one; the listener receives only the tag, so this pairing is set here.
                        mainActivity.interstitialAd.show("Please check your internet connection.", "Ok", new MainMenuClickListener(mainActivity, 10));
                    } else {
                        mainActivity.interstitialAd.show("Getting data,Please try again later.", "Ok", new MainMenuClickListener(mainActivity, 11));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                GermSuccessActivity successActivity = (GermSuccessActivity) activity;

                int successCode = GermSuccessActivity.DEFAULT_CODE;

                try {
                    // The helper is created on first use and stored on the activity, so later
                    // countdown messages reuse the same instance instead of building a new one
                    // each time.
                    if (successActivity.adDialog == null) {
                        successActivity.adDialog = new AlertDialogHelper(successActivity.activity, 15);
                    }

                    // Formatting an int with %s prints it in decimal, so errorCode 30 yields
                    // "Please wait 30 seconds to refresh again."
                    String message = String.format("Please wait %s seconds to refresh again.", errorCode);
                    successActivity.adDialog.showMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                GermServerActivity serverActivity = (GermServerActivity) activity;

                int serverType = GermServerActivity.DEFAULT_TYPE;

                try {
                    // Same create-once rule as the success screen, but here the helper is built
                    // from the server screen's activityRef field.
                    if (serverActivity.alertDialog == null) {
                        serverActivity.alertDialog = new AlertDialogHelper(serverActivity.activityRef, 15);
                    }

                    String message = String.format("Please wait %s seconds to refresh again.", errorCode);
                    serverActivity.alertDialog.showMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                GermHelloActivity helloActivity = (GermHelloActivity) activity;

                int helloState = GermHelloActivity.DEFAULT_STATE;

                try {
                    if (errorCode == 0) {
                        // Cancel and Retry get separate ClickHandler tags per message, 1 and 2 for
                        // the connectivity case and 3 and 4 for the other, giving four distinct
                        // button actions.
                        helloActivity.loadingHelper.show("Request failed.Please check your internet connection.", "Cancel", "Retry", new ClickHandler(helloActivity, 1), new ClickHandler(helloActivity, 2));
                    } else {
                        helloActivity.loadingHelper.show("Request failed.Please try again later.", "Cancel", "Retry", new ClickHandler(helloActivity, 3), new ClickHandler(helloActivity, 4));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }
}
