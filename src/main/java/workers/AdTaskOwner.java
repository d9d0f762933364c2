/*
 * Abstract base: subclasses implement load for request params, and the public executor field is
 * left unset here.
 */
package workers;

import java.util.concurrent.Executor;

import params.AdRequestParams;

/**
 * Owns deferred loads: runs them on its executor.
 */
public abstract class AdTaskOwner {
    public Executor executor;

    public abstract Object load(AdRequestParams params);
}
