package callback;

/**
 * Receives a forwarded result; a type only.
 */
public interface ResultListener {
}
