/*
 * Multiplies the dimensions into an element count; an empty array gives 1, and int overflow wraps
 * around.
 */
package app.util;

public final class IntArrayUtil {
    // The number of elements of a tensor with these dimensions.
    public static int elementCount(int[] dims) {
        int count = 1;
        for (int d : dims) {
            count *= d;
        }
        return count;
    }
}
