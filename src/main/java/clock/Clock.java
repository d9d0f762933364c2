package clock;

/**
 * A time source (wall or monotonic); a type only.
 */
public interface Clock {
}
