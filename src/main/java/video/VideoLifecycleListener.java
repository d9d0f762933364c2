/*
 * Kind 9 of this class holds an empty raw list.
 */
package video;

import java.util.ArrayList;
import java.util.List;

/**
 * kind 9: an empty list.
 */
public final class VideoLifecycleListener {
    public final int kind;
    public final List values = new ArrayList();

    public VideoLifecycleListener(int kind) {
        this.kind = kind;
    }
}
