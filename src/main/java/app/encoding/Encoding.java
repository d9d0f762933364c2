/*
 * Value object naming an encoding: equality, hashing and the text form all come from the single
 * non-null name.
 */
package app.encoding;

import util.StringUtil;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // Rejecting null here lets equals and hashCode call methods on name without their own
        // checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        } else {
            this.name = name;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Encoding)) {
            return false;
        } else {
            String str = ((Encoding) obj).name;
            return this.name.equals(str);
        }
    }

    @Override
    public final String toString() {
        return StringUtil.concat(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, which keeps hashCode consistent with equals; for name
        // "a", 97 ^ 1000003 = 999970.
        return this.name.hashCode() ^ 1000003;
    }
}
