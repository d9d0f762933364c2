package connection;

import inject.InstanceProvider;

/**
 * A provider (get builds the value) under another name.
 */
public interface ConnectionListener extends InstanceProvider {
}
