package kotlin.jvm.internal;

/**
 * A mutable reference a lambda captures (one element).
 */
public class jhnnBSc_2<T> {
    public T element;
}
