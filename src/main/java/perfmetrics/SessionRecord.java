/*
 * Names the session a trace ran in by its id.
 */
package perfmetrics;

/**
 * A session a trace ran in.
 */
public final class SessionRecord {
    public final String sessionId;

    public SessionRecord(String sessionId) {
        this.sessionId = sessionId;
    }
}
