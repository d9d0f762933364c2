/*
 * A one-element mutable holder; lambdas read and write its element field.
 */
package kotlin.jvm.internal;

/**
 * A mutable reference a lambda captures (one element).
 */
public class ObjectRef<T> {
    public T element;
}
