package events;

/**
 * Where a session's analytics events go; a type only.
 */
public interface AdEventSink {
}
