/*
 * Declares an empty final class that cannot be subclassed or extended.
 */
package app.contract;

public final class Handle
{
}
