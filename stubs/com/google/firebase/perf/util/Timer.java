// Stand-in for Firebase Performance's Timer (com.google.firebase:firebase-perf, not served): the
// wall-clock and high-resolution time (us) it was made at.
package com.google.firebase.perf.util;

public class Timer {
    public long wallClockMicros = System.currentTimeMillis() * 1000;
    public long highResTimeMicros = System.nanoTime() / 1000;
}
