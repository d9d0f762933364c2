/*
 * Holds a finished trace: name, times in microseconds, ordered counters and attributes, subtraces
 * and sessions. Builders create it and copy it before changing it, while the static helpers hand
 * out its live collections.
 */
package perfmetrics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A finished trace as reported: name, start (us), duration (us), counters, attributes, subtraces
 * and sessions. Change it only through its builder.
 */
public final class TraceRecord {
    public String name;
    public long startTime;
    public long duration;
    /**
     * LinkedHashMap keeps entries in the order they were first put.
     */
    public final Map<String, Long> counters = new LinkedHashMap<>();
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<TraceRecord> subtraces = new ArrayList<>();
    public final List<SessionRecord> sessions = new ArrayList<>();

    public static TraceRecordBuilder newBuilder() {
        return new TraceRecordBuilder();
    }

    /**
     * Returns the record's own map, so writes go straight into the record and skip the builder's
     * copy-on-write.
     */
    public static Map mutableCounters(TraceRecord record) {
        return record.counters;
    }

    public static Map mutableAttributes(TraceRecord record) {
        return record.attributes;
    }

    /**
     * Appends the given sessions in order; duplicates are kept.
     */
    public static void addAllSessions(TraceRecord record, List sessions) {
        record.sessions.addAll(sessions);
    }

    /**
     * Copies the collections shallowly: the new lists hold the same TraceRecord and SessionRecord
     * objects, and only the maps and lists themselves are new.
     */
    TraceRecord copy() {
        TraceRecord copy = new TraceRecord();
        copy.name = name;
        copy.startTime = startTime;
        copy.duration = duration;
        copy.counters.putAll(counters);
        copy.attributes.putAll(attributes);
        copy.subtraces.addAll(subtraces);
        copy.sessions.addAll(sessions);
        return copy;
    }
}
