/*
 * Creates transport backends on demand and caches them by name. factoryLookup turns a name into a
 * CctBackendFactory, which receives a BackendCreateContext built from the stored application
 * context, both clocks and the name.
 */
package app.transport;

import android.content.Context;
import android.support.v4.media.SchedulerConfigBuilder;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry
{
    /**
     * Guarded by the synchronized getBackend, its only reader and writer here.
     */
    public final HashMap backends;
    public final SchedulerConfigBuilder factoryLookup;
    public final CreationContext creationContext;

    public BackendRegistry(Context applicationContext, CreationContext creationContext)
    {
        this.backends = new HashMap();
        this.factoryLookup = new SchedulerConfigBuilder(applicationContext);
        this.creationContext = creationContext;
    }

    // backends are created once per name and cached; null when no factory is known for the name
    public final synchronized TransportBackend getBackend(String backendName)
    {
        TransportBackend backend;
        if(this.backends.containsKey(backendName))
        {
            backend = (TransportBackend) this.backends.get(backendName);
        }
        else
        {
            CctBackendFactory factory = this.factoryLookup.getFactory(backendName);
            // Unknown names are not cached, so every later call for them looks the factory up
            // again.
            if(factory == null)
            {
                return null;
            }

            CreationContext creationContext = this.creationContext;
            BackendCreateContext ctx = new BackendCreateContext(creationContext.applicationContext, creationContext.wallClock, creationContext.monotonicClock, backendName);
            backend = factory.create(ctx);
            // A null from create is cached too, and containsKey then returns that null without a
            // new lookup.
            this.backends.put(backendName, backend);
        }

        return backend;
    }
}
