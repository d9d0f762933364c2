/*
 * Wraps a single ByteRange reference in an immutable object; null is not rejected.
 */
package app.data;

public final class RangeHolder {

    public final ByteRange range;

    public RangeHolder(ByteRange range) {
        this.range = range;
    }
}
