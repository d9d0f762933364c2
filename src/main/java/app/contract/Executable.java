/*
 * Declares a one-method contract whose execute takes and returns nothing.
 */
package app.contract;

public interface Executable
{
    void execute();
}
