/*
 * Wraps owner.load(params) in a Callable, so an executor or task API can run the load later and
 * receive its result.
 */
package com.airbnb.lottie;

import java.util.concurrent.Callable;

import params.AdRequestParams;
import workers.AdTaskOwner;

/**
 * kind 5: the owner's load with the given parameters, run when called.
 */
public final class LoadCallable implements Callable {
    public final int kind;
    public final AdTaskOwner owner;
    public final AdRequestParams params;

    public LoadCallable(int kind, AdTaskOwner owner, AdRequestParams params) {
        this.kind = kind;
        this.owner = owner;
        this.params = params;
    }

    @Override
    public Object call() {
        // Whatever load returns or throws passes straight through; kind is not used here.
        return owner.load(params);
    }
}
