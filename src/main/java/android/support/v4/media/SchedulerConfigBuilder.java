/*
 * Holder whose fields mean different things by kind. The int constructor creates an empty
 * container, an ArrayList for kind 22 and a HashMap for any other kind. The Context constructor
 * sets kind 0, keeps the context and leaves values null.
 */
package android.support.v4.media;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * kind 22: values is an empty list.
 * kind 23: builds the upload scheduler's settings: values maps each priority to its timing,
 * clockOrContext holds the clock.
 * (Context): finds the data-transport backend factory for a backend name.
 */
public class SchedulerConfigBuilder {
    public final int kind;
    public Object values;
    public Object clockOrContext;

    public SchedulerConfigBuilder(int kind) {
        this.kind = kind;
        this.values = kind == 22 ? new ArrayList() : new HashMap();
    }

    public SchedulerConfigBuilder(Context context) {
        this.kind = 0;
        this.clockOrContext = context;
    }

    // The app ships one backend, "cct"; any other name has no factory.
    public CctBackendFactory getFactory(String backendName) {
        // Each matching call returns a new factory.
        return "cct".equals(backendName) ? new CctBackendFactory() : null;
    }
}
