package io.reactivex.internal.operators.observable;

import functions.BiMapper;

/**
 * The two-argument function a combining operator calls.
 */
public interface uabVbfz_2 extends BiMapper {
    Object ypbFPChwzO(Object first, Object second);
}
