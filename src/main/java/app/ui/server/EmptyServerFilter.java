/*
 * Predicate that accepts a GermServer only when its use-server list is empty; any other object
 * type fails the cast.
 */
package app.ui.server;

import com.solradex.germvpn.pojomodule.GermServer;

import java.util.function.Predicate;

public final class EmptyServerFilter implements Predicate {

    @Override
    public final boolean test(Object obj) {
        GermServer server = (GermServer) obj;
        return server.getUseServerList().isEmpty();
    }
}
