/*
 * Immutable record grouping a TimeSpan, a list of entries, a RangeHolder and a title; the
 * constructor stores each as passed, and the static initializer fixes NONE at 0 when the class
 * loads.
 */
package app.data;

import java.util.Collections;
import java.util.List;

import video.VideoLifecycleListener;

public final class ResultEntry {
    public static final int NONE;

    static {
        NONE = 0;
        Collections.unmodifiableList(new VideoLifecycleListener(9).values);
    }

    public final TimeSpan span;
    public final List entries;
    public final RangeHolder range;
    public final String title;

    public ResultEntry(TimeSpan span, List entries, RangeHolder range, String title) {
        this.span = span;
        this.entries = entries;
        this.range = range;
        this.title = title;
    }
}
