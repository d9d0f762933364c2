/*
 * Trims a Path in place to a window of its length, measured on its first contour.
 */
package pathutil;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathDrawer {
    /**
     * Keeps the part of the path from start to end (fractions of its length), moved on by offset
     * and wrapping past the end. The whole range leaves the path as it is.
     */
    public static void applyTrimPath(Path path, float start, float end, float offset) {
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        // A zero-length path or a window spanning the whole length is left as it is, so start 0
        // and end 1 skip all work.
        if (length == 0f || Math.abs(end - start) >= 1f) {
            return;
        }
        // The double modulo folds the shifted start into 0 to under 1 even when negative. For
        // example, -0.3 % 1 = -0.3, then +1 gives 0.7, and % 1 gives 0.7.
        float from = ((Math.min(start, end) + offset) % 1f + 1f) % 1f * length;
        float to = from + Math.abs(end - start) * length;
        Path trimmed = new Path();
        // Trace with start 0.2, end 0.6, offset 0.7 and length 100: from = 0.9 × 100 = 90 and to =
        // 90 + 40 = 130. This call takes 90 to 100.
        measure.getSegment(from, Math.min(to, length), trimmed, true);
        if (to > length) {
            // The overflow wraps to the path's beginning, which in the trace adds 0 to 30;
            // startWithMoveTo true keeps the two pieces unjoined.
            measure.getSegment(0f, to - length, trimmed, true);
        }
        path.set(trimmed);
    }
}
