/*
 * Predicate over GermNode objects that keeps a node only when its mode type differs, by !=, from
 * the owning screen's current serverType.
 */
package app.ui.server;

import com.solradex.germvpn.activitymodule.node.GermServerActivity;
import com.solradex.germvpn.pojomodule.GermNode;

import java.util.function.Predicate;

public final class ModeFilter implements Predicate {
    public final GermServerActivity activity;

    @Override
    public final boolean test(Object obj) {
        GermNode node = (GermNode) obj;
        GermServerActivity activity = this.activity;
        // Fails fast with a NullPointerException if no activity was supplied.
        activity.getClass();
        return node.getModeType() != activity.serverType;
    }

    public ModeFilter(GermServerActivity activity) {
        this.activity = activity;
    }
}
