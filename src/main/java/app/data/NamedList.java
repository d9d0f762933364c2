/*
 * Immutable pairing of a label with a list of items that is stored as passed, not copied; the
 * static initializer fixes NONE at 0 when the class loads.
 */
package app.data;

import android.support.v4.media.SchedulerConfigBuilder;

import java.util.Collections;
import java.util.List;

public final class NamedList {

    public static final int NONE;

    static {
        NONE = 0;
        Collections.unmodifiableList((List) new SchedulerConfigBuilder(22).values);
    }

    public final String label;
    public final List items;

    public NamedList(String label, List items) {
        this.label = label;
        this.items = items;
    }
}
