/*
 * Receives the typeface that a finished font load produced, to apply it.
 */
package fontloading;

import android.graphics.Typeface;

public interface TypefaceApplier {
    void applyTypeface(Typeface typeface);
}
