/*
 * Joins two strings through a caller's builder.
 */
package util;

public final class StringUtil {
    // Appends both parts to the builder and returns its text.
    public static String concat(StringBuilder builder, String first, String second) {
        // The builder keeps all it held before, and after this call it also holds both parts, so
        // the result includes earlier contents.
        return builder.append(first).append(second).toString();
    }
}
