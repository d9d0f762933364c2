/*
 * Holds the four dot images of the loading dialog, which the animation shows one after another.
 * They are given once to the constructor and never replaced.
 */
package views;

import android.widget.ImageView;

/**
 * The four dots of the loading dialog (view_germ_loading), shown one after another.
 */
public final class ViewHolder {
    public final ImageView imageA;
    public final ImageView imageB;
    public final ImageView imageC;
    public final ImageView imageD;

    public ViewHolder(ImageView imageA, ImageView imageB, ImageView imageC, ImageView imageD) {
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
    }
}
