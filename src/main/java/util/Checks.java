/*
 * Throws NullPointerException when the argument is null.
 */
package util;

import java.util.Objects;

public final class Checks {
    public static void checkNotNull(Object o) {
        Objects.requireNonNull(o);
    }
}
