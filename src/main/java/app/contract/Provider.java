/*
 * Declares an empty interface that adds no methods or constants whatsoever.
 */
package app.contract;

public interface Provider {
}
