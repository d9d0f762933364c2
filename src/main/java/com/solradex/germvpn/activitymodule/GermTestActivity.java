/*
 * Shows three test options (the auto, TCP and UDP views) and animates a choice among them.
 * onCreate inflates the layout and checks that thirteen views exist. It wraps them in a
 * GermTestBinding and gives each option a TestButtonClickListener with the codes 0, 1 and 2.
 * setTestState keeps currentState and previousState. It returns the old state's image with
 * ZeroTranslationAnimation, slides the new state's image through applyImageSize, and moves the
 * mask image between offsets of 5, 80 and 155 dp. setTestState reads binding and instance, so it
 * works only after onCreate has finished.
 */
package com.solradex.germvpn.activitymodule;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.loader.ActivityStateListener;
import app.animation.RangeTranslationAnimation;
import app.animation.SlideOutAnimation;
import app.animation.ZeroTranslationAnimation;
import binding.GermTestBinding;
import app.main.TestButtonClickListener;
import app.model.ViewFinder;

import com.solradex.germvpn.R;

public class GermTestActivity extends AppCompatActivity {

    /**
     * The selected state; setTestState maps 0, 1 and 2 to imageTest1, imageTest2 and imageTest3.
     * It starts at 0, so an early call with 0 is ignored.
     */
    public int currentState = 0;
    /**
     * Assigned only once every view is found; setTestState reads its image fields, so a call
     * before then throws a NullPointerException.
     */
    public GermTestBinding binding;
    /**
     * Set to this as the last step of onCreate; setTestState and applyImageSize read display
     * density through it.
     */
    public GermTestActivity instance;
    /**
     * The state that was current before the last real change; it picks the mask's start offset.
     */
    public int previousState = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent, so the views can be checked before the root becomes the content
        // view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_germ_test, null, false);
        // viewId always holds the id that was looked up last, so the exception names the first view
        // that was not found.
        int viewId = R.id.image_test_1;
        // Each lookup runs only if the one before it returned non-null. A view of the wrong type
        // throws ClassCastException at the cast before any null check is reached.
        ImageView imageView = (ImageView) ViewFinder.findView(rootView, viewId);
        if (imageView != null) {
            viewId = R.id.image_test_2;
            ImageView imageView2 = (ImageView) ViewFinder.findView(rootView, viewId);
            if (imageView2 != null) {
                viewId = R.id.image_test_3;
                ImageView imageView3 = (ImageView) ViewFinder.findView(rootView, viewId);
                if (imageView3 != null) {
                    viewId = R.id.image_test_4;
                    ImageView imageView4 = (ImageView) ViewFinder.findView(rootView, viewId);
                    if (imageView4 != null) {
                        viewId = R.id.image_test_5;
                        ImageView imageView5 = (ImageView) ViewFinder.findView(rootView, viewId);
                        if (imageView5 != null) {
                            viewId = R.id.image_test_6;
                            ImageView imageView6 = (ImageView) ViewFinder.findView(rootView, viewId);
                            if (imageView6 != null) {
                                viewId = R.id.test_mask_image;
                                ImageView imageView7 = (ImageView) ViewFinder.findView(rootView, viewId);
                                if (imageView7 != null) {
                                    viewId = R.id.text_test_1;
                                    TextView textView = (TextView) ViewFinder.findView(rootView, viewId);
                                    if (textView != null) {
                                        viewId = R.id.text_test_2;
                                        TextView textView2 = (TextView) ViewFinder.findView(rootView, viewId);
                                        if (textView2 != null) {
                                            viewId = R.id.text_test_3;
                                            TextView textView3 = (TextView) ViewFinder.findView(rootView, viewId);
                                            if (textView3 != null) {
                                                viewId = R.id.text_test_auto;
                                                // The three option views are kept as plain View, so
                                                // any view type passes here.
                                                View viewFindView = ViewFinder.findView(rootView, viewId);
                                                if (viewFindView != null) {
                                                    viewId = R.id.text_test_tcp;
                                                    View viewFindView2 = ViewFinder.findView(rootView, viewId);
                                                    if (viewFindView2 != null) {
                                                        viewId = R.id.text_test_udp;
                                                        View viewFindView3 = ViewFinder.findView(rootView, viewId);
                                                        if (viewFindView3 != null) {
                                                            // This cast requires the layout root to be a
                                                            // ConstraintLayout.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                            // The arguments follow the lookup order above.
                                                            this.binding = new GermTestBinding(constraintLayout, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, textView, textView2, textView3, viewFindView, viewFindView2, viewFindView3);
                                                            setContentView(constraintLayout);
                                                            // The codes 0, 1 and 2 go to the auto, TCP and UDP
                                                            // options, in that order.
                                                            this.binding.textTestAuto.setOnClickListener(new TestButtonClickListener(this, 0));
                                                            this.binding.textTestTcp.setOnClickListener(new TestButtonClickListener(this, 1));
                                                            this.binding.textTestUdp.setOnClickListener(new TestButtonClickListener(this, 2));
                                                            this.instance = this;
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the package:type/name
        // form of the id for the message, and the throw stops the activity from starting.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    /**
     * Static, with the activity passed in. A call with the current state does nothing, so repeated
     * taps on one option start no animation. Example: from 0 to 2, previousState becomes 0,
     * imageTest1 goes back through ZeroTranslationAnimation, imageTest3 slides out, and the mask
     * moves from 5 dp to 155 dp.
     */
    public static void setTestState(GermTestActivity activity, int newState) {
        int testState = activity.currentState;
        if (newState != testState) {
            activity.previousState = testState;
            activity.currentState = newState;
            // A state outside 0 to 2 gets no return animation, but it is still stored in
            // currentState above.
            if (testState == 0) {
                ImageView imageView = activity.binding.imageTest1;
                ZeroTranslationAnimation zeroTranslationAnimation = new ZeroTranslationAnimation();
                // In every branch animate runs on the view before start.
                zeroTranslationAnimation.animate(imageView);
                zeroTranslationAnimation.start(imageView);
            } else if (testState == 1) {
                ImageView imageView2 = activity.binding.imageTest2;
                ZeroTranslationAnimation zeroTranslationAnimation2 = new ZeroTranslationAnimation();
                zeroTranslationAnimation2.animate(imageView2);
                zeroTranslationAnimation2.start(imageView2);
            } else if (testState == 2) {
                ImageView imageView3 = activity.binding.imageTest3;
                ZeroTranslationAnimation zeroTranslationAnimation3 = new ZeroTranslationAnimation();
                zeroTranslationAnimation3.animate(imageView3);
                zeroTranslationAnimation3.start(imageView3);
            }
            // Read after the assignment above, so i equals newState.
            int i = activity.currentState;
            if (i == 0) {
                activity.applyImageSize(activity.binding.imageTest1);
            } else if (i == 1) {
                activity.applyImageSize(activity.binding.imageTest2);
            } else if (i == 2) {
                activity.applyImageSize(activity.binding.imageTest3);
            }
            // Mask offsets in dp for the previous and the new state
            int dp = 5;

            // A state outside 0 to 2 keeps the 5 dp default.
            if (activity.previousState == 0) {
                dp = 5;
            } else if (activity.previousState == 1) {
                dp = 80;
            } else if (activity.previousState == 2) {
                dp = 155;
            }
            int currentDp = 5;

            if (activity.currentState == 0) {
                currentDp = 5;
            } else if (activity.currentState == 1) {
                currentDp = 80;
            } else if (activity.currentState == 2) {
                currentDp = 155;
            }
            // Logs both offsets in dp at error level on every state change.
            Log.e("sssssss", dp + "-------------" + currentDp);
            // Each dp value becomes pixels with rounding by adding 0.5 and truncating. At density
            // 2.75, 80 dp gives 220.5, which becomes 220 px, and 155 dp gives 426.75, which
            // becomes 426 px.
            RangeTranslationAnimation rangeTranslationAnimation = new RangeTranslationAnimation((int) ((dp * activity.instance.getResources().getDisplayMetrics().density) + 0.5f), (int) ((currentDp * activity.instance.getResources().getDisplayMetrics().density) + 0.5f));
            rangeTranslationAnimation.animate(activity.binding.testMaskImage);
            // The listener with code 27 is attached after animate and before start.
            rangeTranslationAnimation.listener = new ActivityStateListener(activity, 27);
            rangeTranslationAnimation.start(activity.binding.testMaskImage);
        }
    }

    /**
     * Converts 15 dp to pixels, for example 15 * 3.0 + 0.5 = 45.5, which becomes 45 px at density
     * 3. It then runs a SlideOutAnimation of that size on the image. It reads density through
     * instance, so it needs onCreate to have run.
     */
    public final void applyImageSize(ImageView imageView) {
        SlideOutAnimation slideOutAnimation = new SlideOutAnimation((int) ((instance.getResources().getDisplayMetrics().density * 15.0f) + 0.5f));
        slideOutAnimation.animate(imageView);
        slideOutAnimation.start(imageView);
    }


}
