package transport;

import androidx.activity.result.RegisteredLauncher;

import kotlin.jvm.internal.ObjectRef;

/**
 * The transport an upload belongs to; it travels in the slot CapturedCallback keeps for it.
 */
public class TransportContext extends ObjectRef<RegisteredLauncher> {
}
