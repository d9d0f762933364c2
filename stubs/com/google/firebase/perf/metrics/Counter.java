// Stand-in for Firebase Performance's Counter (com.google.firebase:firebase-perf, not served): its
// name and count.
package com.google.firebase.perf.metrics;

import java.util.concurrent.atomic.AtomicLong;

public class Counter {
    public String name;
    public final AtomicLong count = new AtomicLong();
}
