/*
 * Receives an analytics event as a parameter bundle plus its event name.
 */
package events;

import android.os.Bundle;

/**
 * Receives analytics events: their parameters and name.
 */
public interface OnEventListener {
    void logEvent(Bundle bundle, String eventName);
}
