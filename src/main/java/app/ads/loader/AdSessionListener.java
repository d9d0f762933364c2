/*
 * Holds only the session it acts for; the reference is fixed at construction.
 */
package app.ads.loader;

/**
 * Waits for the session's service, on behalf of the session.
 */
public final class AdSessionListener {
    public final AdSession session;

    public AdSessionListener(AdSession session) {
        this.session = session;
    }
}
