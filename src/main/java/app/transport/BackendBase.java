/*
 * Declares an empty abstract base class with no members or behavior.
 */
package app.transport;

public abstract class BackendBase
{
}
