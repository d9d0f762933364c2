// Stand-in for data-transport's CctBackendFactory (com.google.android.datatransport:transport-backend-cct):
// the real create takes and returns the runtime's own types. This one makes a backend bound to its
// creation context; nothing is sent anywhere.
package com.google.android.datatransport.cct;

import app.transport.BackendCreateContext;
import app.transport.TransportBackend;

public class CctBackendFactory {
    public TransportBackend create(BackendCreateContext context) {
        return new Backend(context);
    }

    public static final class Backend implements TransportBackend {
        public final BackendCreateContext context;

        Backend(BackendCreateContext context) {
            this.context = context;
        }
    }
}
