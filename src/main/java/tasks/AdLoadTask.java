/*
 * An event sink a session starts with, before analytics exists; kind and arg are stored unchanged.
 */
package tasks;

import events.AdEventSink;

/**
 * kind 21: the event sink a session starts with, before analytics is available.
 */
public final class AdLoadTask implements AdEventSink {
    public final int kind;
    public final int arg;

    public AdLoadTask(int kind, int arg) {
        this.kind = kind;
        this.arg = arg;
    }
}
