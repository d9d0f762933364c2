/*
 * Bridges a Callable into a TaskCompletionSource when run, so the source's task finishes with
 * whatever the call produced.
 */
package wrappers;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/**
 * kind 11: runs a Callable and completes the source with its result or its failure.
 */
public final class TaskWrapper implements Runnable {
    public final Object task;
    public final TaskCompletionSource completionSource;
    public final int kind;

    public TaskWrapper(Object task, TaskCompletionSource completionSource, int kind) {
        this.task = task;
        this.completionSource = completionSource;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // A task that is not a Callable fails the cast, and that ClassCastException, like any
            // Exception from call or setResult, reaches setException below; Errors are not caught.
            completionSource.setResult(((Callable) task).call());
        } catch (Exception e) {
            completionSource.setException(e);
        }
    }
}
