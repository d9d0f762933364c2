/*
 * Defers an ad-load step behind a flag. When called with enabled set, it wraps a LoadCallable
 * built from the owner and request params in a TaskWrapper and runs it on owner.executor, with a
 * TaskCompletionSource to complete. call itself always returns null and does not wait for that
 * work.
 */
package app.ads.loader;

import workers.AdTaskOwner;
import workers.ThreadPools;

import com.airbnb.lottie.LoadCallable;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import params.AdRequestParams;

import wrappers.TaskWrapper;

public final class DeferredLoadTask implements Callable {
    public final boolean enabled;
    public final AdTaskOwner owner;
    public final AdRequestParams listener;

    @Override
    public final Object call() {
        // When disabled, nothing is scheduled and the call simply returns null.
        if (this.enabled) {
            AdTaskOwner owner = this.owner;
            AdRequestParams params = this.listener;
            // Throws NullPointerException here when owner is null, before anything is queued.
            owner.getClass();
            LoadCallable task = new LoadCallable(5, owner, params);
            ExecutorService executorService = ThreadPools.executor;
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            // Run the task on the owner's executor, completing the source when done
            owner.executor.execute(new TaskWrapper(task, taskCompletionSource, 11));
            // The returned Task is not kept, so callers cannot observe when or how the queued work
            // finishes.
            taskCompletionSource.getTask();
        }
        return null;
    }

    public DeferredLoadTask(boolean enabled, AdTaskOwner owner, AdRequestParams listener) {
        this.enabled = enabled;
        this.owner = owner;
        this.listener = listener;
    }
}
