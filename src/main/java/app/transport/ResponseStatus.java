/*
 * Enumerates the four outcomes a backend send can report back.
 */
package app.transport;

public enum ResponseStatus
{
    OK,
    TRANSIENT_ERROR,
    FATAL_ERROR,
    INVALID_PAYLOAD
}
