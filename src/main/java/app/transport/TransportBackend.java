/*
 * Empty interface; BackendRegistry caches and returns its instances by backend name.
 */
package app.transport;

public interface TransportBackend
{
}
