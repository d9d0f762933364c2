// Stand-in for data-transport's CctBackendFactory (com.google.android.datatransport:transport-backend-cct):
// the real create takes and returns the runtime's own types. This one makes a backend that sends
// nothing anywhere.
package com.google.android.datatransport.cct;

import app.transport.BackendCreateContext;
import app.transport.TransportBackend;

public class CctBackendFactory {
    /**
     * The context goes unused, unlike the real factory's.
     */
    public TransportBackend create(BackendCreateContext context) {
        return new Backend();
    }

    public static final class Backend implements TransportBackend {
    }
}
