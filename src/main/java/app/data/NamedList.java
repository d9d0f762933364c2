package app.data;

import android.support.v4.media.JICmHChWpm_2;

import java.util.Collections;
import java.util.List;

/**
 * Immutable label and item list; the list is stored as given, not copied, and not checked.
 */
public final class NamedList {

    public static final int NONE;

    static {
        NONE = 0;
        Collections.unmodifiableList((List) new JICmHChWpm_2(22).shxKia);
    }

    public final String label;
    public final List items;

    public NamedList(String label, List items) {
        this.label = label;
        this.items = items;
    }
}
