/*
 * Declares the two-argument apply that a combining operator calls with each pair of values.
 */
package io.reactivex.internal.operators.observable;

import functions.BiMapper;

/**
 * The two-argument function a combining operator calls.
 */
public interface CombineFunction extends BiMapper {
    Object apply(Object first, Object second);
}
