/*
 * Holds the test screen's views as final fields that the constructor fills once: six images, a
 * mask image, three texts, and the auto, TCP and UDP entries.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_germ_test.
 */
public final class GermTestBinding {
    public final ConstraintLayout root;
    /**
     * imageTest1 to imageTest6 are separate fields, not an array, so code that picks one by number
     * has to map the number to the field itself.
     */
    public final ImageView imageTest1;
    public final ImageView imageTest2;
    public final ImageView imageTest3;
    public final ImageView imageTest4;
    public final ImageView imageTest5;
    public final ImageView imageTest6;
    public final ImageView testMaskImage;
    public final TextView textTest1;
    public final TextView textTest2;
    public final TextView textTest3;
    /**
     * These three are typed as plain View, so only View methods such as click listeners and
     * visibility apply without a cast.
     */
    public final View textTestAuto;
    public final View textTestTcp;
    public final View textTestUdp;

    public GermTestBinding(ConstraintLayout root, ImageView imageTest1, ImageView imageTest2, ImageView imageTest3,
                           ImageView imageTest4, ImageView imageTest5, ImageView imageTest6, ImageView testMaskImage,
                           TextView textTest1, TextView textTest2, TextView textTest3, View textTestAuto,
                           View textTestTcp, View textTestUdp) {
        this.root = root;
        this.imageTest1 = imageTest1;
        this.imageTest2 = imageTest2;
        this.imageTest3 = imageTest3;
        this.imageTest4 = imageTest4;
        this.imageTest5 = imageTest5;
        this.imageTest6 = imageTest6;
        this.testMaskImage = testMaskImage;
        this.textTest1 = textTest1;
        this.textTest2 = textTest2;
        this.textTest3 = textTest3;
        this.textTestAuto = textTestAuto;
        this.textTestTcp = textTestTcp;
        this.textTestUdp = textTestUdp;
    }
}
