/*
 * Throws NullPointerException for a null argument and otherwise returns with no effect.
 */
package checks;

import java.util.Objects;

public final class NullChecks {
    public static void requireNonNull(Object o) {
        Objects.requireNonNull(o);
    }
}
