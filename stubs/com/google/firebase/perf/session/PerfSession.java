// Stand-in for Firebase Performance's PerfSession (com.google.firebase:firebase-perf, not served).
package com.google.firebase.perf.session;

import java.util.List;

import perfmetrics.SessionRecord;

public class PerfSession {
    public final String id;

    public PerfSession(String id) {
        this.id = id;
    }

    // The sessions as records; null when there are none.
    public static SessionRecord[] toRecords(List sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        SessionRecord[] records = new SessionRecord[sessions.size()];
        for (int i = 0; i < records.length; i++) {
            records[i] = new SessionRecord(((PerfSession) sessions.get(i)).id);
        }
        return records;
    }
}
