/*
 * Table subclass that adds no accessors or state of its own.
 */
package app.table;

public final class RootTable extends Table
{
}
