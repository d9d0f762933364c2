// Stand-in for Firebase Performance's Timer (com.google.firebase:firebase-perf, not served): the
// wall-clock and high-resolution time (us) it was made at, under other names.
package com.google.firebase.perf.util;

public class Timer {
    public long qmKSMNn = System.currentTimeMillis() * 1000;
    public long syfLsMCF = System.nanoTime() / 1000;
}
