/*
 * Holds one trim-path's animated start, end and offset values for the current frame, plus a hidden
 * flag that disables trimming.
 */
package pathcontent;

/**
 * A trim-path: start and end in percent, offset in degrees; a hidden one trims nothing.
 */
public final class PathSegment {
    public boolean hidden;
    public Value start = new Value();
    public Value end = new Value();
    public Value offset = new Value();

    // One animated value at the current frame.
    public static final class Value {
        /**
         * Set each frame; getFloatValue returns this field unchanged.
         */
        public float value;

        public float getFloatValue() {
            return value;
        }
    }
}
