/*
 * Wraps an int array in one shared static instance, which the first flat table creates.
 */
package util;

/**
 * A shared helper over an int array; the first flat table makes it once.
 */
public final class IntArrayUtil {
    public static IntArrayUtil cache;
    public final int[] buffer;

    public IntArrayUtil(int[] buffer) {
        this.buffer = buffer;
    }
}
