/*
 * Declares an empty abstract class with no members or behavior.
 */
package app.contract;

public abstract class Anchor
{
}
