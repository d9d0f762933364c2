/*
 * Maps one value to another; both the input and result are untyped Objects.
 */
package functions;

/**
 * A function of one argument.
 */
public interface Mapper {
    Object apply(Object value);
}
