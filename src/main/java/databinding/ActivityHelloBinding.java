/*
 * Holds final references to the splash layout's views, passed in once through the constructor: a
 * Lottie animation view, the app name and version texts, and a Material ShapeableImageView.
 * Nothing here sets their content, and root is the layout's top ConstraintLayout.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of activity_germ_hello.
 */
public final class ActivityHelloBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView germHelloAnim;
    public final TextView germHelloAppname;
    public final ShapeableImageView germHelloImage;
    public final TextView germHelloVersion;

    public ActivityHelloBinding(ConstraintLayout root, LottieAnimationView germHelloAnim, TextView germHelloAppname,
                                ShapeableImageView germHelloImage, TextView germHelloVersion) {
        this.root = root;
        this.germHelloAnim = germHelloAnim;
        this.germHelloAppname = germHelloAppname;
        this.germHelloImage = germHelloImage;
        this.germHelloVersion = germHelloVersion;
    }
}
