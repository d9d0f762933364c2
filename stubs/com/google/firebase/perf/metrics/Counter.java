// Stand-in for Firebase Performance's Counter (com.google.firebase:firebase-perf, not served): its
// name and count under other names.
package com.google.firebase.perf.metrics;

import java.util.concurrent.atomic.AtomicLong;

public class Counter {
    public String qmKSMNn;
    public final AtomicLong syfLsMCF = new AtomicLong();
}
