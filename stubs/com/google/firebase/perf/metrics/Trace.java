// Stand-in for Firebase Performance's Trace (com.google.firebase:firebase-perf, not served): the
// code reads its fields directly.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Trace {
    // Name, start and end time, counters by name, subtraces, sessions.
    public String name;
    public Timer startTime;
    public Timer endTime;
    public final Map<String, Counter> counters = new HashMap<>();
    public final ArrayList<Trace> subtraces = new ArrayList<>();
    public final List sessions = new ArrayList();
    public final Map<String, String> attributes = new HashMap<>();

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
