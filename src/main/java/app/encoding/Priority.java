/*
 * Three-level enum whose ordinals run DEFAULT 0, VERY_LOW 1, HIGHEST 2.
 */
package app.encoding;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    Priority() {
    }
}
