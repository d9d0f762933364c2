/*
 * Immutable pair of a start and an end long; the constructor does not check or order them.
 */
package app.data;

public final class ByteRange {

    public final long start;
    public final long end;

    public ByteRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
