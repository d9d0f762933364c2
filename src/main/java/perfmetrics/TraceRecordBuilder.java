/*
 * Builds TraceRecords by chaining setters; each setter calls copyOnWrite first, so a record
 * already returned from build stays unchanged after later edits.
 */
package perfmetrics;

/**
 * Builds a TraceRecord. A record once built stays as it was: copyOnWrite gives the builder a
 * fresh copy before the next change.
 */
public final class TraceRecordBuilder {
    public TraceRecord instance = new TraceRecord();
    /**
     * True from build until the next change, which then works on a fresh copy.
     */
    public boolean built;

    /**
     * For example, build and then setName: the name goes to a copy, and the built record keeps its
     * old name.
     */
    public void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public TraceRecordBuilder setName(String name) {
        copyOnWrite();
        instance.name = name;
        return this;
    }

    public TraceRecordBuilder setStartTime(long startTime) {
        copyOnWrite();
        instance.startTime = startTime;
        return this;
    }

    public TraceRecordBuilder setDuration(long duration) {
        copyOnWrite();
        instance.duration = duration;
        return this;
    }

    public TraceRecordBuilder addSubtrace(TraceRecord subtrace) {
        copyOnWrite();
        instance.subtraces.add(subtrace);
        return this;
    }

    public TraceRecord build() {
        // Hands out the live instance without copying; the next setter copies it before writing.
        built = true;
        return instance;
    }
}
